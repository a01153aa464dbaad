/*
 * Connects IMeAgentActivity to its layout. Each of the three menu rows is found under the source
 * view and checked as RoundLinearLayout. It is stored in the activity's field and given a
 * debouncing listener that calls onViewClicked. unbind clears the fields and listeners and may be
 * called only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.roundview.RoundLinearLayout;

public class IMeAgentActivity_ViewBinding implements Unbinder {
  private IMeAgentActivity target;

  /**
   * Kept as plain Views so unbind can remove listeners after the activity fields are cleared.
   */
  private View llBtnMendianView;
  private View llBtnYewuyuanView;
  private View llBtnDingdanView;

  public IMeAgentActivity_ViewBinding(IMeAgentActivity target) {
    // Uses the activity's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public IMeAgentActivity_ViewBinding(final IMeAgentActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, and its message names both.
    view = Utils.findRequiredView(source, R.id.ll_btn_mendian, "field 'llBtnMendian' and method 'onViewClicked'");
    // castView fails if the view with this id is not a RoundLinearLayout.
    target.llBtnMendian = Utils.castView(view, R.id.ll_btn_mendian, "field 'llBtnMendian'", RoundLinearLayout.class);
    llBtnMendianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_yewuyuan, "field 'llBtnYewuyuan' and method 'onViewClicked'");
    target.llBtnYewuyuan = Utils.castView(view, R.id.ll_btn_yewuyuan, "field 'llBtnYewuyuan'", RoundLinearLayout.class);
    llBtnYewuyuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_dingdan, "field 'llBtnDingdan' and method 'onViewClicked'");
    target.llBtnDingdan = Utils.castView(view, R.id.ll_btn_dingdan, "field 'llBtnDingdan'", RoundLinearLayout.class);
    llBtnDingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IMeAgentActivity target = this.target;
    // A repeated unbind throws because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before the listeners, so a late click cannot reach an unbound activity.
    target.llBtnMendian = null;
    target.llBtnYewuyuan = null;
    target.llBtnDingdan = null;

    llBtnMendianView.setOnClickListener(null);
    llBtnMendianView = null;
    llBtnYewuyuanView.setOnClickListener(null);
    llBtnYewuyuanView = null;
    llBtnDingdanView.setOnClickListener(null);
    llBtnDingdanView = null;
  }
}
