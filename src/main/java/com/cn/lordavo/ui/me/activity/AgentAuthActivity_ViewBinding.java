/*
 * Connects AgentAuthActivity's layout to its fields and click handler. The constructor finds each
 * required view by id, assigns it to the matching activity field, and wires the five photo slots
 * and the next button to onViewClicked through debouncing listeners. unbind reverses this by
 * clearing the activity's fields and detaching the listeners. It can run once, and a second call
 * throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;

public class AgentAuthActivity_ViewBinding implements Unbinder {
    private AgentAuthActivity target;

    /**
     * Clickable views are kept here so unbind can remove their listeners after the activity's own
     * fields are nulled.
     */
    private View licenseImgView;
    private View sfzFimgView;
    private View sfzZimgView;
    private View xkImgView;
    private View symadeImgView;
    private View sbtnNextView;

    /**
     * Binds against the window's decor view, so the content view must already be set; otherwise
     * the required lookups fail.
     */
    public AgentAuthActivity_ViewBinding(AgentAuthActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing or the view has
     * another type. The quoted description names the field and method in the exception message.
     */
    public AgentAuthActivity_ViewBinding(final AgentAuthActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard, "field 'etIdcard'", EditText.class);
        target.etAgentName = Utils.findRequiredViewAsType(source, R.id.et_agent_name, "field 'etAgentName'", EditText.class);
        target.etLicenseNum = Utils.findRequiredViewAsType(source, R.id.et_license_num, "field 'etLicenseNum'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_license_img, "field 'imgLicenseImg' and method 'onViewClicked'");
        target.imgLicenseImg = Utils.castView(view, R.id.img_license_img, "field 'imgLicenseImg'", ImageView.class);
        licenseImgView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap on a slot opens one menu.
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
        view = Utils.findRequiredView(source, R.id.img_sfz_zimg, "field 'imgSfzZimg' and method 'onViewClicked'");
        target.imgSfzZimg = Utils.castView(view, R.id.img_sfz_zimg, "field 'imgSfzZimg'", ImageView.class);
        sfzZimgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_xk_img, "field 'imgXkImg' and method 'onViewClicked'");
        target.imgXkImg = Utils.castView(view, R.id.img_xk_img, "field 'imgXkImg'", ImageView.class);
        xkImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_symade_img, "field 'imgSymadeImg' and method 'onViewClicked'");
        target.imgSymadeImg = Utils.castView(view, R.id.img_symade_img, "field 'imgSymadeImg'", ImageView.class);
        symadeImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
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

    /**
     * target doubles as the bound flag. It is cleared first, so a repeated unbind hits the
     * exception instead of touching views that are already nulled.
     */
    @Override
    public void unbind() {
        AgentAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etMobile = null;
        target.etIdcard = null;
        target.etAgentName = null;
        target.etLicenseNum = null;
        target.imgLicenseImg = null;
        target.imgSfzFimg = null;
        target.imgSfzZimg = null;
        target.imgXkImg = null;
        target.imgSymadeImg = null;
        target.sbtnNext = null;

        // Listeners are removed as well as references dropped, so the views no longer reach the
        // activity through the anonymous listeners.
        licenseImgView.setOnClickListener(null);
        licenseImgView = null;
        sfzFimgView.setOnClickListener(null);
        sfzFimgView = null;
        sfzZimgView.setOnClickListener(null);
        sfzZimgView = null;
        xkImgView.setOnClickListener(null);
        xkImgView = null;
        symadeImgView.setOnClickListener(null);
        symadeImgView = null;
        sbtnNextView.setOnClickListener(null);
        sbtnNextView = null;
    }
}
