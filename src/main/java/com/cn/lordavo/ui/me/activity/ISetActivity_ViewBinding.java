/*
 * ButterKnife binder for ISetActivity. The constructor looks up the status label and ten clickable
 * rows in the given root view. It routes each row's clicks to onViewClicked through a debouncing
 * listener. Every clickable view is kept so unbind can detach its listener and drop the reference,
 * and unbind may run only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class ISetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private ISetActivity target;

  private View viewYh;
  private View viewYs;
  private View viewCancellation;
  private View viewUserInfo;
  private View viewUserCertificate;
  private View viewUserAddress;
  private View viewUserLoginPwd;
  private View viewUserPayPwd;
  private View viewAbout;
  private View viewNext;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ISetActivity_ViewBinding(ISetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ISetActivity_ViewBinding(final ISetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout, so a missing row fails at
    // bind time rather than on the first click.
    target.tvStartStr = Utils.findRequiredViewAsType(source, R.id.tv_start_str, "field 'tvStartStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_yh, "method 'onViewClicked'");
    viewYh = view;
    // DebouncingOnClickListener ignores taps that arrive while a previous debounced click is still
    // being handled, so a quick double tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_ys, "method 'onViewClicked'");
    viewYs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_cancellation, "method 'onViewClicked'");
    viewCancellation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_user_info, "method 'onViewClicked'");
    viewUserInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_user_certificate, "method 'onViewClicked'");
    viewUserCertificate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_user_address, "method 'onViewClicked'");
    viewUserAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_user_login_pwd, "method 'onViewClicked'");
    viewUserLoginPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_user_pay_pwd, "method 'onViewClicked'");
    viewUserPayPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_about, "method 'onViewClicked'");
    viewAbout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ISetActivity target = this.target;
    // A second unbind call fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's field so it no longer holds the view after unbinding.
    target.tvStartStr = null;

    // Each listener is removed before its reference is dropped, because the anonymous listener
    // holds the activity through target.
    viewYh.setOnClickListener(null);
    viewYh = null;
    viewYs.setOnClickListener(null);
    viewYs = null;
    viewCancellation.setOnClickListener(null);
    viewCancellation = null;
    viewUserInfo.setOnClickListener(null);
    viewUserInfo = null;
    viewUserCertificate.setOnClickListener(null);
    viewUserCertificate = null;
    viewUserAddress.setOnClickListener(null);
    viewUserAddress = null;
    viewUserLoginPwd.setOnClickListener(null);
    viewUserLoginPwd = null;
    viewUserPayPwd.setOnClickListener(null);
    viewUserPayPwd = null;
    viewAbout.setOnClickListener(null);
    viewAbout = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
  }
}
