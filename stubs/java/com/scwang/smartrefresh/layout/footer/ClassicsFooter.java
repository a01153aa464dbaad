// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.ClassicsFooter: a line of
// text telling the load-more state.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    private static final String[] TEXTS = {"上拉加载更多", "上拉加载更多", "释放立即加载", "正在加载..."};

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, getResources().getDisplayMetrics()));
        onStateChanged(STATE_NONE);
    }

    @Override
    public View getView() { return this; }

    @Override
    public void onStateChanged(int state) { setText(TEXTS[state]); }

    public ClassicsFooter setAccentColor(int color) { setTextColor(color); return this; }

    public ClassicsFooter setTextSizeTitle(float sp) { setTextSize(sp); return this; }

    /** The footer is text only; the drawable sizes have nothing to apply to. */
    public ClassicsFooter setDrawableSize(float dp) { return this; }

    public ClassicsFooter setDrawableArrowSize(float dp) { return this; }

    public ClassicsFooter setDrawableProgressSize(float dp) { return this; }

    /** The footer always moves with the content (the only style here). */
    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) { return this; }
}
