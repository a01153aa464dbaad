/*
 * Shows the signed-in user's profile page. The presenter is asked for user info on every resume
 * and on each pull-to-refresh. onUserInfoSuccess stores the returned UserInfoBean and fills the
 * header, counters, balance, credit line and certification rows from it. One click handler sends
 * taps to other screens, passing ids and status values from the stored bean in Bundles. For
 * status-driven rows it chooses between opening a form, showing a toast and opening a result
 * screen. The bean is also read by the phone popup, so taps that need it are ignored until the
 * first load succeeds.
 */
package com.cn.lordavo.ui.me;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.me.activity.AgentAuthActivity;
import com.cn.lordavo.ui.me.activity.ApplyWhiteBarActivity;
import com.cn.lordavo.ui.me.activity.BuyerCertificationActivity;
import com.cn.lordavo.ui.me.activity.IFeedbackActivity;
import com.cn.lordavo.ui.me.activity.IMeAgentActivity;
import com.cn.lordavo.ui.me.activity.IMeMemberLevelActivity;
import com.cn.lordavo.ui.me.activity.IMeUserInfoActivity;
import com.cn.lordavo.ui.me.activity.IMyEnterpriseActivity;
import com.cn.lordavo.ui.me.activity.IOrdersActivity;
import com.cn.lordavo.ui.me.activity.IRecruitAuthActivity;
import com.cn.lordavo.ui.me.activity.ISetActivity;
import com.cn.lordavo.ui.me.activity.IShareActivity;
import com.cn.lordavo.ui.me.activity.IVipActivity;
import com.cn.lordavo.ui.me.activity.MyCollectionActivity;
import com.cn.lordavo.ui.me.activity.MyCouponActivity;
import com.cn.lordavo.ui.me.activity.MyFootPrintActivity;
import com.cn.lordavo.ui.me.activity.MyPostActivity;
import com.cn.lordavo.ui.me.activity.MyStoreActivity;
import com.cn.lordavo.ui.me.activity.PointsDetailsActivity;
import com.cn.lordavo.ui.me.activity.RechargeBalanceActivity;
import com.cn.lordavo.ui.me.activity.ShopCartActivity;
import com.cn.lordavo.ui.me.bean.UserInfoBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.view.PopupWindow.CommonPopupWindow;
import com.cn.lordavo.view.PopupWindow.CommonUtil;
import com.flyco.roundview.RoundLinearLayout;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.ProductDetail;
import com.qiyukf.unicorn.api.Unicorn;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

/**
 * Implements the popup view interface so that CommonPopupWindow calls back into getChildView to
 * wire the phone popup's buttons when it builds the popup.
 */
public class FragmentMe extends LazyFragment<FragmentMeView, FragmentMePresenter> implements FragmentMeView, CommonPopupWindow.ViewInterface {

    @BindView(R.id.img_head)
    CircleImageView imgHead;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_reccode)
    TextView tvReccode;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_footprint)
    TextView tvFootprint;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_release)
    TextView tvRelease;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_white_quota_str)
    TextView tvWhiteQuotaStr;
    @BindView(R.id.tv_white_quota)
    TextView tvWhiteQuota;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_recruit_status)
    TextView tv_recruit_status;
    @BindView(R.id.tv_recruit_status_str)
    TextView tv_recruit_statusStr;
    @BindView(R.id.ll_btn_recruitment)
    LinearLayout ll_btn_recruitment;
    @BindView(R.id.tv_buyer_status)
    TextView tv_buyer_status;
    @BindView(R.id.tv_buyer_status_str)
    TextView tv_buyer_statuStr;
    @BindView(R.id.ll_btn_agent)
    LinearLayout ll_btn_agent;
    @BindView(R.id.ll_btn_salesman)
    LinearLayout ll_btn_salesman;
    @BindView(R.id.tv_agent_auth)
    TextView tv_agent_auth;
    @BindView(R.id.ll_btn_agent_auth)
    LinearLayout ll_btn_agent_auth;
    @BindView(R.id.img_studyvip)
    ImageView img_studyvip;
    @BindView(R.id.img_offervip)
    ImageView img_offervip;
    @BindView(R.id.tv_member_level)
    TextView tv_member_level;
    @BindView(R.id.ll_member_level)
    RoundLinearLayout ll_member_level;
    /**
     * Kept so showPhone can refuse to stack a second popup and the cancel button can dismiss it; a
     * new instance is built each time the popup is shown.
     */
    private CommonPopupWindow popupWindowPhone;
    /**
     * Null until the first onUserInfoSuccess and replaced on every later success, so the click
     * handler and the popup always read the most recently loaded profile.
     */
    UserInfoBean userInfoBean;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_me;
    }

    @Override
    protected FragmentMePresenter createPresenter() {
        return new FragmentMePresenter();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume makes the page show changes made while another screen was on
        // top, such as a certification status that has moved on.
        mPresenter.onUserInfoData();
    }

    @Override
    public void initView(View finder) {
        super.initView(finder);
        // Binding must come before any use of the bound fields, or refreshLayout below would still
        // be null.
        ButterKnife.bind(this, finder);
        // With overscroll bounce and drag both off, only the refresh gesture moves the content and
        // there is no elastic overscroll.
        refreshLayout.setEnableOverScrollBounce(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Same presenter call as onResume; the spinner is stopped by whichever callback
                // the presenter answers with: onUserInfoSuccess, onError or onReLoggedIn.
                mPresenter.onUserInfoData();
            }
        });
    }

    /**
     * One handler serves every listed view id and branches on the id of the tapped view.
     */
    @OnClick({2131296743, 2131296709, 2131296776, 2131296698, 2131296731, 2131296737, 2131296748, 2131296724,
            2131296725, 2131296736, 2131296708, 2131296688, 2131296797, 2131296784, 2131297206, 2131296703, 2131296727,
            2131297196, 2131297205, 2131297204, 2131297189, 2131297182, 2131296707, 2131296735, 2131296700, 2131296697,
            2131296739, 2131296715, 2131296741})
    public void onViewClicked(View view) {

        int id = view.getId();
        // The listed cases read userInfoBean without their own null check, so before the first
        // successful load those taps are dropped silently; the salesman and phone cases check for
        // themselves, and the remaining cases need no profile.
        if (userInfoBean == null && (id == R.id.ll_btn_recruitment || id == R.id.ll_btn_business || id == R.id.ll_btn_set
                || id == R.id.ll_btn_cart || id == R.id.ll_white_bar || id == R.id.ll_btn_agent_auth || id == R.id.ll_points)) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_btn_feedback:
                $startActivity(IFeedbackActivity.class);
                break;
            case R.id.ll_btn_share:
                $startActivity(IShareActivity.class);
                break;
            case R.id.ll_btn_agent://我的经纪人
                Bundle bundle = new Bundle();
                // The int under "sign" tells IMeAgentActivity which list it is opened for: 1 here,
                // and 2 from the salesman row, which also passes a salesid.
                bundle.putInt("sign", 1);
                $startActivity(IMeAgentActivity.class, bundle);
                break;
            case R.id.ll_btn_salesman://业务员
                if (userInfoBean != null) {
                    Bundle bundle1 = new Bundle();
                    bundle1.putInt("sign", 2);
                    // This id is not in the early-return guard above, so the null check around
                    // this block is what keeps a tap before loading from failing here.
                    bundle1.putInt("salesid", userInfoBean.getData().getList().getSalesid());
                    $startActivity(IMeAgentActivity.class, bundle1);
                }
                break;
            case R.id.ll_btn_recruitment:
                // Status chain: 0 opens the form, 1 only shows a toast, 2 shows the server message
                // when there is one and reopens the form, 3 opens the enterprise screen; any other
                // value does nothing.
                if (userInfoBean.getData().getList().getRecruit_status() == 0) {//0 未认证1 待审核2 已驳回3 已开户
                    $startActivity(IRecruitAuthActivity.class);
                } else if (userInfoBean.getData().getList().getRecruit_status() == 1) {//待审核
                    RxToast.success("审核中");
                } else if (userInfoBean.getData().getList().getRecruit_status() == 2) {//已驳回
                    // The rejection reason comes from the data-level message, not the list; when
                    // it is empty no toast appears, but the form still opens.
                    if (!TextUtils.isEmpty(userInfoBean.getData().getMessage())) {
                        RxToast.error(userInfoBean.getData().getMessage());
                    }
                    $startActivity(IRecruitAuthActivity.class);

                } else if (userInfoBean.getData().getList().getRecruit_status() == 3) {//已认证
                    //有认证
                    $startActivity(IMyEnterpriseActivity.class);
                }
                break;
            case R.id.ll_btn_business:
                // Same four-way pattern as the recruitment row, driven by the buyer status; at 3
                // the store screen opens in place of the certification form.
                if (userInfoBean.getData().getList().getBuyer_status() == 0) {
                    $startActivity(BuyerCertificationActivity.class);

                } else if (userInfoBean.getData().getList().getBuyer_status() == 1) {//0 未认证1 待审核2 已驳回3 我的门店
                    RxToast.success("审核中");
                } else if (userInfoBean.getData().getList().getBuyer_status() == 2) {
                    if (!TextUtils.isEmpty(userInfoBean.getData().getMessage())) {
                        RxToast.error(userInfoBean.getData().getMessage());
                    }
                    $startActivity(BuyerCertificationActivity.class);
                } else if (userInfoBean.getData().getList().getBuyer_status() == 3) {//已认证
                    //有认证
                    $startActivity(MyStoreActivity.class);
                }
                break;
            case R.id.ll_btn_phone:
                // The popup opens only when a contact number exists; getChildView and the dial
                // button read the same number later, so this check keeps an empty number out of
                // both.
                if (userInfoBean != null && !TextUtils.isEmpty(userInfoBean.getData().getList().getContact_tel())) {
                    showPhone();
                }
                break;

            case R.id.ll_btn_set:
                Bundle bundle1 = new Bundle();
                // Settings receives two flags from the loaded profile as ints under the keys
                // "isSetPay" and "isAuth".
                bundle1.putInt("isSetPay", userInfoBean.getData().getList().getIs_setpay());
                bundle1.putInt("isAuth", userInfoBean.getData().getList().getIs_auth());
                $startActivity(ISetActivity.class, bundle1);
                break;
            case R.id.ll_btn_cart:
                Bundle bundleShopCart = new Bundle();
                // The cart screen receives the buyer status and the agent flag, so it sees the
                // same values this page used for its own rows.
                bundleShopCart.putInt("Buyer_status", userInfoBean.getData().getList().getBuyer_status());
                bundleShopCart.putInt("Is_agent", userInfoBean.getData().getList().getIs_agent());
                $startActivity(ShopCartActivity.class, bundleShopCart);
                break;
            case R.id.ll_btn_release:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("sign", 1);
                $startActivity(MyPostActivity.class, bundle2);
                break;
            case R.id.ll_btn_cust_msg://智能客服
                // Opens the customer service chat through consultService with a fixed source URL
                // and title, and passes null for the product detail.
                consultService(getActivity(),"https://8.163.com/","智能客服",null);
                break;
            case R.id.tv_btn_vip:
                $startActivity(IVipActivity.class);
                break;
            case R.id.ll_btn_me_footprint:
                $startActivity(MyFootPrintActivity.class);
                break;
            case R.id.ll_white_bar:
                // 0 opens the application, 1 only shows a toast, 2 shows the server message if any
                // and reopens the application; 3 has an empty branch, so a tap does nothing while
                // onUserInfoSuccess shows the quota on the row.
                if (userInfoBean.getData().getList().getWhite_status() == 0) {//0 未申请（默认）1审核中2被驳回3有白条
                    $startActivity(ApplyWhiteBarActivity.class);
                } else if (userInfoBean.getData().getList().getWhite_status() == 1) {//审核中
                    RxToast.success("白条审核中");
                } else if (userInfoBean.getData().getList().getWhite_status() == 2) {//被驳回
                    if (!TextUtils.isEmpty(userInfoBean.getData().getMessage())) {
                        RxToast.error(userInfoBean.getData().getMessage());
                    }
                    $startActivity(ApplyWhiteBarActivity.class);
                } else if (userInfoBean.getData().getList().getWhite_status() == 3) {//有白条
                }
                break;
            case R.id.tv_btn_tobe_shipped://2 待发货
                // Each order shortcut opens IOrdersActivity with a different "sign" value: 0 from
                // the my-orders row, and 1 to 5 from the five status shortcuts.
                Bundle bundle5 = new Bundle();
                bundle5.putInt("sign", 2);
                $startActivity(IOrdersActivity.class, bundle5);
                break;
            case R.id.tv_btn_pay_no://1待付款
                Bundle bundle3 = new Bundle();
                bundle3.putInt("sign", 1);
                $startActivity(IOrdersActivity.class, bundle3);
                break;
            case R.id.tv_btn_tobe_received://3 待收货
                Bundle bundle6 = new Bundle();
                bundle6.putInt("sign", 3);
                $startActivity(IOrdersActivity.class, bundle6);
                break;
            case R.id.tv_btn_completed://4已完成
                Bundle bundle7 = new Bundle();
                bundle7.putInt("sign", 4);
                $startActivity(IOrdersActivity.class, bundle7);
                break;
            case R.id.tv_btn_after_sale:
                Bundle bundle8 = new Bundle();
                bundle8.putInt("sign", 5);
                $startActivity(IOrdersActivity.class, bundle8);
                break;
            case R.id.ll_btn_coupon_num:
                Bundle bundleCoupon = new Bundle();
                // Both coupon entries open the same screen; this one passes couponType 0 and the
                // ll_btn_coupon entry passes 1.
                bundleCoupon.putInt("couponType", 0);
                $startActivity(MyCouponActivity.class, bundleCoupon);
                break;
            case R.id.ll_btn_order://我的订单
                Bundle bundle9 = new Bundle();
                bundle9.putInt("sign", 0);
                $startActivity(IOrdersActivity.class, bundle9);
                break;
            case R.id.ll_btn_me_collection://我的收藏
                $startActivity(MyCollectionActivity.class);
                break;
            case R.id.ll_btn_agent_auth://经济人认证
                // Statuses 0 and 2 open the auth form, 2 after showing the message; 1 only shows a
                // toast. There is no branch for 3, and onUserInfoSuccess hides this row at that
                // status.
                if (userInfoBean.getData().getList().getAgent_status() == 0) {//0 未认证1 待审核 2 已驳 3 已开户（已认证）
                    $startActivity(AgentAuthActivity.class);
                } else if (userInfoBean.getData().getList().getAgent_status() == 1) {//待审核
                    RxToast.success("审核中");

                } else if (userInfoBean.getData().getList().getAgent_status() == 2) {//已驳回
                    if (!TextUtils.isEmpty(userInfoBean.getData().getMessage())) {
                        RxToast.error(userInfoBean.getData().getMessage());
                    }
                    $startActivity(AgentAuthActivity.class);
                }
                break;
            case R.id.ll_btn_coupon://优惠券
                Bundle bundleCoupon1 = new Bundle();
                bundleCoupon1.putInt("couponType", 1);
                $startActivity(MyCouponActivity.class, bundleCoupon1);
                break;
            case R.id.ll_btn_user:
                $startActivity(IMeUserInfoActivity.class);
                break;
            case R.id.ll_member_level:
                $startActivity(IMeMemberLevelActivity.class);
                break;
            case R.id.ll_balance:
                $startActivity(RechargeBalanceActivity.class);
                break;
            case R.id.ll_points:
                Bundle bundlePoints = new Bundle();
                // Credit goes in as a String and total_credit as a double, so the points screen
                // must read these keys with the matching types.
                bundlePoints.putString("credit", userInfoBean.getData().getList().getCredit());
                bundlePoints.putDouble("total_credit", userInfoBean.getData().getList().getTotal_credit());
                $startActivity(PointsDetailsActivity.class, bundlePoints);
                break;
            default:
                break;
        }
    }

    /**
     * @param context
     * @param sourceUrl    用户从哪个页面发起咨询
     * @param sourceTitle  页面标题
     * @param productDetail 商品详情信息
     */
    public static void consultService(Context context, String sourceUrl, String sourceTitle, ProductDetail productDetail)  {
        // Builds a ConsultSource from the given URL and title with a null third argument, attaches
        // the detail built by getProductDetail, and opens the Unicorn service activity with the
        // chat title.
        ConsultSource source = new ConsultSource(sourceUrl, sourceTitle, null);
        source.productDetail = getProductDetail();
        Unicorn.openServiceActivity(context, "智能客服", source);
    }

    /**
     * Builds a new ProductDetail on each call through its builder, with a one-element tag list.
     */
    private static ProductDetail getProductDetail() {
        ProductDetail.Tag tag = new ProductDetail.Tag();
        tag.setLabel("2342342");
        tag.setUrl("http://www.baidu.com");
        ArrayList<ProductDetail.Tag> tags = new ArrayList<>();
        tags.add(tag);
        ProductDetail productDetail = new ProductDetail.Builder()
                .setTitle("23456")// 商品标题(必填)
                .setDesc("asdfasd")// 商品描述(必填)
                .setPicture("https://s3.amazonaws.com/infoq.content.live.0/articles/animated-gif-without-the-gif/zh/resources/143-1532793703288.gif")// 商品图片
                .setUrl("http://qiyukf.com/")// 点击商品url
                .setNote("备注哈哈哈哈")
                .setShow(1)// 0-不显示发送 其他-显示;默认显示
                .setExt("2222222")
                .setTags(tags)
                .build();
        return productDetail;
    }

    private void showPhone() {
        // A second tap while the popup is open returns here, so two popups are never stacked.
        if (popupWindowPhone != null && popupWindowPhone.isShowing()) {
            return;
        }
        // This copy of the layout is inflated only to measure its height, because the builder
        // needs an explicit size; the popup inflates its own copy from the layout id, and
        // getChildView wires that copy.
        View parent = LayoutInflater.from(getMe()).inflate(R.layout.pw_phone, null);
        CommonUtil.measureWidthAndHeight(parent);
        popupWindowPhone = new CommonPopupWindow.Builder(getMe())
                .setView(R.layout.pw_phone)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, parent.getMeasuredHeight())
                .setBackGroundLevel(0.5f)
                .setAnimationStyle(R.style.AnimUp)
                .setViewOnclickListener(this)
                .create();
        // Anchored to the activity's content view at the bottom with no offset, together with the
        // upward animation style set above.
        popupWindowPhone.showAtLocation(getActivity().findViewById(android.R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getChildView(View view, int layoutResId) {
        // Only the phone layout is handled; views built from any other layout id get no wiring
        // here.
        switch (layoutResId) {
            case R.layout.pw_phone:
                TextView tv_phone = view.findViewById(R.id.tv_phone);
                // The number is read from the stored bean when the popup is built, and showPhone
                // only runs after that number was checked to be non-empty.
                tv_phone.setText(userInfoBean.getData().getList().getContact_tel());
                view.findViewById(R.id.tv_btn_phone_yes).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // ACTION_DIAL opens the dialer with the number filled in and leaves
                        // placing the call to the user, so no call permission is needed.
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + userInfoBean.getData().getList().getContact_tel()));
                        startActivity(intent);
                    }
                });
                view.findViewById(R.id.tv_btn_cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Dismissal leaves the field set, but isShowing then returns false, so the
                        // next showPhone builds a fresh popup.
                        popupWindowPhone.dismiss();
                    }
                });
                break;
        }
    }

    @Override
    public void onReLoggedIn(String error) {
        // The null check lets this callback run even when the view fields are not bound; otherwise
        // it stops the spinner a pull started.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        RxToast.error(error);
        // After the error toast the user is sent back to the login screen through LoginHelper.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String error) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        RxToast.error(error);
    }

    @Override
    public Context _getContext() {
        // Gives the presenter a Context through the view interface.
        return getMe();
    }

    @Override
    public void onUserInfoSuccess(UserInfoBean userInfoBean) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        // The bean is stored before the views are filled, so the click handler and the popup use
        // this response from now on.
        this.userInfoBean = userInfoBean;

        // The label beside the credit line comes straight from the server's text.
        tvWhiteQuotaStr.setText(userInfoBean.getData().getList().getWhite_word());

        // The flags are compared as the string "1"; any other value hides the badge, and the offer
        // badge below follows the same rule.
        if (userInfoBean.getData().getList().getStudyvip().equals("1")) {
            img_studyvip.setVisibility(View.VISIBLE);
        } else {
            img_studyvip.setVisibility(View.GONE);
        }
        if (userInfoBean.getData().getList().getOffervip().equals("1")) {
            img_offervip.setVisibility(View.VISIBLE);
        } else {
            img_offervip.setVisibility(View.GONE);
        }

        // Loads the avatar URL into the round header image through GlideUtil.
        GlideUtil.ImageLoad(getMe(), userInfoBean.getData().getList().getAvatar(), imgHead);
        tvNickname.setText(userInfoBean.getData().getList().getNickname());
        tvReccode.setText(userInfoBean.getData().getList().getReccode());
        // Counts are shown as plain text through String.valueOf, so a collect count of 12 shows
        // "12".
        tvCollection.setText(String.valueOf(userInfoBean.getData().getList().getCollectcount()));
        tvFootprint.setText(String.valueOf(userInfoBean.getData().getList().getHistorycount()));
        tvRelease.setText(String.valueOf(userInfoBean.getData().getList().getPostcount()));
        tvCoupon.setText(String.valueOf(userInfoBean.getData().getList().getCouponcount()));
        tvBalance.setText(String.valueOf(userInfoBean.getData().getList().getBalance()));

        // The member level row appears only when the level text is non-empty, and it is hidden
        // again when a later load returns an empty one.
        if (!TextUtils.isEmpty(userInfoBean.getData().getList().getMember_level())) {
            ll_member_level.setVisibility(View.VISIBLE);
            tv_member_level.setText(userInfoBean.getData().getList().getMember_level());
        }else{
            ll_member_level.setVisibility(View.GONE);
        }
        //0 未申请（默认）1审核中2被驳回3有白条
        if (userInfoBean.getData().getList().getWhite_status() == 0) {
            // Statuses 0 to 2 show a fixed label and 3 shows the quota number; any other value
            // leaves the text from the previous load.
            tvWhiteQuota.setText("申请");

        } else if (userInfoBean.getData().getList().getWhite_status() == 1) {
            tvWhiteQuota.setText("审核中");

        } else if (userInfoBean.getData().getList().getWhite_status() == 2) {
            tvWhiteQuota.setText("被驳回");

        } else if (userInfoBean.getData().getList().getWhite_status() == 3) {
            tvWhiteQuota.setText(String.valueOf(userInfoBean.getData().getList().getWhite_quota()));

        }

        // The recruitment row appears only when is_show_recruit is exactly 1; at status 3 the main
        // label switches to the enterprise text and the side text is cleared.
        if (userInfoBean.getData().getList().getIs_show_recruit() == 1) {
            ll_btn_recruitment.setVisibility(View.VISIBLE);
            if (userInfoBean.getData().getList().getRecruit_status() == 0) {//0 未认证1 待审核2 已驳回3 已开户
                tv_recruit_status.setText("招聘认证");
                tv_recruit_statusStr.setText("");
            } else if (userInfoBean.getData().getList().getRecruit_status() == 1) {
                tv_recruit_status.setText("招聘认证");
                tv_recruit_statusStr.setText("审核中");
            } else if (userInfoBean.getData().getList().getRecruit_status() == 2) {
                tv_recruit_status.setText("招聘认证");
                tv_recruit_statusStr.setText("被驳回");
            } else if (userInfoBean.getData().getList().getRecruit_status() == 3) {
                tv_recruit_status.setText("企业信息");
                tv_recruit_statusStr.setText("");
            }
        } else {
            ll_btn_recruitment.setVisibility(View.GONE);
        }


        // The buyer row has no visibility flag and is always shown; only its two labels follow the
        // status, with 3 switching to the store text.
        if (userInfoBean.getData().getList().getBuyer_status() == 0) {//0 未认证1 待审核2 已驳回3 已开户
            tv_buyer_status.setText("采购商认证");
            tv_buyer_statuStr.setText("");
        } else if (userInfoBean.getData().getList().getBuyer_status() == 1) {
            tv_buyer_status.setText("采购商认证");
            tv_buyer_statuStr.setText("审核中");
        } else if (userInfoBean.getData().getList().getBuyer_status() == 2) {
            tv_buyer_status.setText("采购商认证");
            tv_buyer_statuStr.setText("被驳回");
        } else if (userInfoBean.getData().getList().getBuyer_status() == 3) {
            tv_buyer_status.setText("门店信息");
            tv_buyer_statuStr.setText("");
        }
        // The agent and salesman rows are hidden only for a flag of 0; any other value shows them.
        if (userInfoBean.getData().getList().getIs_agent() == 0) {
            ll_btn_agent.setVisibility(View.GONE);
        } else {
            ll_btn_agent.setVisibility(View.VISIBLE);
        }

        if (userInfoBean.getData().getList().getIs_sale() == 0) {
            ll_btn_salesman.setVisibility(View.GONE);
        } else {
            ll_btn_salesman.setVisibility(View.VISIBLE);
        }

        // Status 3 hides both the row and its label, so the click handler's missing branch for 3
        // is never reached from a visible row; any status outside 0 to 3 keeps the previous
        // visibility.
        if (userInfoBean.getData().getList().getAgent_status() == 3) {//0 未认证1 待审核 2 已驳 3 已开户（已认证）
            ll_btn_agent_auth.setVisibility(View.GONE);
            tv_agent_auth.setVisibility(View.GONE);

        } else if (userInfoBean.getData().getList().getAgent_status() == 2) {
            ll_btn_agent_auth.setVisibility(View.VISIBLE);
            tv_agent_auth.setVisibility(View.VISIBLE);
            tv_agent_auth.setText("被驳回");
        } else if (userInfoBean.getData().getList().getAgent_status() == 1) {
            ll_btn_agent_auth.setVisibility(View.VISIBLE);
            tv_agent_auth.setVisibility(View.VISIBLE);
            tv_agent_auth.setText("审核中");
        } else if (userInfoBean.getData().getList().getAgent_status() == 0) {
            ll_btn_agent_auth.setVisibility(View.VISIBLE);
            tv_agent_auth.setVisibility(View.VISIBLE);
            tv_agent_auth.setText("");
        }
    }
}
