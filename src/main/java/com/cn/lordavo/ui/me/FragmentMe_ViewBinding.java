/*
 * Connects a FragmentMe to its inflated layout. The constructor looks up each required child of
 * the source view by id, stores typed references in the fragment's fields, and gives each
 * clickable view a debounced listener that forwards to the fragment's single onViewClicked(View).
 * The clickable views are also kept in this object's private fields so their listeners can be
 * removed later. unbind() reverses both steps by nulling the fragment's view fields and clearing
 * each listener, and it may run only once for each binding.
 */
package com.cn.lordavo.ui.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the link between one FragmentMe and one view tree from construction until unbind() clears
 * it; binding again needs a new instance, because unbind() cannot be repeated.
 */
public class FragmentMe_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind() sets it to null, and that null is how a second unbind()
   * call is detected.
   */
  private FragmentMe target;

  /**
   * These fields hold the 29 clickable views only so unbind() can remove their listeners; from
   * ll_btn_share onward the fragment has no field for the view, so this is the only reference to
   * it kept here.
   */
  private View llMemberLevelView;
  private View llBtnRecruitmentView;
  private View llBtnAgentView;
  private View llBtnAgentAuthView;
  private View llBtnSalesmanView;
  private View llBtnShareView;
  private View llBtnCustMsgView;
  private View llBtnPhoneView;
  private View llBtnRightView;
  private View llBtnUserView;
  private View llBtnMeCollectionView;
  private View llBtnMeFootprintView;
  private View llBtnReleaseView;
  private View llBtnCouponNumView;
  private View llBalanceView;
  private View llWhiteBarView;
  private View llPointsView;
  private View tvBtnVipView;
  private View llBtnCartView;
  private View llBtnOrderView;
  private View tvBtnPayNoView;
  private View tvBtnTobeShippedView;
  private View tvBtnTobeReceivedView;
  private View tvBtnCompletedView;
  private View tvBtnAfterSaleView;
  private View llBtnCouponView;
  private View llBtnBusinessView;
  private View llBtnFeedbackView;
  private View llBtnSetView;

  /**
   * target receives the views and the click callbacks, and source is the root searched by id.
   * Every lookup is required, so a missing id or a view of the wrong type throws
   * IllegalStateException, and the fields assigned before the failing line stay set.
   */
  public FragmentMe_ViewBinding(final FragmentMe target, View source) {
    this.target = target;

    // Scratch variable that is reused: each clickable entry is fetched as a plain View, then cast,
    // stored and given a listener before the next lookup overwrites it.
    View view;
    // findRequiredViewAsType does the lookup and the typed cast in one call; the quoted text names
    // the field in the error message when the id is absent, so a mismatch between layout and code
    // can be traced.
    target.img_studyvip = Utils.findRequiredViewAsType(source, R.id.img_studyvip, "field 'img_studyvip'", ImageView.class);
    target.img_offervip = Utils.findRequiredViewAsType(source, R.id.img_offervip, "field 'img_offervip'", ImageView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvReccode = Utils.findRequiredViewAsType(source, R.id.tv_reccode, "field 'tvReccode'", TextView.class);
    target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    target.tvFootprint = Utils.findRequiredViewAsType(source, R.id.tv_footprint, "field 'tvFootprint'", TextView.class);
    target.tvRelease = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'tvRelease'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    // The view with the refreshLayout id must be a SmartRefreshLayout or a subclass of it, or the
    // cast check fails here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvWhiteQuota = Utils.findRequiredViewAsType(source, R.id.tv_white_quota, "field 'tvWhiteQuota'", TextView.class);
    target.tvWhiteQuotaStr = Utils.findRequiredViewAsType(source, R.id.tv_white_quota_str, "field 'tvWhiteQuotaStr'", TextView.class);
    // For views that are both a field and a click target, the lookup and the cast are split so the
    // same View can be kept for unbind(); the message names both uses, so a missing id reports
    // both.
    view = Utils.findRequiredView(source, R.id.ll_member_level, "field 'll_member_level' and method 'onViewClicked'");
    // ll_member_level is cast to RoundLinearLayout, while the ll_btn entries below are cast to
    // LinearLayout, so the layout must use the matching widget types.
    target.ll_member_level = Utils.castView(view, R.id.ll_member_level, "field 'll_member_level'", RoundLinearLayout.class);
    // The view is saved before its listener is set so unbind() can later call
    // setOnClickListener(null) on exactly this view.
    llMemberLevelView = view;
    // DebouncingOnClickListener calls doClick only while its shared enabled flag is set, clears
    // the flag on each click, and restores it with a post to the main thread; two taps handled
    // before that post runs, even on two different bound views, give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener forwards the clicked view to the same fragment method, so onViewClicked
        // has to tell the sources apart by the view itself, such as its id.
        target.onViewClicked(v);
      }
    });
    // Display-only view: only the typed field is set, and unbind() just nulls it because there is
    // no listener to remove.
    target.tv_member_level = Utils.findRequiredViewAsType(source, R.id.tv_member_level, "field 'tv_member_level'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_recruitment, "field 'll_btn_recruitment' and method 'onViewClicked'");
    target.ll_btn_recruitment = Utils.castView(view, R.id.ll_btn_recruitment, "field 'll_btn_recruitment'", LinearLayout.class);
    llBtnRecruitmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_agent, "field 'll_btn_agent' and method 'onViewClicked'");
    target.ll_btn_agent = Utils.castView(view, R.id.ll_btn_agent, "field 'll_btn_agent'", LinearLayout.class);
    llBtnAgentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_agent_auth, "field 'll_btn_agent_auth' and method 'onViewClicked'");
    target.ll_btn_agent_auth = Utils.castView(view, R.id.ll_btn_agent_auth, "field 'll_btn_agent_auth'", LinearLayout.class);
    llBtnAgentAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_salesman, "field 'll_btn_salesman' and method 'onViewClicked'");
    target.ll_btn_salesman = Utils.castView(view, R.id.ll_btn_salesman, "field 'll_btn_salesman'", LinearLayout.class);
    llBtnSalesmanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_recruit_status = Utils.findRequiredViewAsType(source, R.id.tv_recruit_status, "field 'tv_recruit_status'", TextView.class);
    target.tv_buyer_status = Utils.findRequiredViewAsType(source, R.id.tv_buyer_status, "field 'tv_buyer_status'", TextView.class);
    // Field names do not always mirror their ids (tv_recruit_status_str binds to
    // tv_recruit_statusStr), so renaming either side means updating this mapping.
    target.tv_recruit_statusStr = Utils.findRequiredViewAsType(source, R.id.tv_recruit_status_str, "field 'tv_recruit_statusStr'", TextView.class);
    target.tv_buyer_statuStr = Utils.findRequiredViewAsType(source, R.id.tv_buyer_status_str, "field 'tv_buyer_statuStr'", TextView.class);
    target.tv_agent_auth = Utils.findRequiredViewAsType(source, R.id.tv_agent_auth, "field 'tv_agent_auth'", TextView.class);
    // From here on, views are bound for clicks only. The fragment has no field for them, so
    // findRequiredView returns a plain View that is never cast, and the message names just the
    // method.
    view = Utils.findRequiredView(source, R.id.ll_btn_share, "method 'onViewClicked'");
    llBtnShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_cust_msg, "method 'onViewClicked'");
    llBtnCustMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_phone, "method 'onViewClicked'");
    llBtnPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_right, "method 'onViewClicked'");
    llBtnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_user, "method 'onViewClicked'");
    llBtnUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_me_collection, "method 'onViewClicked'");
    llBtnMeCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_me_footprint, "method 'onViewClicked'");
    llBtnMeFootprintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_release, "method 'onViewClicked'");
    llBtnReleaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_coupon_num, "method 'onViewClicked'");
    llBtnCouponNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_white_bar, "method 'onViewClicked'");
    llWhiteBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_points, "method 'onViewClicked'");
    llPointsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // tv_btn_vip is bound as a plain View, so a view of any type with that id is accepted, the
    // same as the other click-only entries.
    view = Utils.findRequiredView(source, R.id.tv_btn_vip, "method 'onViewClicked'");
    tvBtnVipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_cart, "method 'onViewClicked'");
    llBtnCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_order, "method 'onViewClicked'");
    llBtnOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The order-state entries from pay_no through after_sale each get their own listener but share
    // the one onViewClicked handler with every other entry.
    view = Utils.findRequiredView(source, R.id.tv_btn_pay_no, "method 'onViewClicked'");
    tvBtnPayNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_tobe_shipped, "method 'onViewClicked'");
    tvBtnTobeShippedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_tobe_received, "method 'onViewClicked'");
    tvBtnTobeReceivedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_completed, "method 'onViewClicked'");
    tvBtnCompletedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_after_sale, "method 'onViewClicked'");
    tvBtnAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_coupon, "method 'onViewClicked'");
    llBtnCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_business, "method 'onViewClicked'");
    llBtnBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_feedback, "method 'onViewClicked'");
    llBtnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bindings run from top to bottom, so when several ids are missing, only the first one reached
    // is reported.
    view = Utils.findRequiredView(source, R.id.ll_btn_set, "method 'onViewClicked'");
    llBtnSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Undoes the constructor: the fragment's view fields are cleared first, then the listeners, and
   * this object is left with no target.
   */
  @Override
  public void unbind() {
    FragmentMe target = this.target;
    // A second call finds target already null and throws, so unbind() must be called exactly once
    // for each construction.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is copied to a local and the field is cleared before any other step, so a repeat call
    // is rejected even if a later step throws.
    this.target = null;

    // Nulling these drops the fragment's references to the old view tree; code that reads these
    // fields after unbind() sees null.
    target.img_studyvip = null;
    target.img_offervip = null;
    target.imgHead = null;
    target.tvNickname = null;
    target.tvReccode = null;
    target.tvCollection = null;
    target.tvFootprint = null;
    target.tvRelease = null;
    target.tvCoupon = null;
    target.refreshLayout = null;
    target.tvBalance = null;
    target.tvWhiteQuota = null;
    target.tvWhiteQuotaStr = null;
    target.ll_member_level = null;
    target.tv_member_level = null;
    target.ll_btn_recruitment = null;
    target.ll_btn_agent = null;
    target.ll_btn_agent_auth = null;
    target.ll_btn_salesman = null;
    target.tv_recruit_status = null;
    target.tv_buyer_status = null;
    target.tv_recruit_statusStr = null;
    target.tv_buyer_statuStr = null;
    target.tv_agent_auth = null;

    // Only the views that were given listeners are handled here; removing a listener also drops
    // that anonymous listener's captured reference to target, and nulling the field means this
    // object keeps no view.
    llMemberLevelView.setOnClickListener(null);
    llMemberLevelView = null;
    llBtnRecruitmentView.setOnClickListener(null);
    llBtnRecruitmentView = null;
    llBtnAgentView.setOnClickListener(null);
    llBtnAgentView = null;
    llBtnAgentAuthView.setOnClickListener(null);
    llBtnAgentAuthView = null;
    llBtnSalesmanView.setOnClickListener(null);
    llBtnSalesmanView = null;
    llBtnShareView.setOnClickListener(null);
    llBtnShareView = null;
    llBtnCustMsgView.setOnClickListener(null);
    llBtnCustMsgView = null;
    llBtnPhoneView.setOnClickListener(null);
    llBtnPhoneView = null;
    llBtnRightView.setOnClickListener(null);
    llBtnRightView = null;
    llBtnUserView.setOnClickListener(null);
    llBtnUserView = null;
    llBtnMeCollectionView.setOnClickListener(null);
    llBtnMeCollectionView = null;
    llBtnMeFootprintView.setOnClickListener(null);
    llBtnMeFootprintView = null;
    llBtnReleaseView.setOnClickListener(null);
    llBtnReleaseView = null;
    llBtnCouponNumView.setOnClickListener(null);
    llBtnCouponNumView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llWhiteBarView.setOnClickListener(null);
    llWhiteBarView = null;
    llPointsView.setOnClickListener(null);
    llPointsView = null;
    tvBtnVipView.setOnClickListener(null);
    tvBtnVipView = null;
    llBtnCartView.setOnClickListener(null);
    llBtnCartView = null;
    llBtnOrderView.setOnClickListener(null);
    llBtnOrderView = null;
    tvBtnPayNoView.setOnClickListener(null);
    tvBtnPayNoView = null;
    tvBtnTobeShippedView.setOnClickListener(null);
    tvBtnTobeShippedView = null;
    tvBtnTobeReceivedView.setOnClickListener(null);
    tvBtnTobeReceivedView = null;
    tvBtnCompletedView.setOnClickListener(null);
    tvBtnCompletedView = null;
    tvBtnAfterSaleView.setOnClickListener(null);
    tvBtnAfterSaleView = null;
    llBtnCouponView.setOnClickListener(null);
    llBtnCouponView = null;
    llBtnBusinessView.setOnClickListener(null);
    llBtnBusinessView = null;
    llBtnFeedbackView.setOnClickListener(null);
    llBtnFeedbackView = null;
    // Last of the pairs. A view given a listener in the constructor but missing from this list
    // would keep its listener, and with it a reference to the fragment, after unbind().
    llBtnSetView.setOnClickListener(null);
    llBtnSetView = null;
  }
}
