/*
 * Plays a 500 ms sideways shake on a view to flag bad input.
 */
package com.cn.lordavo.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * Shakes a view sideways to mark a wrong input.
 */
public class MyAnimationError {

    public static void ErrorAnimation(Context context, View view) {
        TranslateAnimation animation = new TranslateAnimation(0, 10, 0, 0);
        // CycleInterpolator(5) runs five sine cycles, so the view swings up to 10 px either side
        // of its place, 100 ms per cycle, and ends where it started.
        animation.setInterpolator(new CycleInterpolator(5));
        animation.setDuration(500);
        view.startAnimation(animation);
    }
}
