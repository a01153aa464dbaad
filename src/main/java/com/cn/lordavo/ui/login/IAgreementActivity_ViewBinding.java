/*
 * Finds the X5WebView with id webView in the activity's view tree and stores it in the activity's
 * webView field; unbind sets it back to null and throws if called twice.
 */
package com.cn.lordavo.ui.login;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.X5WebView;

public class IAgreementActivity_ViewBinding implements Unbinder {
  private IAgreementActivity target;

  public IAgreementActivity_ViewBinding(IAgreementActivity target) {
    // Uses the window's decor view as the root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  public IAgreementActivity_ViewBinding(IAgreementActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    IAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
