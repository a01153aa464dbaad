/*
 * Connects an IMeResumeActivity to the views in its content layout using Butter Knife. The
 * constructor looks up each required view, casts it and stores it in the activity's fields. It
 * also attaches a debounced click handler to sbtn_next. unbind reverses this by clearing those
 * fields and the listener, so the activity no longer holds the view tree.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class IMeResumeActivity_ViewBinding implements Unbinder {
  private IMeResumeActivity target;

  /**
   * Keeps the sbtn_next view so unbind can remove its click listener. It is the only view kept
   * here because it is the only one given a listener.
   */
  private View view7f0902fb;

  /**
   * Uses the window's decor view as the search root, so it only works once the activity's content
   * view has been set; before that, the required lookups fail.
   */
  public IMeResumeActivity_ViewBinding(IMeResumeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMeResumeActivity_ViewBinding(final IMeResumeActivity target, View source) {
    this.target = target;

    // Each lookup both finds and casts. A missing id or a view of a different class makes Butter
    // Knife throw, so the layout must contain every one of these views with the listed types.
    target.tvWantjob = Utils.findRequiredViewAsType(source, R.id.tv_wantjob, "field 'tvWantjob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", RoundTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", RoundTextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", RoundTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.WorkingState = Utils.findRequiredViewAsType(source, R.id._working_state, "field 'WorkingState'", TextView.class);
    target.tvSelfintroduction = Utils.findRequiredViewAsType(source, R.id.tv_selfintroduction, "field 'tvSelfintroduction'", TextView.class);
    View view;
    // The view is found once, then cast into the field. The description names both the field and
    // the click method, so an error message points at both uses.
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", RoundTextView.class);
    view7f0902fb = view;
    // The debouncing listener drops repeat clicks that arrive before the previous one has been
    // handled. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv_work = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rv_work'", RecyclerView.class);
    target.rv_school = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rv_school'", RecyclerView.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Takes the target into a local and nulls the field first, so a second unbind hits the null
    // check and throws instead of clearing twice.
    IMeResumeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWantjob = null;
    target.tvSalary = null;
    target.tvAddress = null;
    target.tvAge = null;
    target.tvEducation = null;
    target.imgAvatar = null;
    target.tvRealname = null;
    target.WorkingState = null;
    target.tvSelfintroduction = null;
    target.sbtnNext = null;
    target.rv_work = null;
    target.rv_school = null;
    target.rv_train = null;

    // The listener is removed before the reference is dropped, because the anonymous listener
    // captures the activity and would otherwise keep it reachable from the view.
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
