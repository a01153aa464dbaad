/*
 * Binds IPayPwdForgetActivity's mobile, code, password and repeat fields and its code button.
 * Clicks on both the code button and the next button go to the one onViewClicked(View), which
 * tells them apart by id. unbind reverses every assignment.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IPayPwdForgetActivity_ViewBinding implements Unbinder {
  private IPayPwdForgetActivity target;

  private View tvBtnCodeView;

  private View sbtnNextView;

  public IPayPwdForgetActivity_ViewBinding(IPayPwdForgetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IPayPwdForgetActivity_ViewBinding(final IPayPwdForgetActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    View view;
    // The code button serves as both a field and a click source, so it is found once as a View and
    // then cast to TextView.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdTo = Utils.findRequiredViewAsType(source, R.id.et_pwd_to, "field 'etPwdTo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IPayPwdForgetActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvBtnCode = null;
    target.etPwd = null;
    target.etPwdTo = null;

    // Both listeners are removed so that neither button keeps the activity reachable after unbind.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
