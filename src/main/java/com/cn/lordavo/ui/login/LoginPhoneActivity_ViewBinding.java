/*
 * Binds LoginPhoneActivity's view fields and click handling to its layout, and later undoes that
 * binding. The constructor looks up each view by id under a source view and assigns nine fields on
 * the activity. It also attaches debounced click listeners to six views, and every one of them
 * forwards to target.onViewClicked, so that method must tell the views apart by the View it
 * receives. The clickable views are kept in this object so that unbind can detach their listeners.
 * unbind works once and throws on any later call.
 */
package com.cn.lordavo.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

/**
 * 功能:登录
 */

public class LoginPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind, which sets it to null and uses the null as its "already
   * cleared" flag.
   */
  private LoginPhoneActivity target;

  /**
   * The six clickable views are kept only so unbind can remove their listeners; only two of them
   * are also stored on the activity.
   */
  private View tvBtnCodeView;
  private View tvBtnLoginCodeView;
  private View topLeftView;
  private View sbtnNextView;
  private View tvBtnRegisterView;
  private View tvBtnPwdView;

  public LoginPhoneActivity_ViewBinding(LoginPhoneActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public LoginPhoneActivity_ViewBinding(final LoginPhoneActivity target, View source) {
    this.target = target;

    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // A single lookup serves both the field and the listener; the description names both so a
    // missing id reports what depended on it.
    View view = Utils.findRequiredView(source, R.id.tv_btn_code, "field 'tvBtnCode' and method 'onViewClicked'");
    target.tvBtnCode = Utils.castView(view, R.id.tv_btn_code, "field 'tvBtnCode'", TextView.class);
    tvBtnCodeView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_login_code, "field 'tv_btn_login_code' and method 'onViewClicked'");
    target.tv_btn_login_code = Utils.castView(view, R.id.tv_btn_login_code, "field 'tv_btn_login_code'", TextView.class);
    tvBtnLoginCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
    target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
    target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
    target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
    target.ll_code_login = Utils.findRequiredViewAsType(source, R.id.ll_code_login, "field 'll_code_login'", LinearLayout.class);
    // This view and the three after it have no activity field and are reachable only through this
    // object.
    view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onViewClicked'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_register, "method 'onViewClicked'");
    tvBtnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_pwd, "method 'onViewClicked'");
    tvBtnPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginPhoneActivity target = this.target;
    // A second unbind fails here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the work below so the binding counts as released even if a later step throws.
    this.target = null;

    target.etMobile = null;
    target.etCode = null;
    target.tvBtnCode = null;
    target.tv_btn_login_code = null;
    target.llCode = null;
    target.llPwd = null;
    target.tv_login = null;
    target.img_logo = null;
    target.ll_code_login = null;

    // Removing each listener drops the anonymous listener, which captures target, from the view.
    tvBtnCodeView.setOnClickListener(null);
    tvBtnCodeView = null;
    tvBtnLoginCodeView.setOnClickListener(null);
    tvBtnLoginCodeView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
    tvBtnRegisterView.setOnClickListener(null);
    tvBtnRegisterView = null;
    tvBtnPwdView.setOnClickListener(null);
    tvBtnPwdView = null;
  }
}
