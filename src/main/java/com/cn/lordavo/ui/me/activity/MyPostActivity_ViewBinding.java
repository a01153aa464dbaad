/*
 * Finds slitab and vpPost by id under the given root view and stores them in MyPostActivity's
 * fields. unbind nulls those fields, and calling unbind a second time throws
 * IllegalStateException.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class MyPostActivity_ViewBinding implements Unbinder {
  private MyPostActivity target;

  public MyPostActivity_ViewBinding(MyPostActivity target) {
    // The single-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyPostActivity_ViewBinding(MyPostActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpPost = Utils.findRequiredViewAsType(source, R.id.vp_post, "field 'vpPost'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyPostActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpPost = null;
  }
}
