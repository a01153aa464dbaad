/*
 * Binds the views of an IPetHospitalActivity layout to its fields and sends clicks on eight views
 * to its single onViewClicked handler; unbind undoes all of it. The constructor looks up each view
 * under the source root. It casts six of the clickable views into target fields and keeps its own
 * reference to every view that gets a listener, so unbind can detach those listeners later.
 * Construction must come first, and unbind may run only once: it nulls the target, so a second
 * call throws.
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

public class IPetHospitalActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here means the bindings were
     * already released.
     */
    private IPetHospitalActivity target;

    /**
     * Each of these eight holds a view that received a click listener and is kept only so unbind
     * can remove that listener; two of them, the address row and the next button, have no field on
     * the target.
     */
    private View view7f090149;
    private View view7f09015c;
    private View view7f09015a;
    private View view7f09015b;
    private View view7f090152;
    private View view7f090158;
    private View view7f0901b7;
    private View view7f0902fb;

    public IPetHospitalActivity_ViewBinding(IPetHospitalActivity target) {
        // Uses the window's decor view as the search root, so every view in the activity's content
        // can be found; the activity's content must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public IPetHospitalActivity_ViewBinding(final IPetHospitalActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class; the quoted string names the field in that error message.
        target.etShopName = Utils.findRequiredViewAsType(source, R.id.et_shop_name, "field 'etShopName'", EditText.class);
        target.etShopOwner = Utils.findRequiredViewAsType(source, R.id.et_shop_owner, "field 'etShopOwner'", EditText.class);
        target.etLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_license_num, "field 'etLicenseNum'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        // Found as a plain View first, so the same reference can both be cast into the target
        // field and be kept for removing the listener later.
        view = Utils.findRequiredView(source, R.id.img_license_img, "field 'imgLicenseImg' and method 'onViewClicked'");
        target.imgLicenseImg = Utils.castView(view, R.id.img_license_img, "field 'imgLicenseImg'", ImageView.class);
        view7f090149 = view;
        // The debouncing listener drops repeated clicks that arrive before the previous one has
        // been dispatched, then forwards the clicked view, so onViewClicked must tell the eight
        // sources apart by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_shop_img, "field 'imgShopImg' and method 'onViewClicked'");
        target.imgShopImg = Utils.castView(view, R.id.img_shop_img, "field 'imgShopImg'", ImageView.class);
        view7f09015c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sfz_fimg, "field 'imgSfzFimg' and method 'onViewClicked'");
        target.imgSfzFimg = Utils.castView(view, R.id.img_sfz_fimg, "field 'imgSfzFimg'", ImageView.class);
        view7f09015a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_sfz_zimg, "field 'imgSfzZimg' and method 'onViewClicked'");
        target.imgSfzZimg = Utils.castView(view, R.id.img_sfz_zimg, "field 'imgSfzZimg'", ImageView.class);
        view7f09015b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_permit_img, "field 'imgPermitImg' and method 'onViewClicked'");
        target.imgPermitImg = Utils.castView(view, R.id.img_permit_img, "field 'imgPermitImg'", ImageView.class);
        view7f090152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_professional_img, "field 'imgProfessionalImg' and method 'onViewClicked'");
        target.imgProfessionalImg = Utils.castView(view, R.id.img_professional_img, "field 'imgProfessionalImg'", ImageView.class);
        view7f090158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // These last two views are bound only for their click listeners; the target has no field
        // for either of them.
        view = Utils.findRequiredView(source, R.id.ll_btn_address, "method 'onViewClicked'");
        view7f0901b7 = view;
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
    public void unbind() {
        IPetHospitalActivity target = this.target;
        // Guards against a second unbind: the target reference is cleared right after this check,
        // so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the target's fields drops the activity's references to the bound views.
        target.etShopName = null;
        target.etShopOwner = null;
        target.etLicenseNum = null;
        target.tvAddress = null;
        target.etAddress = null;
        target.imgLicenseImg = null;
        target.imgShopImg = null;
        target.imgSfzFimg = null;
        target.imgSfzZimg = null;
        target.imgPermitImg = null;
        target.imgProfessionalImg = null;

        // Each listener holds the target through its closure, so removing it breaks the link from
        // the view back to the activity before this class forgets the view.
        view7f090149.setOnClickListener(null);
        view7f090149 = null;
        view7f09015c.setOnClickListener(null);
        view7f09015c = null;
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f09015b.setOnClickListener(null);
        view7f09015b = null;
        view7f090152.setOnClickListener(null);
        view7f090152 = null;
        view7f090158.setOnClickListener(null);
        view7f090158 = null;
        view7f0901b7.setOnClickListener(null);
        view7f0901b7 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
    }
}
