/*
 * Connects LoginActivity's fields and click handler to its layout. The constructor looks up each
 * required view by id, casts it to the field's type, assigns it, and wires five clickable views to
 * onViewClicked through debouncing listeners. Those five views are kept in fields so that unbind
 * can detach their listeners and clear every reference. unbind works once; after that the binding
 * refuses further use.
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

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;

    private View view7f0903a8;
    private View view7f090378;
    private View view7f0902fb;
    private View view7f0903b2;
    private View view7f0903af;

    /**
     * Uses the activity window's decor view as the root, so the activity's content view must
     * already be set when this runs.
     */
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has
        // another type, so a layout mismatch fails here at binding time.
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
        target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
        target.llCode = Utils.findRequiredViewAsType(source, R.id.ll_code, "field 'llCode'", LinearLayout.class);
        target.llPwd = Utils.findRequiredViewAsType(source, R.id.ll_pwd, "field 'llPwd'", LinearLayout.class);
        // tv_btn_login_code is both a field and a click target, so it is found once, cast for the
        // field, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_btn_login_code, "field 'tv_btn_login_code' and method 'onViewClicked'");
        target.tv_btn_login_code = Utils.castView(view, R.id.tv_btn_login_code, "field 'tv_btn_login_code'", TextView.class);
        view7f0903a8 = view;
        // The debouncing listener drops a click that arrives right after another one, then
        // forwards the clicked view so that onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tv_login = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tv_login'", TextView.class);
        target.img_logo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'img_logo'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onViewClicked'");
        view7f090378 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_register, "method 'onViewClicked'");
        view7f0903b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_btn_pwd, "method 'onViewClicked'");
        view7f0903af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // A second unbind fails here because target is cleared before anything else.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etMobile = null;
        target.etPwd = null;
        target.llCode = null;
        target.llPwd = null;
        target.tv_btn_login_code = null;
        target.tv_login = null;
        target.img_logo = null;

        // Removing the listeners drops their references to the activity, which would otherwise
        // stay reachable through these views.
        view7f0903a8.setOnClickListener(null);
        view7f0903a8 = null;
        view7f090378.setOnClickListener(null);
        view7f090378 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f0903b2.setOnClickListener(null);
        view7f0903b2 = null;
        view7f0903af.setOnClickListener(null);
        view7f0903af = null;
    }
}
