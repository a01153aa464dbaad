// Stand-in for FlycoRoundView's com.flyco.roundview.RoundLinearLayout (used as a plain LinearLayout).
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RoundLinearLayout extends LinearLayout {
    public RoundLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); }
}
