/*
 * Connects an IMeResumeDetailsActivity to its layout. It binds the status text and the evaluation
 * input as fields, and routes clicks on five rows and the next button to one onViewClicked(View)
 * method. Each clickable view is also kept in its own field, so unbind can detach the listeners as
 * well as clear the activity's fields.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IMeResumeDetailsActivity_ViewBinding implements Unbinder {
  private IMeResumeDetailsActivity target;

  /**
   * These six views are kept only so unbind can remove their listeners; the activity has no fields
   * for them.
   */
  private View view7f0901ec;

  private View view7f0901f2;

  private View view7f0901ca;

  private View view7f0901ea;

  private View view7f0901e9;

  private View view7f0902fb;

  public IMeResumeDetailsActivity_ViewBinding(IMeResumeDetailsActivity target) {
    // Searches from the decor view, so the content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public IMeResumeDetailsActivity_ViewBinding(final IMeResumeDetailsActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, and each result is copied into its own field
    // before the next lookup.
    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    target.etEvaluate = Utils.findRequiredViewAsType(source, R.id.et_evaluate, "field 'etEvaluate'", EditText.class);
    // Only the method is named here because this row has no field in the activity; a missing row
    // still makes the lookup throw.
    view = Utils.findRequiredView(source, R.id.ll_btn_user, "method 'onViewClicked'");
    view7f0901ec = view;
    // Every handler passes the clicked view through, and onViewClicked tells the six views apart
    // by their ids. Debouncing drops rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_work, "method 'onViewClicked'");
    view7f0901f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_education, "method 'onViewClicked'");
    view7f0901ca = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_train, "method 'onViewClicked'");
    view7f0901ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_start, "method 'onViewClicked'");
    view7f0901e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next button is bound only for its click; tvStart and etEvaluate above are the only
    // fields.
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
    IMeResumeDetailsActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.etEvaluate = null;

    // Each listener captures the activity, so removing it stops the views from keeping a finished
    // activity reachable.
    view7f0901ec.setOnClickListener(null);
    view7f0901ec = null;
    view7f0901f2.setOnClickListener(null);
    view7f0901f2 = null;
    view7f0901ca.setOnClickListener(null);
    view7f0901ca = null;
    view7f0901ea.setOnClickListener(null);
    view7f0901ea = null;
    view7f0901e9.setOnClickListener(null);
    view7f0901e9 = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
