/*
 * Binds five views of IWorkExperienceAddActivity by id and sends clicks on the two date fields and
 * the submit button to its onViewClicked through debouncing listeners. The one-argument
 * constructor binds against the activity's decor view. unbind clears the fields and listeners, and
 * it may run only once.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IWorkExperienceAddActivity_ViewBinding implements Unbinder {
  private IWorkExperienceAddActivity target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View viewTvTimeStart;

  private View viewTvTimeEnd;

  private View viewSbtnNext;

  public IWorkExperienceAddActivity_ViewBinding(IWorkExperienceAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IWorkExperienceAddActivity_ViewBinding(final IWorkExperienceAddActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field if the id is missing from the
    // layout.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPost = Utils.findRequiredViewAsType(source, R.id.et_post, "field 'etPost'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time_start, "field 'tvTimeStart' and method 'onViewClicked'");
    target.tvTimeStart = Utils.castView(view, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    viewTvTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_end, "field 'tvTimeEnd' and method 'onViewClicked'");
    target.tvTimeEnd = Utils.castView(view, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    viewTvTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // The submit button has no field in the activity, only the click handler.
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    viewSbtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IWorkExperienceAddActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPost = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.etContent = null;

    viewTvTimeStart.setOnClickListener(null);
    viewTvTimeStart = null;
    viewTvTimeEnd.setOnClickListener(null);
    viewTvTimeEnd = null;
    viewSbtnNext.setOnClickListener(null);
    viewSbtnNext = null;
  }
}
