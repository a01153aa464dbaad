/*
 * Keeps the activity's content view sized to the part of the window left visible: a global layout
 * listener compares the visible frame's bottom with the root view's height, and sets the content's
 * height to that bottom while more than a quarter of the screen is covered.
 */
package com.cn.lordavo.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Shrinks the activity's content to the visible area while the soft keyboard is shown
 * (for full-screen / translucent status bar windows where adjustResize does not work).
 */
public class SoftHideKeyBoardUtil {

    public static void assistActivity(Activity activity) {
        // The instance stays reachable through the layout listener it registers, so the caller
        // need not hold it.
        new SoftHideKeyBoardUtil(activity);
    }

    private final View childOfContent;
    private int usableHeightPrevious;

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        childOfContent = content.getChildAt(0);
        childOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        childOfContent.getWindowVisibleDisplayFrame(r);
        // The bottom of the visible frame in window coordinates, which moves up when a keyboard
        // covers the lower part.
        int usableHeightNow = r.bottom;
        // Skipping unchanged heights ends the loop in which requestLayout below triggers another
        // global layout with the same frame.
        if (usableHeightNow > 0 && usableHeightNow != usableHeightPrevious) {
            int fullHeight = childOfContent.getRootView().getHeight();
            ViewGroup.LayoutParams params = childOfContent.getLayoutParams();
            // Example: with a root of 1920 px and a visible bottom of 1100, 820 px are hidden,
            // more than 480, so the content shrinks to 1100; a 120 px navigation bar alone stays
            // under the quarter and keeps MATCH_PARENT.
            if (fullHeight - usableHeightNow > fullHeight / 4) {
                params.height = usableHeightNow;
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            childOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
