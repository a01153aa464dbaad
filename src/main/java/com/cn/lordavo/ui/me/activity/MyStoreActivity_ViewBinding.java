/*
 * Binds MyStoreActivity's views by id under a root view. Text views and layouts are only found and
 * cast. Each of the seven clickable views (six images and the next button) is also kept in a
 * private field and given a debouncing listener that forwards to onViewClicked. unbind nulls the
 * activity's fields, then removes every listener through the kept views. Calling unbind a second
 * time throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;

public class MyStoreActivity_ViewBinding implements Unbinder {
  private MyStoreActivity target;

  /**
   * These keep the clickable views after unbind has nulled the activity's fields, so their
   * listeners can still be removed.
   */
  private View licenseImgView;
  private View companyImgView;
  private View sfzZimgView;
  private View sfzFimgView;
  private View permitImgView;
  private View professionalImgView;
  private View sbtnNextView;

  /**
   * The single-argument form searches the whole window decor view.
   */
  public MyStoreActivity_ViewBinding(MyStoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyStoreActivity_ViewBinding(final MyStoreActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn, since each one needs both a cast and a listener.
    View view;
    target.tvManagerMobile = Utils.findRequiredViewAsType(source, R.id.tv_manager_mobile, "field 'tvManagerMobile'", TextView.class);
    target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
    target.tvShopOwner = Utils.findRequiredViewAsType(source, R.id.tv_shop_owner, "field 'tvShopOwner'", TextView.class);
    target.tvLicenseNum = Utils.findRequiredViewAsType(source, R.id.tv_license_num, "field 'tvLicenseNum'", TextView.class);
    // findRequiredView throws if the id is missing. The description string names both the field
    // and the click method, so that error points to both.
    view = Utils.findRequiredView(source, R.id.img_license_img, "field 'imgLicenseImg' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView before assigning it to the field.
    target.imgLicenseImg = Utils.castView(view, R.id.img_license_img, "field 'imgLicenseImg'", ImageView.class);
    licenseImgView = view;
    // DebouncingOnClickListener ignores further clicks until its reset is posted back to the main
    // thread, so a fast double tap opens ImgActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is final so the anonymous listener can capture it. The listener keeps a reference
        // to the activity until unbind removes it.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_company_img, "field 'imgCompanyImg' and method 'onViewClicked'");
    target.imgCompanyImg = Utils.castView(view, R.id.img_company_img, "field 'imgCompanyImg'", ImageView.class);
    companyImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sfz_zimg, "field 'imgSfzZimg' and method 'onViewClicked'");
    target.imgSfzZimg = Utils.castView(view, R.id.img_sfz_zimg, "field 'imgSfzZimg'", ImageView.class);
    sfzZimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sfz_fimg, "field 'imgSfzFimg' and method 'onViewClicked'");
    target.imgSfzFimg = Utils.castView(view, R.id.img_sfz_fimg, "field 'imgSfzFimg'", ImageView.class);
    sfzFimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_permit_img, "field 'imgPermitImg' and method 'onViewClicked'");
    target.imgPermitImg = Utils.castView(view, R.id.img_permit_img, "field 'imgPermitImg'", ImageView.class);
    permitImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the image inside the permit section is clickable; the surrounding layout gets no
    // listener.
    target.llPermitImg = Utils.findRequiredViewAsType(source, R.id.ll_permit_img, "field 'llPermitImg'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_professional_img, "field 'imgProfessionalImg' and method 'onViewClicked'");
    target.imgProfessionalImg = Utils.castView(view, R.id.img_professional_img, "field 'imgProfessionalImg'", ImageView.class);
    professionalImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like llPermitImg, this layout is only bound, not given a click handler.
    target.llProfessionalImg = Utils.findRequiredViewAsType(source, R.id.ll_professional_img, "field 'llProfessionalImg'", LinearLayout.class);
    // The next button shares the onViewClicked handler with the six images.
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", SuperButton.class);
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyStoreActivity target = this.target;
    // The null check makes a repeated unbind fail loudly instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The stored target is cleared first; the local copy is used to null the activity's fields
    // below.
    this.target = null;

    target.tvManagerMobile = null;
    target.tvShopName = null;
    target.tvShopOwner = null;
    target.tvLicenseNum = null;
    target.imgLicenseImg = null;
    target.imgCompanyImg = null;
    target.imgSfzZimg = null;
    target.imgSfzFimg = null;
    target.imgPermitImg = null;
    target.llPermitImg = null;
    target.imgProfessionalImg = null;
    target.llProfessionalImg = null;
    target.sbtnNext = null;

    // Listeners are removed through the held views because the activity's own fields are already
    // null. This drops the listeners' references to the activity.
    licenseImgView.setOnClickListener(null);
    licenseImgView = null;
    companyImgView.setOnClickListener(null);
    companyImgView = null;
    sfzZimgView.setOnClickListener(null);
    sfzZimgView = null;
    sfzFimgView.setOnClickListener(null);
    sfzFimgView = null;
    permitImgView.setOnClickListener(null);
    permitImgView = null;
    professionalImgView.setOnClickListener(null);
    professionalImgView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
