/*
 * Connects the activity's @BindView fields and its onViewClicked handler to the views of the
 * inflated layout, and unbind undoes that. Every lookup is required, so binding must happen after
 * the content view is set; unbind clears the fields and listeners so the activity no longer
 * reaches those views.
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

public class IRecruitLookforTalentDetailsActivity_ViewBinding implements Unbinder {
  private IRecruitLookforTalentDetailsActivity target;

  private View sbtThrowView;
  private View sbtChatView;

  /**
   * Uses the window's decor view as the root, so every id is searched across the whole activity
   * layout.
   */
  public IRecruitLookforTalentDetailsActivity_ViewBinding(IRecruitLookforTalentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IRecruitLookforTalentDetailsActivity_ViewBinding(final IRecruitLookforTalentDetailsActivity target,
      View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes ButterKnife throw,
    // naming the field given in the description string.
    target.tvWantjob = Utils.findRequiredViewAsType(source, R.id.tv_wantjob, "field 'tvWantjob'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", RoundTextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", RoundTextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", RoundTextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", CircleImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.WorkingState = Utils.findRequiredViewAsType(source, R.id._working_state, "field 'WorkingState'", TextView.class);
    target.tvSelfintroduction = Utils.findRequiredViewAsType(source, R.id.tv_selfintroduction, "field 'tvSelfintroduction'", TextView.class);
    target.rv_work = Utils.findRequiredViewAsType(source, R.id.rv_work, "field 'rv_work'", RecyclerView.class);
    target.rv_school = Utils.findRequiredViewAsType(source, R.id.rv_school, "field 'rv_school'", RecyclerView.class);
    target.rv_train = Utils.findRequiredViewAsType(source, R.id.rv_train, "field 'rv_train'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sbt_throw, "method 'onViewClicked'");
    sbtThrowView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the first one, so a burst of taps runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_chat, "method 'onViewClicked'");
    sbtChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and clears it first, so a second unbind throws IllegalStateException instead of
    // running again.
    IRecruitLookforTalentDetailsActivity target = this.target;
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
    target.rv_work = null;
    target.rv_school = null;
    target.rv_train = null;

    // Listeners are removed before the view references are dropped, so the views no longer hold
    // the anonymous listeners that reference the activity.
    sbtThrowView.setOnClickListener(null);
    sbtThrowView = null;
    sbtChatView.setOnClickListener(null);
    sbtChatView = null;
  }
}
