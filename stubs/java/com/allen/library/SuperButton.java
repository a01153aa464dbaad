// Stand-in for the SuperTextView library's com.allen.library.SuperButton: a Button whose shape fill
// colour can be set from code.
package com.allen.library;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.Button;

public class SuperButton extends Button {
    public SuperButton(Context context, AttributeSet attrs) { super(context, attrs); }

    public SuperButton setShapeSolidColor(int color) {
        GradientDrawable shape = getBackground() instanceof GradientDrawable ? (GradientDrawable) getBackground().mutate() : new GradientDrawable();
        shape.setColor(color);
        setBackground(shape);
        return this;
    }
}
