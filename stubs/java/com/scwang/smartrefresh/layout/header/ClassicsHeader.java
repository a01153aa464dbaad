// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.header.ClassicsHeader: an arrow
// and a line of text telling the pull state.
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends LinearLayout implements RefreshHeader {
    private static final String[] TEXTS = {"下拉可以刷新", "下拉可以刷新", "释放立即刷新", "正在刷新..."};
    private final ImageView arrow;
    private final TextView title;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinimumHeight(dp(60));
        arrow = new ImageView(context);
        addView(arrow, new LayoutParams(dp(20), dp(20)));
        title = new TextView(context);
        title.setPadding(dp(10), 0, 0, 0);
        addView(title);
        onStateChanged(STATE_NONE);
    }

    private int dp(float v) { return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()); }

    @Override
    public View getView() { return this; }

    @Override
    public void onStateChanged(int state) {
        title.setText(TEXTS[state]);
        arrow.setRotation(state == STATE_RELEASE ? 180 : 0);
        arrow.setVisibility(state == STATE_WORKING ? INVISIBLE : VISIBLE);
    }

    public ClassicsHeader setAccentColor(int color) {
        title.setTextColor(color);
        arrow.setColorFilter(color);
        return this;
    }

    public ClassicsHeader setTextSizeTitle(float sp) { title.setTextSize(sp); return this; }

    /** This header shows no last-update time line, so there is no time text to size. */
    public ClassicsHeader setTextSizeTime(float sp) { return this; }

    public ClassicsHeader setDrawableSize(float dp) { return setDrawableArrowSize(dp); }

    public ClassicsHeader setDrawableArrowSize(float dp) {
        arrow.getLayoutParams().width = arrow.getLayoutParams().height = dp(dp);
        arrow.requestLayout();
        return this;
    }

    /** While refreshing the arrow is hidden and the text says so; there is no progress drawable to size. */
    public ClassicsHeader setDrawableProgressSize(float dp) { return this; }

    public ClassicsHeader setArrowResource(int resId) { arrow.setImageResource(resId); return this; }
}
