/*
 * Binds IAboutUsActivity's webView field to R.id.webView, using the window's decor view when no
 * root is given; unbind() clears that field and the stored activity.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.X5WebView;

public class IAboutUsActivity_ViewBinding implements Unbinder {
  private IAboutUsActivity target;

  public IAboutUsActivity_ViewBinding(IAboutUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IAboutUsActivity_ViewBinding(IAboutUsActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not an X5WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    IAboutUsActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
