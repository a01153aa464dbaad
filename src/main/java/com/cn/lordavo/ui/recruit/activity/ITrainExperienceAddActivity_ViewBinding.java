/*
 * Connects the add screen's views and clicks. The constructor finds each form view under a root
 * view and stores it in the activity's fields. The two date labels and the submit button get
 * debouncing listeners that all forward to onViewClicked. unbind reverses this and may run only
 * once.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class ITrainExperienceAddActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, which is how a second unbind is detected.
   */
  private ITrainExperienceAddActivity target;

  /**
   * These view references are kept only so unbind can remove the click listeners attached to them.
   */
  private View view7f090448;

  private View view7f090447;

  private View view7f0902fb;

  public ITrainExperienceAddActivity_ViewBinding(ITrainExperienceAddActivity target) {
    // Uses the window's decor view as the root, so every id must exist somewhere in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ITrainExperienceAddActivity_ViewBinding(final ITrainExperienceAddActivity target,
      View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw when an id is missing or has the wrong type, naming the field
    // in the message, so a layout change fails here rather than later.
    target.etMechanism = Utils.findRequiredViewAsType(source, R.id.et_mechanism, "field 'etMechanism'", EditText.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etCertificate = Utils.findRequiredViewAsType(source, R.id.et_certificate, "field 'etCertificate'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    view7f090448 = view;
    // Forwards the clicked view, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    view7f090447 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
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
    ITrainExperienceAddActivity target = this.target;
    // A second call fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the field references and listeners so the views no longer point back to the activity.
    target.etMechanism = null;
    target.etName = null;
    target.etCertificate = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.etContent = null;

    view7f090448.setOnClickListener(null);
    view7f090448 = null;
    view7f090447.setOnClickListener(null);
    view7f090447 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
