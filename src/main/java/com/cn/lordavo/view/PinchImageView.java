/*
 * Scales the whole view, not its drawable, while a pinch gesture runs, keeping the accumulated
 * factor between 1 and 4.
 */
package com.cn.lordavo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that zooms (1x to 4x) with a two-finger pinch.
 */
public class PinchImageView extends AppCompatImageView {

    private final ScaleGestureDetector detector;
    private float scale = 1f;

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // Each step's factor multiplies into the running scale and is clamped, e.g. 3.5
                // times 1.5 gives 5.25, held at 4.
                scale = Math.max(1f, Math.min(scale * d.getScaleFactor(), 4f));
                setScaleX(scale);
                setScaleY(scale);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        super.onTouchEvent(event);
        // Returning true keeps the following move events coming to this view, so the detector sees
        // the whole gesture; super still handles clicks.
        return true;
    }
}
