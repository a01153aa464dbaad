/*
 * Wires RechargeBalanceActivity to its layout. It fills the amount field and the two selection
 * icons by id, and sends taps on the WeChat row, the Alipay row and the submit button to the
 * single onViewClicked(View), which tells them apart by view id. A view that is missing or of the
 * wrong type fails the lookup. unbind clears the fields and listeners once and throws if it is
 * called again.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class RechargeBalanceActivity_ViewBinding implements Unbinder {
  private RechargeBalanceActivity target;

  private View llWechatView;

  private View llAlipayView;

  private View btnSubmitView;

  public RechargeBalanceActivity_ViewBinding(RechargeBalanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RechargeBalanceActivity_ViewBinding(final RechargeBalanceActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is absent or the view has another
    // type.
    target.etMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'etMoney'", EditText.class);
    target.ivWechatSelect = Utils.findRequiredViewAsType(source, R.id.iv_wechat_select, "field 'ivWechatSelect'", ImageView.class);
    target.ivAlipaySelect = Utils.findRequiredViewAsType(source, R.id.iv_alipay_select, "field 'ivAlipaySelect'", ImageView.class);
    // Each clickable view is kept in its own field so that unbind can later detach its listener.
    view = Utils.findRequiredView(source, R.id.ll_wechat, "method 'onViewClicked'");
    llWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_alipay, "method 'onViewClicked'");
    llAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
    // Debouncing collapses rapid repeated taps on submit, which would otherwise send more than one
    // payment request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RechargeBalanceActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etMoney = null;
    target.ivWechatSelect = null;
    target.ivAlipaySelect = null;

    // Listeners are removed before the fields are nulled, since these fields are the only
    // references to the clickable views kept here.
    llWechatView.setOnClickListener(null);
    llWechatView = null;
    llAlipayView.setOnClickListener(null);
    llAlipayView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
