// Stand-in for FlycoRoundView's com.flyco.roundview.RoundViewDelegate: draws its view's background as a
// shape with a stroke.
package com.flyco.roundview;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.View;

public class RoundViewDelegate {
    private final View view;

    RoundViewDelegate(View view) { this.view = view; }

    public void setStrokeColor(int strokeColor) {
        Drawable bg = view.getBackground();
        GradientDrawable shape;
        if (bg instanceof GradientDrawable) {
            shape = (GradientDrawable) bg.mutate();
        } else {
            shape = new GradientDrawable();
            shape.setColor(bg instanceof ColorDrawable ? ((ColorDrawable) bg).getColor() : Color.TRANSPARENT);
        }
        // Always a 1dp stroke in this stub; FlycoRoundView uses the view's own stroke width.
        int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, view.getResources().getDisplayMetrics());
        shape.setStroke(width, strokeColor);
        view.setBackground(shape);
    }
}
