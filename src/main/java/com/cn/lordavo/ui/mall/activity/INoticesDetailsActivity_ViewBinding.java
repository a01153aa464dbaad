/*
 * Connects the activity's title, image and web view fields to the layout views with matching ids,
 * and clears them again on unbind. The one-argument constructor searches from the window's decor
 * view. findRequiredViewAsType fails if a view is missing or has the wrong type. unbind works once
 * only; a second call throws IllegalStateException.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.X5WebView;

public class INoticesDetailsActivity_ViewBinding implements Unbinder {
  private INoticesDetailsActivity target;

  public INoticesDetailsActivity_ViewBinding(INoticesDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public INoticesDetailsActivity_ViewBinding(INoticesDetailsActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
  }

  @Override
  public void unbind() {
    INoticesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.img = null;
    target.webView = null;
  }
}
