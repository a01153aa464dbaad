/*
 * Wires IPayPwdActivity's two password fields and its next button, sends clicks to onViewClicked,
 * and undoes all of it in unbind.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IPayPwdActivity_ViewBinding implements Unbinder {
  private IPayPwdActivity target;

  private View sbtnNextView;

  public IPayPwdActivity_ViewBinding(IPayPwdActivity target) {
    // The window's decor view is the root in which every id is looked up.
    this(target, target.getWindow().getDecorView());
  }

  public IPayPwdActivity_ViewBinding(final IPayPwdActivity target, View source) {
    this.target = target;

    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdTo = Utils.findRequiredViewAsType(source, R.id.et_pwd_to, "field 'etPwdTo'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNextView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one is handled,
    // so a double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IPayPwdActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPwd = null;
    target.etPwdTo = null;

    // Removing the listener stops the button from keeping the activity reachable after unbind.
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
