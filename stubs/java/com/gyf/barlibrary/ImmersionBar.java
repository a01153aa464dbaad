// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): makes the status bar transparent
// over the content, with dark icons when asked.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private Activity activity;
    private boolean darkFont;

    private ImmersionBar(Activity activity) { this.activity = activity; }

    public static ImmersionBar with(Activity activity) { return new ImmersionBar(activity); }

    /** statusAlpha only matters where dark icons are unsupported, which is never the case here. */
    public ImmersionBar statusBarDarkFont(boolean isDarkFont, float statusAlpha) {
        darkFont = isDarkFont;
        return this;
    }

    public void init() {
        if (activity == null) return;
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        decor.setSystemUiVisibility(darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void destroy() { activity = null; }
}
