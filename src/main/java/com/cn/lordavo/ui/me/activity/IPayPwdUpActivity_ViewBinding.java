/*
 * Connects IPayPwdUpActivity to its layout. The constructor looks up three required password
 * EditTexts and stores them on the activity. It also finds two clickable views and routes both
 * through debouncing listeners to the activity's single onViewClicked handler, which tells them
 * apart by view id. unbind reverses every step and may run only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IPayPwdUpActivity_ViewBinding implements Unbinder {
  private IPayPwdUpActivity target;

  private View viewTvBtnPwd;

  private View viewSbtnNext;

  /**
   * Uses the window's decor view as the search root, so the lookups cover the whole activity
   * layout.
   */
  public IPayPwdUpActivity_ViewBinding(IPayPwdUpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws at once if its id is absent, so a layout missing any of these
   * five views cannot be bound.
   */
  public IPayPwdUpActivity_ViewBinding(final IPayPwdUpActivity target, View source) {
    this.target = target;

    View view;
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdTo = Utils.findRequiredViewAsType(source, R.id.et_pwd_to, "field 'etPwdTo'", EditText.class);
    target.etPwdTo_ = Utils.findRequiredViewAsType(source, R.id.et_pwd_to_, "field 'etPwdTo_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_pwd, "method 'onViewClicked'");
    this.viewTvBtnPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    this.viewSbtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IPayPwdUpActivity target = this.target;
    // A second unbind finds target already null and throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdTo = null;
    target.etPwdTo_ = null;

    // Removing the listeners drops the anonymous classes' hold on the old activity after
    // unbinding.
    this.viewTvBtnPwd.setOnClickListener(null);
    this.viewTvBtnPwd = null;
    this.viewSbtnNext.setOnClickListener(null);
    this.viewSbtnNext = null;
  }
}
