/*
 * Wires the pet shop certification screen's views to fields of IPetShopActivity and routes six
 * clicks to its onViewClicked(View), then undoes both in unbind. The constructor finds each view
 * by id under the source root and casts it to the field's type. The four image views both fill a
 * field and get a listener. The address row and the next button get only a listener. Each
 * clickable view is also kept in a private field so that unbind can detach its listener. unbind
 * may run only once; a second call throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

/**
 * 宠物店认证
 */
public class IPetShopActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound; it is set to null in unbind, and that null is what makes a
     * repeated unbind fail.
     */
    private IPetShopActivity target;
    /**
     * Click targets are kept only so that unbind can remove their listeners; the text fields get
     * no listener, so they are not kept here.
     */
    private View viewImgLicenseImg;
    private View viewImgShopImg;
    private View viewImgSfzFimg;
    private View viewImgSfzZimg;
    private View viewLlBtnAddress;
    private View viewSbtnNext;

    public IPetShopActivity_ViewBinding(IPetShopActivity target) {
        // With the window's decor view as the root, every id below is searched for across the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public IPetShopActivity_ViewBinding(final IPetShopActivity target, View source) {
        this.target = target;

        View view;
        // The quoted description names the field in the error raised when a required view is
        // absent or has the wrong type.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etShopOwner = Utils.findRequiredViewAsType(source, R.id.et_shop_owner, "field 'etShopOwner'", EditText.class);
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_license_num, "field 'etLicenseNum'", EditText.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // The view is looked up once as a plain View and then cast, so the same object serves as
        // the field and as the click source.
        view = Utils.findRequiredView(source, R.id.img_license_img, "field 'imgLicenseImg' and method 'onViewClicked'");
        target.imgLicenseImg = Utils.castView(view, R.id.img_license_img, "field 'imgLicenseImg'", ImageView.class);
        viewImgLicenseImg = view;
        // All six listeners call the same onViewClicked(View), so the activity must tell the
        // sources apart from the view p0 it receives.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_img, "field 'imgShopImg' and method 'onViewClicked'");
        target.imgShopImg = Utils.castView(view, R.id.img_shop_img, "field 'imgShopImg'", ImageView.class);
        viewImgShopImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sfz_fimg, "field 'imgSfzFimg' and method 'onViewClicked'");
        target.imgSfzFimg = Utils.castView(view, R.id.img_sfz_fimg, "field 'imgSfzFimg'", ImageView.class);
        viewImgSfzFimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sfz_zimg, "field 'imgSfzZimg' and method 'onViewClicked'");
        target.imgSfzZimg = Utils.castView(view, R.id.img_sfz_zimg, "field 'imgSfzZimg'", ImageView.class);
        viewImgSfzZimg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The address row is only a click target, with no matching field on the activity.
        view = Utils.findRequiredView(source, R.id.ll_btn_address, "method 'onViewClicked'");
        viewLlBtnAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The next button is bound the same way: a listener only, and no field.
        view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
        viewSbtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IPetShopActivity target = this.target;
        // Clearing target before anything else means a second unbind fails here rather than doing
        // the cleanup twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding on to views after unbinding.
        target.tvAddress = null;
        target.etShopOwner = null;
        target.etShopName = null;
        target.etLicenseNum = null;
        target.etAddress = null;
        target.imgLicenseImg = null;
        target.imgShopImg = null;
        target.imgSfzFimg = null;
        target.imgSfzZimg = null;

        // Each listener captures target, so it is removed before the reference to its view is
        // dropped.
        viewImgLicenseImg.setOnClickListener(null);
        viewImgLicenseImg = null;
        viewImgShopImg.setOnClickListener(null);
        viewImgShopImg = null;
        viewImgSfzFimg.setOnClickListener(null);
        viewImgSfzFimg = null;
        viewImgSfzZimg.setOnClickListener(null);
        viewImgSfzZimg = null;
        viewLlBtnAddress.setOnClickListener(null);
        viewLlBtnAddress = null;
        viewSbtnNext.setOnClickListener(null);
        viewSbtnNext = null;
    }
}
