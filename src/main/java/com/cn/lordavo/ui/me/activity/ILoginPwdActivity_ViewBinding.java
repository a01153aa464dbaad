/*
 * Connects ILoginPwdActivity to its layout. The constructor looks up the three password EditTexts
 * and the two buttons under the source view. It sends clicks from both buttons to onViewClicked
 * through debouncing listeners. unbind undoes all of this and can run only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class ILoginPwdActivity_ViewBinding implements Unbinder {
  private ILoginPwdActivity target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View tvBtnPwdView;
  private View sbtnNextView;

  public ILoginPwdActivity_ViewBinding(ILoginPwdActivity target) {
    // With no source given, the activity's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  public ILoginPwdActivity_ViewBinding(final ILoginPwdActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails immediately if the id is missing from the layout.
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdTo = Utils.findRequiredViewAsType(source, R.id.et_pwd_to, "field 'etPwdTo'", EditText.class);
    target.etPwdTo_ = Utils.findRequiredViewAsType(source, R.id.et_pwd_to_, "field 'etPwdTo_'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_pwd, "method 'onViewClicked'");
    tvBtnPwdView = view;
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
  }

  @Override
  public void unbind() {
    ILoginPwdActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdTo = null;
    target.etPwdTo_ = null;

    tvBtnPwdView.setOnClickListener(null);
    tvBtnPwdView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
