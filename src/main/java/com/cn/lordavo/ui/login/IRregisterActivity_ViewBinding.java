/*
 * Connects IRregisterActivity to its layout: it finds each required view by id, assigns the input
 * fields, checkbox, logo and labels to the activity's fields, and routes taps on six views to
 * onViewClicked. Each click listener is a DebouncingOnClickListener, so closely repeated taps are
 * dropped. The clickable views are kept in their own fields so unbind can detach their listeners
 * after clearing the activity's fields. unbind throws if called a second time.
 */
package com.cn.lordavo.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IRregisterActivity_ViewBinding implements Unbinder {
  private IRregisterActivity target;

  private View tvBtnCodeView;

  private View topLeftView;

  private View sbtnNextView;

  private View llBtnCheckView;

  private View tvBtnAgrView;

  private View tvBtnPrivacyView;

  public IRregisterActivity_ViewBinding(IRregisterActivity target) {
    // Searches from the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public IRregisterActivity_ViewBinding(final IRregisterActivity target, View source) {
    this.target = target;

    // Reused for each view that gets a click listener.
    View view;
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // tv_btn_code is both a field and a click target, so it is found once, cast to TextView for
    // the field, and given the shared listener.
    view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
    tvBtnCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdTo = Utils.findRequiredViewAsType(source, R.id.et_pwd_to, "field 'etPwdTo'", EditText.class);
    target.etInvitationCode = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'etInvitationCode'", EditText.class);
    target.imgCheck = Utils.findRequiredViewAsType(source, R.id.img_check, "field 'imgCheck'", ImageView.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    // These five views are click targets only; they get no activity field, only a reference kept
    // here for unbind.
    view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onViewClicked'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_check, "method 'onViewClicked'");
    llBtnCheckView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_agr, "method 'onViewClicked'");
    tvBtnAgrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_privacy, "method 'onViewClicked'");
    tvBtnPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IRregisterActivity target = this.target;
    // A null target means unbind already ran, so a second call fails at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvBtnCode = null;
    target.etPwd = null;
    target.etPwdTo = null;
    target.etInvitationCode = null;
    target.imgCheck = null;
    target.tv_login = null;
    target.img_logo = null;

    // Detaching the listeners drops their hold on the activity, so these views no longer route
    // taps to it.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
    llBtnCheckView.setOnClickListener(null);
    llBtnCheckView = null;
    tvBtnAgrView.setOnClickListener(null);
    tvBtnAgrView = null;
    tvBtnPrivacyView.setOnClickListener(null);
    tvBtnPrivacyView = null;
  }
}
