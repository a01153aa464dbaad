/*
 * Binds the education entry screen's views and clicks. The constructor finds the form views under
 * a root view and stores them in the activity's fields. Taps on the education, start time, end
 * time and next views go to the activity's onViewClicked. The view fields keep those clickable
 * views so a single unbind can detach their listeners.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IEducationExperienceAddActivity_ViewBinding implements Unbinder {
    private IEducationExperienceAddActivity target;

    private View view2131297134;
    private View view2131297352;
    private View view2131297351;
    private View view2131297020;

    /**
     * Uses the window's decor view as the root, so it works only after the activity's content view
     * is set.
     */
    public IEducationExperienceAddActivity_ViewBinding(IEducationExperienceAddActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IEducationExperienceAddActivity_ViewBinding(final IEducationExperienceAddActivity target, View source) {
        this.target = target;

        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etMajor = Utils.findRequiredViewAsType(source, R.id.et_major, "field 'etMajor'", EditText.class);
        // Views that are both a field and a click target are found once as plain views and then
        // cast to TextView, so one lookup serves both bindings.
        view2131297134 = Utils.findRequiredView(source, R.id.tv_education, "field 'tvEducation' and method 'onViewClicked'");
        target.tvEducation = Utils.castView(view2131297134, R.id.tv_education, "field 'tvEducation'", TextView.class);
        view2131297134.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297352 = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
        target.tvTimeStart = Utils.castView(view2131297352, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
        view2131297352.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297351 = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
        target.tvTimeEnd = Utils.castView(view2131297351, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
        view2131297351.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        // The next button is only a click target and is not stored in any activity field.
        view2131297020 = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
        view2131297020.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        IEducationExperienceAddActivity target = this.target;
        // Calling unbind twice throws, because target is nulled before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etMajor = null;
        target.tvEducation = null;
        target.tvTimeStart = null;
        target.tvTimeEnd = null;
        target.etContent = null;

        // Removing each listener drops its reference to the activity before the view reference is
        // released.
        view2131297134.setOnClickListener(null);
        view2131297134 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
        view2131297351.setOnClickListener(null);
        view2131297351 = null;
        view2131297020.setOnClickListener(null);
        view2131297020 = null;
    }
}
