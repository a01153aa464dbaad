/*
 * Binds the details activity's fields to views in its layout and sends clicks on three views to
 * onViewClicked. The constructor looks up each id under the given root and stores the typed view
 * on the target. For the three clickable views it also keeps the view so unbind can remove its
 * listener. unbind clears the target's fields and those listeners, and it may run only once.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.roundview.RoundTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public class IRecruitLookforJobDetailsActivity_ViewBinding implements Unbinder {
  private IRecruitLookforJobDetailsActivity target;

  private View llBtnOtherClick;
  private View sbtThrowClick;
  private View sbtChatClick;

  /**
   * The window's decor view serves as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public IRecruitLookforJobDetailsActivity_ViewBinding(IRecruitLookforJobDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IRecruitLookforJobDetailsActivity_ViewBinding(final IRecruitLookforJobDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or has another type. The string names
    // the field for that error.
    target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tv_job_name, "field 'tvJobName'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", RoundTextView.class);
    target.tvWorkyear = Utils.findRequiredViewAsType(source, R.id.tv_workyear, "field 'tvWorkyear'", RoundTextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", RoundTextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    // The view is found once and used for both the field cast and the click listener, and it is
    // kept so unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_other, "field 'llBtnOther' and method 'onViewClicked'");
    target.llBtnOther = Utils.castView(view, R.id.ll_btn_other, "field 'llBtnOther'", LinearLayout.class);
    llBtnOtherClick = view;
    // The debouncing listener ignores a second click that arrives before the first one's posted
    // re-enable runs. It does not cover the wait for the delivery reply.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.requirements = Utils.findRequiredViewAsType(source, R.id.requirements, "field 'requirements'", TextView.class);
    target.workcontent = Utils.findRequiredViewAsType(source, R.id.workcontent, "field 'workcontent'", TextView.class);
    target.tvAddressDetails = Utils.findRequiredViewAsType(source, R.id.tv_address_details, "field 'tvAddressDetails'", TextView.class);
    target.tvWelfare1 = Utils.findRequiredViewAsType(source, R.id.tv_welfare1, "field 'tvWelfare1'", RoundTextView.class);
    target.tvWelfare2 = Utils.findRequiredViewAsType(source, R.id.tv_welfare2, "field 'tvWelfare2'", RoundTextView.class);
    target.tvWelfare3 = Utils.findRequiredViewAsType(source, R.id.tv_welfare3, "field 'tvWelfare3'", RoundTextView.class);
    // The delivery button is bound the same way as ll_btn_other. All three listeners send the
    // clicked view to the one switch in onViewClicked.
    view = Utils.findRequiredView(source, R.id.sbt_throw, "field 'sbtThrow' and method 'onViewClicked'");
    target.sbtThrow = Utils.castView(view, R.id.sbt_throw, "field 'sbtThrow'", RoundTextView.class);
    sbtThrowClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbt_chat, "field 'sbtChat' and method 'onViewClicked'");
    target.sbtChat = Utils.castView(view, R.id.sbt_chat, "field 'sbtChat'", RoundTextView.class);
    sbtChatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IRecruitLookforJobDetailsActivity target = this.target;
    // A second unbind call throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first means the binder no longer holds the activity, even while the
    // rest of the cleanup runs.
    this.target = null;

    target.tvJobName = null;
    target.tvSalary = null;
    target.tvAddress = null;
    target.tvWorkyear = null;
    target.tvEducation = null;
    target.avatar = null;
    target.tvRealname = null;
    target.tvCompanyName = null;
    target.llBtnOther = null;
    target.requirements = null;
    target.workcontent = null;
    target.tvAddressDetails = null;
    target.tvWelfare1 = null;
    target.tvWelfare2 = null;
    target.tvWelfare3 = null;
    target.sbtThrow = null;
    target.sbtChat = null;

    // Removing each listener drops the anonymous class that captured the target. Nulling the field
    // releases the view itself.
    llBtnOtherClick.setOnClickListener(null);
    llBtnOtherClick = null;
    sbtThrowClick.setOnClickListener(null);
    sbtThrowClick = null;
    sbtChatClick.setOnClickListener(null);
    sbtChatClick = null;
  }
}
