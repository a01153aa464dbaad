/*
 * Finds the X5WebView with id webView in the given root, or in the activity's decor view, and
 * stores it in the activity's webView field; unbind clears that field and may run only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.X5WebView;

public class IMeMemberLevelActivity_ViewBinding implements Unbinder {
  private IMeMemberLevelActivity target;

  public IMeMemberLevelActivity_ViewBinding(IMeMemberLevelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMeMemberLevelActivity_ViewBinding(IMeMemberLevelActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    IMeMemberLevelActivity target = this.target;
    // A second unbind throws, since target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
