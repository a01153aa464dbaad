/*
 * Connects ITypesActivity's slitab and vpType fields to the views with ids slitab and vp_type. It
 * looks them up in the activity's decor view or in a given root view, and sets them back to null
 * on unbind.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ITypesActivity_ViewBinding implements Unbinder {
  private ITypesActivity target;

  @UiThread
  public ITypesActivity_ViewBinding(ITypesActivity target) {
    // With no root given, the whole window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ITypesActivity_ViewBinding(ITypesActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ITypesActivity target = this.target;
    // unbind may run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
  }
}
