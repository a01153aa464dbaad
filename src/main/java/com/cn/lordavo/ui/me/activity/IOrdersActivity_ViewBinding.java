/*
 * Looks up the tab layout and ViewPager in IOrdersActivity's view tree by id and assigns them to
 * its fields. unbind clears both fields and may be called only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class IOrdersActivity_ViewBinding implements Unbinder {
  private IOrdersActivity target;

  public IOrdersActivity_ViewBinding(IOrdersActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IOrdersActivity_ViewBinding(IOrdersActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    IOrdersActivity target = this.target;
    // target becomes null after the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
  }
}
