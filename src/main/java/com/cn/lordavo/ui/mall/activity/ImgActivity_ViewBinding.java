/*
 * Connects the target's img field to the PinchImageView with id img. It is found in the activity's
 * decor view or in a given root view, and cleared again on unbind.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.PinchImageView;

public class ImgActivity_ViewBinding implements Unbinder {
  private ImgActivity target;

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgActivity_ViewBinding(ImgActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks that id or the view has
    // another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", PinchImageView.class);
  }

  @Override
  public void unbind() {
    ImgActivity target = this.target;
    // A second unbind throws, since the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
