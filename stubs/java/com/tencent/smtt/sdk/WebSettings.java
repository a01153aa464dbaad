// Stand-in for the X5 browser's com.tencent.smtt.sdk.WebSettings: hands on to android.webkit.WebSettings.
package com.tencent.smtt.sdk;

public class WebSettings {
    private final android.webkit.WebSettings settings;

    WebSettings(android.webkit.WebSettings settings) { this.settings = settings; }

    public void setJavaScriptEnabled(boolean flag) { settings.setJavaScriptEnabled(flag); }

    public void setSupportZoom(boolean support) { settings.setSupportZoom(support); }

    public void setBuiltInZoomControls(boolean enabled) { settings.setBuiltInZoomControls(enabled); }

    public void setDisplayZoomControls(boolean enabled) { settings.setDisplayZoomControls(enabled); }

    /** The system web view has no light-touch mode, so there is nothing to set. */
    public void setLightTouchEnabled(boolean enabled) {
    }
}
