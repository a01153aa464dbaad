/*
 * Binds FragmentCommunity's tab strip, pager and right-hand button inside a given root view, and
 * lets unbind clear them once.
 */
package com.cn.lordavo.ui.community;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class FragmentCommunity_ViewBinding implements Unbinder {
  private FragmentCommunity target;

  private View tvBtnRigthView;

  /**
   * Takes an explicit source view, the layout FragmentCommunity passes to ButterKnife.bind, rather
   * than a window.
   */
  public FragmentCommunity_ViewBinding(final FragmentCommunity target, View source) {
    this.target = target;

    View view;
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    // The button has no field; it is looked up only to attach a listener that calls the
    // no-argument onViewClicked, and it is kept so unbind can remove that listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_rigth, "method 'onViewClicked'");
    tvBtnRigthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FragmentCommunity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;

    tvBtnRigthView.setOnClickListener(null);
    tvBtnRigthView = null;
  }
}
