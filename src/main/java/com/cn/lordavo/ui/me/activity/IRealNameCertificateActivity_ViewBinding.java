/*
 * Binds the two text fields of the real-name screen and routes debounced clicks on the next button
 * to the no-argument onViewClicked(). unbind clears the fields and the listener, and it throws if
 * it is called a second time.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

/**
 * 实名认证
 */
public class IRealNameCertificateActivity_ViewBinding implements Unbinder {
    private IRealNameCertificateActivity target;
    private View viewSbtnNext;

    public IRealNameCertificateActivity_ViewBinding(IRealNameCertificateActivity target) {
        // The decor view is the search root, so both fields and the button may sit anywhere in the
        // activity's view tree.
        this(target, target.getWindow().getDecorView());
    }

    public IRealNameCertificateActivity_ViewBinding(final IRealNameCertificateActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etId = Utils.findRequiredViewAsType(source, R.id.et_id, "field 'etId'", EditText.class);
        // The button has no field on the activity; it is kept here only so that unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
        viewSbtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        IRealNameCertificateActivity target = this.target;
        // A null target means unbind already ran; the check stops the cleanup from running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etId = null;

        viewSbtnNext.setOnClickListener(null);
        viewSbtnNext = null;
    }
}
