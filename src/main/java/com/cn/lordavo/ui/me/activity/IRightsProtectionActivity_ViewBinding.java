/*
 * Binds the activity's annotated views and its click handler to views under a root; the
 * one-argument constructor uses the window's decor view. Each required view must exist with the
 * given type, or the lookup fails at bind time. All three clickable views route to onViewClicked
 * through a debouncing listener, which ignores rapid repeat taps. unbind clears every field and
 * listener and may run once only.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IRightsProtectionActivity_ViewBinding implements Unbinder {
  private IRightsProtectionActivity target;

  /**
   * Clickable views are held so that unbind can detach their listeners.
   */
  private View view7f0901cc;

  private View view7f0901de;

  private View view7f0902fb;

  @UiThread
  public IRightsProtectionActivity_ViewBinding(IRightsProtectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IRightsProtectionActivity_ViewBinding(IRightsProtectionActivity target, View source) {
    this.target = target;

    target.tvHandle = Utils.findRequiredViewAsType(source, R.id.tv_handle, "field 'tvHandle'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", EditText.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_btn_handle, "method 'onViewClicked'");
    view7f0901cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_reason, "method 'onViewClicked'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    view7f0902fb = view;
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
    IRightsProtectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind call fail the check above.
    this.target = null;

    target.tvHandle = null;
    target.tvReason = null;
    target.tvMoney = null;
    target.tvExplain = null;
    target.recyclerviewpic = null;

    view7f0901cc.setOnClickListener(null);
    view7f0901cc = null;
    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
