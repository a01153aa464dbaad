/*
 * Connects an IVipActivity to its layout. The constructor looks up each view by id inside a root
 * view and stores it in the activity's matching field. It also attaches click handlers to four
 * views, and all of them forward to the activity's single onViewClicked method, which must tell
 * them apart by view id. unbind reverses this by nulling the activity's fields and detaching the
 * listeners, and it may be called only once per binding.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.flyco.roundview.RoundLinearLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class IVipActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  private IVipActivity target;

  /**
   * Kept only so unbind can remove the click listener attached in the constructor; the three view
   * fields below serve the same purpose.
   */
  private View llBtnJiaoyuView;

  private View llBtnZhaopView;

  private View sbtnNextView;

  private View topLeftView;

  /**
   * Binds against the activity window's decor view, so every id is searched across the whole
   * window.
   */
  public IVipActivity_ViewBinding(IVipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IVipActivity_ViewBinding(final IVipActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent from source or the view is not of the given
    // class. A layout change that drops or retypes one of these views therefore fails here at bind
    // time rather than later as a null field.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", TextView.class);
    target.tvJiaoyu = Utils.findRequiredViewAsType(source, R.id.tv_jiaoyu, "field 'tvJiaoyu'", TextView.class);
    target.tvZhaop = Utils.findRequiredViewAsType(source, R.id.tv_zhaop, "field 'tvZhaop'", TextView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvStudyviptime = Utils.findRequiredViewAsType(source, R.id.tv_studyviptime, "field 'tvStudyviptime'", TextView.class);
    target.tvOfferviptime = Utils.findRequiredViewAsType(source, R.id.tv_offerviptime, "field 'tvOfferviptime'", TextView.class);
    target.tvSubtitleJiaoyu = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_jiaoyu, "field 'tvSubtitleJiaoyu'", TextView.class);
    // This view is both a field and a click target, so it is found once, cast separately for the
    // field, and the raw view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_btn_jiaoyu, "field 'llBtnJiaoyu' and method 'onViewClicked'");
    target.llBtnJiaoyu = Utils.castView(view, R.id.ll_btn_jiaoyu, "field 'llBtnJiaoyu'", LinearLayout.class);
    llBtnJiaoyuView = view;
    // The debouncing listener suppresses rapid repeated clicks, so a quick double tap leads to one
    // onViewClicked call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubtitleZhaop = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_zhaop, "field 'tvSubtitleZhaop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_zhaop, "field 'llBtnZhaop' and method 'onViewClicked'");
    target.llBtnZhaop = Utils.castView(view, R.id.ll_btn_zhaop, "field 'llBtnZhaop'", LinearLayout.class);
    llBtnZhaopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llT = Utils.findRequiredViewAsType(source, R.id.ll_t, "field 'llT'", RoundLinearLayout.class);
    target.tvStudyMoney = Utils.findRequiredViewAsType(source, R.id.tv_study_money, "field 'tvStudyMoney'", TextView.class);
    target.tvStudyMoneyDesc = Utils.findRequiredViewAsType(source, R.id.tv_study_money_desc, "field 'tvStudyMoneyDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", SuperButton.class);
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOfferdesc = Utils.findRequiredViewAsType(source, R.id.tv_offerdesc, "field 'tvOfferdesc'", TextView.class);
    // The back control is bound for its click only; the activity has no field for it, so
    // topLeftView is the only reference kept.
    view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onViewClicked'");
    topLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IVipActivity target = this.target;
    // A second call fails here instead of silently nulling the fields of an activity whose
    // bindings are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.tvJiaoyu = null;
    target.tvZhaop = null;
    target.avatar = null;
    target.tvNickname = null;
    target.tvStudyviptime = null;
    target.tvOfferviptime = null;
    target.tvSubtitleJiaoyu = null;
    target.llBtnJiaoyu = null;
    target.tvSubtitleZhaop = null;
    target.llBtnZhaop = null;
    target.llT = null;
    target.tvStudyMoney = null;
    target.tvStudyMoneyDesc = null;
    target.sbtnNext = null;
    target.tvOfferdesc = null;

    // Each anonymous listener references the activity, so removing them stops the views from
    // keeping it reachable.
    llBtnJiaoyuView.setOnClickListener(null);
    llBtnJiaoyuView = null;
    llBtnZhaopView.setOnClickListener(null);
    llBtnZhaopView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
