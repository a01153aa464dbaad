// Stand-in for FlycoRoundView's com.flyco.roundview.RoundTextView: a TextView with a shape delegate.
package com.flyco.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RoundTextView extends TextView {
    private final RoundViewDelegate delegate = new RoundViewDelegate(this);

    public RoundTextView(Context context, AttributeSet attrs) { super(context, attrs); }

    public RoundViewDelegate getDelegate() { return delegate; }
}
