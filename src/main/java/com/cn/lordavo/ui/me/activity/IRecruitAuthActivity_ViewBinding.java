/*
 * Wires IRecruitAuthActivity's views. The constructor looks up each required view and assigns it
 * to the activity's field. For the four clickable views, it installs a debouncing listener that
 * forwards to onViewClicked. Those four views are also kept in their own fields so unbind can
 * detach their listeners. unbind clears the activity's fields and may run only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IRecruitAuthActivity_ViewBinding implements Unbinder {
  private IRecruitAuthActivity target;

  private View view7f0901b7;

  private View view7f0901a5;

  private View view7f09009a;

  private View view7f0902fb;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be set when
   * binding happens.
   */
  public IRecruitAuthActivity_ViewBinding(IRecruitAuthActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IRecruitAuthActivity_ViewBinding(IRecruitAuthActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with a message naming the field if the id is missing or the
    // view has another type.
    target.etCompanyName = Utils.findRequiredViewAsType(source, R.id.et_company_name, "field 'etCompanyName'", EditText.class);
    target.etCompanyOwner = Utils.findRequiredViewAsType(source, R.id.et_company_owner, "field 'etCompanyOwner'", EditText.class);
    target.etLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_license_num, "field 'etLicenseNum'", EditText.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_address, "field 'llBtnAddress' and method 'onViewClicked'");
    target.llBtnAddress = Utils.castView(view, R.id.ll_btn_address, "field 'llBtnAddress'", LinearLayout.class);
    view7f0901b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    view = Utils.findRequiredView(source, R.id.license_img, "field 'licenseImg' and method 'onViewClicked'");
    target.licenseImg = Utils.castView(view, R.id.license_img, "field 'licenseImg'", ImageView.class);
    view7f0901a5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.company_img, "field 'companyImg' and method 'onViewClicked'");
    target.companyImg = Utils.castView(view, R.id.company_img, "field 'companyImg'", ImageView.class);
    view7f09009a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button gets only a listener; the activity holds no field for it.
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
  public void unbind() {
    IRecruitAuthActivity target = this.target;
    // A second call throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCompanyName = null;
    target.etCompanyOwner = null;
    target.etLicenseNum = null;
    target.tvAddress = null;
    target.llBtnAddress = null;
    target.etAddress = null;
    target.etDesc = null;
    target.licenseImg = null;
    target.companyImg = null;

    // Listeners are cleared so the views no longer hold callbacks that reach the activity.
    view7f0901b7.setOnClickListener(null);
    view7f0901b7 = null;
    view7f0901a5.setOnClickListener(null);
    view7f0901a5 = null;
    view7f09009a.setOnClickListener(null);
    view7f09009a = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
