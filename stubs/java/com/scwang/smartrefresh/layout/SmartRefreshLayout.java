// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout): holds one
// content view; a drag down with the content at its top shows the header and refreshes, a drag up with
// the content at its bottom shows the footer and loads more, until finishRefresh/finishLoadMore.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, REFRESHING = 1, LOADING = 2;
    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private View content;
    private RefreshHeader header;
    private RefreshFooter footer;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private int state = IDLE;
    private boolean disableWhenRefresh, disableWhenLoading, loadMoreWhenNotFull = true;
    private final int touchSlop;
    private float downY;
    private int spinner;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) { headerCreator = creator; }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) { footerCreator = creator; }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findParts();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        findParts();
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        moveSpinner(spinner);
    }

    private void findParts() {
        for (int i = 0; i < getChildCount(); i++) {
            View v = getChildAt(i);
            if (v instanceof RefreshHeader) header = (RefreshHeader) v;
            else if (v instanceof RefreshFooter) footer = (RefreshFooter) v;
            else if (content == null) content = v;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (header != null) {
            View v = header.getView();
            v.layout(0, -v.getMeasuredHeight(), getWidth(), 0);
        }
        if (footer != null) {
            View v = footer.getView();
            v.layout(0, getHeight(), getWidth(), getHeight() + v.getMeasuredHeight());
        }
    }

    private void moveSpinner(int offset) {
        spinner = offset;
        if (content != null) content.setTranslationY(offset);
        show(header, offset > 0, offset);
        show(footer, offset < 0, offset);
    }

    private static void show(RefreshInternal part, boolean visible, int offset) {
        if (part == null) return;
        part.getView().setVisibility(visible ? VISIBLE : INVISIBLE);
        part.getView().setTranslationY(offset);
    }

    private boolean atTop() { return content == null || !content.canScrollVertically(-1); }

    private boolean canLoadMore() {
        return loadMoreListener != null && content != null && !content.canScrollVertically(1)
                && (loadMoreWhenNotFull || content.canScrollVertically(-1));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (state != IDLE) return state == REFRESHING ? disableWhenRefresh : disableWhenLoading;
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        if (e.getActionMasked() == MotionEvent.ACTION_MOVE) {
            float dy = e.getY() - downY;
            // Pulling down here needs a refresh listener; SmartRefreshLayout lets the header be
            // pulled without one.
            return (dy > touchSlop && refreshListener != null && atTop()) || (dy < -touchSlop && canLoadMore());
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (state != IDLE) return true;
        int hh = header == null ? 0 : header.getView().getHeight();
        int fh = footer == null ? 0 : footer.getView().getHeight();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int dy = (int) ((e.getY() - downY) / 2);
                if (dy > 0 && refreshListener != null && atTop()) {
                    // The pull here is linear and capped at twice the header height;
                    // SmartRefreshLayout damps it toward a default limit of 2.5 header heights.
                    moveSpinner(Math.min(dy, hh * 2));
                    if (header != null) header.onStateChanged(dy >= hh ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULLING);
                } else if (dy < 0 && canLoadMore()) {
                    moveSpinner(Math.max(dy, -fh * 2));
                    if (footer != null) footer.onStateChanged(-dy >= fh ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULLING);
                } else {
                    moveSpinner(0);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (spinner > 0 && spinner >= hh && e.getActionMasked() == MotionEvent.ACTION_UP) startRefresh();
                else if (spinner < 0 && -spinner >= fh && e.getActionMasked() == MotionEvent.ACTION_UP) startLoadMore();
                else reset();
                break;
        }
        return true;
    }

    private void startRefresh() {
        state = REFRESHING;
        moveSpinner(header == null ? 0 : header.getView().getHeight());
        if (header != null) header.onStateChanged(RefreshInternal.STATE_WORKING);
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        moveSpinner(footer == null ? 0 : -footer.getView().getHeight());
        if (footer != null) footer.onStateChanged(RefreshInternal.STATE_WORKING);
        loadMoreListener.onLoadMore(this);
    }

    private void reset() {
        state = IDLE;
        moveSpinner(0);
        if (header != null) header.onStateChanged(RefreshInternal.STATE_NONE);
        if (footer != null) footer.onStateChanged(RefreshInternal.STATE_NONE);
    }

    /** Starts a refresh as if pulled, when idle and a refresh listener is set; the listener runs on the next main-loop turn. */
    public boolean autoRefresh() {
        if (state != IDLE || refreshListener == null) return false;
        state = REFRESHING;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (state == REFRESHING) {
                    state = IDLE;
                    startRefresh();
                }
            }
        });
        return true;
    }

    public RefreshState getState() {
        // Only None, Refreshing and Loading come back from this stub; SmartRefreshLayout also
        // reports pulling, releasing and finishing states.
        return state == LOADING ? RefreshState.Loading : state == REFRESHING ? RefreshState.Refreshing : RefreshState.None;
    }

    public RefreshLayout finishRefresh() {
        // This stub drops straight back to idle; SmartRefreshLayout first shows the header's
        // finished state and then scrolls it away.
        if (state == REFRESHING) reset();
        return this;
    }

    public RefreshLayout finishLoadMore() {
        // As with refresh, the footer here hides at once with no finished state.
        if (state == LOADING) reset();
        return this;
    }

    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) { refreshListener = listener; return this; }

    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) { loadMoreListener = listener; return this; }

    public RefreshLayout setDisableContentWhenRefresh(boolean disable) { disableWhenRefresh = disable; return this; }

    public RefreshLayout setDisableContentWhenLoading(boolean disable) { disableWhenLoading = disable; return this; }

    @Override
    public RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled) { loadMoreWhenNotFull = enabled; return this; }

    /** Load-more here starts only from a pull up, never on its own when the list reaches its end. */
    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) { return this; }

    /** After loading, the content stays where it was; new rows appear below it. */
    public RefreshLayout setEnableScrollContentWhenLoaded(boolean enabled) { return this; }

    /** The footer always moves the content with it. */
    public RefreshLayout setEnableFooterTranslationContent(boolean enabled) { return this; }

    /** Pulls here never overscroll past the header or footer, whatever these are set to. */
    public RefreshLayout setEnableOverScrollBounce(boolean enabled) { return this; }

    public RefreshLayout setEnableOverScrollDrag(boolean enabled) { return this; }
}
