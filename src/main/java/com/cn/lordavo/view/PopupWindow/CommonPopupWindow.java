/*
 * Builds a popup from an inflated layout through the Builder, which sizes it, lets outside taps
 * and the back key dismiss it, and can dim the calling activity's window. The dimming is applied
 * in create, and the wrapper's own dismiss listener restores full opacity before forwarding to any
 * listener given to setOnDismissListener. Callers then show, query and dismiss the popup through
 * the wrapper's methods.
 */
package com.cn.lordavo.view.PopupWindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * Popup built from a layout; the layout's views are handed to a ViewInterface to wire up.
 * It holds an android.widget.PopupWindow rather than extending it: the full framework jar also has
 * a hidden showAtLocation(IBinder, ...), which makes callers' showAtLocation(findViewById(...), ...)
 * ambiguous.
 */
public class CommonPopupWindow {

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    private final PopupWindow window;
    /**
     * Set only when create dimmed an Activity window; the dismiss handler uses it to know which
     * window to restore.
     */
    private Activity dimmed;
    private PopupWindow.OnDismissListener onDismissListener;

    private CommonPopupWindow(Context context) {
        window = new PopupWindow(context);
        // Registered once here so that restoring the alpha doesn't depend on callers;
        // setOnDismissListener only replaces the listener that is forwarded to.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (dimmed != null) {
                    setWindowAlpha(dimmed, 1f);
                }
                if (onDismissListener != null) {
                    onDismissListener.onDismiss();
                }
            }
        });
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        window.showAtLocation(parent, gravity, x, y);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    public void dismiss() {
        window.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * Changes the alpha of the whole activity window, e.g. 0.5 while the popup shows and 1 after
     * it is dismissed.
     */
    private static void setWindowAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    public static class Builder {
        private final Context context;
        private int layoutResId;
        /**
         * Width and height default to 0 and are passed to the PopupWindow as they stand, so
         * callers set them through setWidthAndHeight.
         */
        private int width;
        private int height;
        /**
         * 1 means no dimming; create dims only for values below 1.
         */
        private float level = 1f;
        /**
         * -1 marks that no animation style was chosen, leaving the PopupWindow default in place.
         */
        private int animationStyle = -1;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        /** Alpha of the window behind the popup while it shows (0..1). */
        public Builder setBackGroundLevel(float level) {
            this.level = level;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public CommonPopupWindow create() {
            CommonPopupWindow popup = new CommonPopupWindow(context);
            PopupWindow window = popup.window;
            // Inflating without a parent drops the root's layout params, so the size comes only
            // from setWidth and setHeight below.
            View view = LayoutInflater.from(context).inflate(layoutResId, null);
            window.setContentView(view);
            window.setWidth(width);
            window.setHeight(height);
            // A background drawable together with outside-touchable and focusable lets taps
            // outside and the back key dismiss the popup, and lets its fields take keyboard input.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setOutsideTouchable(true);
            window.setFocusable(true);
            if (animationStyle != -1) {
                window.setAnimationStyle(animationStyle);
            }
            // A context that is not an Activity has no window to dim, so the level is then
            // ignored.
            if (level < 1f && context instanceof Activity) {
                popup.dimmed = (Activity) context;
                setWindowAlpha(popup.dimmed, level);
            }
            if (listener != null) {
                // Runs after the content view is set, so the callback can find and wire the
                // inflated children; the layout id lets one callback serve several layouts.
                listener.getChildView(view, layoutResId);
            }
            return popup;
        }
    }
}
