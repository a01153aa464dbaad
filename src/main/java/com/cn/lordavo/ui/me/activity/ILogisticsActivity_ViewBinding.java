/*
 * Binds ILogisticsActivity's webView field to R.id.webView under the given root, or under the
 * decor view by default. The lookup fails if the view is missing. unbind clears the field, and a
 * second call throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.X5WebView;

public class ILogisticsActivity_ViewBinding implements Unbinder {
  private ILogisticsActivity target;

  public ILogisticsActivity_ViewBinding(ILogisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ILogisticsActivity_ViewBinding(ILogisticsActivity target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    ILogisticsActivity target = this.target;
    // Clearing target first makes any later unbind call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
