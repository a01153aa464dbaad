/*
 * Butter Knife binding for BuyerCertificationActivity. It attaches debouncing click listeners to
 * the pet shop and pet hospital buttons that forward to onViewClicked, and unbind detaches them.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class BuyerCertificationActivity_ViewBinding implements Unbinder {
  private BuyerCertificationActivity target;

  private View llBtnPetShopView;

  private View llBtnPetHospitalView;

  @UiThread
  public BuyerCertificationActivity_ViewBinding(BuyerCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyerCertificationActivity_ViewBinding(final BuyerCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    // These views are found only for their clicks and are never stored in the activity, so
    // findRequiredView throws if either id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_btn_pet_shop, "method 'onViewClicked'");
    llBtnPetShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_pet_hospital, "method 'onViewClicked'");
    llBtnPetHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BuyerCertificationActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the listeners drops the views' references back to the activity.
    llBtnPetShopView.setOnClickListener(null);
    llBtnPetShopView = null;
    llBtnPetHospitalView.setOnClickListener(null);
    llBtnPetHospitalView = null;
  }
}
