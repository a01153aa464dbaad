/*
 * Shows a paged coupon list and lets the user collect coupons from it. The couponType extra picks
 * the source: 1 loads every available coupon, and any other value loads the user's own coupons.
 * Item taps send a collect request only when the type is positive. The activity asks
 * MyCouponPresenter for a page, using pagehttp as the offset and pageNum as the limit. The
 * presenter answers through the MyCouponView callbacks, which replace or extend mCouponList, store
 * the server's next offset in pagehttp and notify the adapter.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.adapter.CouponAdapter;
import com.cn.lordavo.ui.me.bean.CouponBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCouponActivity extends IBaseActivity<MyCouponView, MyCouponPresenter> implements MyCouponView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_my_coupon)
    RecyclerView rvMyCoupon;

    private CouponAdapter mCouponAdapter;
    /**
     * Backing list shared with CouponAdapter by reference; it is only cleared and refilled in
     * place, so the adapter keeps reading the same data.
     */
    private List<CouponBean.DataBean.ListBean.InfoBean> mCouponList;
    private View notDataView;
    /**
     * Read once from the launching Intent; 1 selects the all-coupons request, other values the
     * user's own list.
     */
    int couponType;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected MyCouponPresenter createPresenter() {
        return new MyCouponPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        couponType = getIntent().getExtras().getInt("couponType");
        setTitleBar("优惠券");
        mCouponList = new ArrayList<>();
        mCouponAdapter = new CouponAdapter(mCouponList,couponType,this);
        rvMyCoupon.setAdapter(mCouponAdapter);
        rvMyCoupon.setLayoutManager(new LinearLayoutManager(this));
        // Inflated with the list's parent only for its layout parameters (attachToRoot is false);
        // the success handlers toggle its visibility, and tapping it starts a refresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvMyCoupon.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        mCouponAdapter.setOnClickListener(new CouponAdapter.OnClickListener() {
            @Override
            public void onClickListener(int position) {
                // Taps collect a coupon only when couponType is positive; the id comes from the
                // item at the tapped position in the shared list.
                if (couponType > 0){
                    mPresenter.onReceiveCoupon(mCouponList.get(position).getId());
                }
            }
        });
        // Offset 0 marks a first-page load, which the success handlers treat as a replace rather
        // than an append.
        pagehttp = 0;
        getListData();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // The offset is not reset here, because pagehttp already holds the offset that the
                // last successful response returned.
                if (mCouponList != null) getListData();
            }
        });
    }

    public void getListData() {
        if (couponType == 1){
            mPresenter.onAllCoupon(pagehttp, pageNum);
        }else {
            mPresenter.onMyCoupon(pagehttp, pageNum);
        }
    }

    @Override
    public void onError(String msg) {
        // Ends the running indicator through the helper before showing the message; the list and
        // the offset stay as they were.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onMyCouponListSuccess(CouponBean bean) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // Example: the first request sends offset 0; if the server returns 10 items and offset 10,
        // the list is replaced by those 10 and the next load-more sends offset 10. An empty first
        // page clears the list and shows the empty view.
        if (pagehttp == 0) {
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                notDataView.setVisibility(View.GONE);
                mCouponList.clear();
                mCouponList.addAll(bean.getData().getList().getInfo());
            } else {
                mCouponList.clear();
                notDataView.setVisibility(View.VISIBLE);
            }
        } else {
            // Later pages append to the list and adopt the returned offset.
            pagehttp = bean.getData().getList().getOffset();
            mCouponList.addAll(bean.getData().getList().getInfo());
        }
        mCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAllCouponListSuccess(CouponBean bean) {
        // The server's offset becomes the next request's offset, so load-more continues from it.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0) {
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                notDataView.setVisibility(View.GONE);
                mCouponList.clear();
                mCouponList.addAll(bean.getData().getList().getInfo());
            } else {
                mCouponList.clear();
                notDataView.setVisibility(View.VISIBLE);
            }
        } else {
            // Unlike the my-coupons handler, an empty later page leaves both the list and the
            // offset untouched.
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                mCouponList.addAll(bean.getData().getList().getInfo());
            }
        }
        mCouponAdapter.notifyDataSetChanged();
    }

    @Override
    public void onReceiveCouponSuccess(MessAgeBean bean) {
        // Only shows the server message; the list is not reloaded after collecting.
        RxToast.success(bean.getData().getMessage());
    }

    @Override
    public Context _getContext() {
        return null;
    }
}
