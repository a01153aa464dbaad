package com.cn.lordavo.view.PopupWindow;

import android.view.View;

public class CommonUtil {

    /** Measures the view unbounded, so getMeasuredWidth/Height give its natural size. */
    public static void measureWidthAndHeight(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
    }
}
