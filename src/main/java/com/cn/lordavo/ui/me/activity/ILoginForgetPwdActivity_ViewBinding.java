/*
 * Connects ILoginForgetPwdActivity to its layout. Four edit fields and the code button are
 * assigned to the activity's fields. Taps on the code button and on the submit button both go to
 * onViewClicked, which tells them apart by view id. unbind reverses all of this.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class ILoginForgetPwdActivity_ViewBinding implements Unbinder {
  private ILoginForgetPwdActivity target;

  private View tvBtnCodeView;

  private View sbtnNextView;

  public ILoginForgetPwdActivity_ViewBinding(ILoginForgetPwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ILoginForgetPwdActivity_ViewBinding(final ILoginForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The code button is both a field and a click target, so it is found once as a plain View for
    // the listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
    tvBtnCodeView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before its posted re-enable runs,
    // so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    ILoginForgetPwdActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvBtnCode = null;
    target.etPwd = null;
    target.etPwdTo = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
