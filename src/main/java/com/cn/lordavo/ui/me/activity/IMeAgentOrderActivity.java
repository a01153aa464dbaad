/*
 * Builds the order management screen, which has five tab titles. One IMeAgentOrderListFragment is
 * created per title and given its tab index. PagerAdapter pairs the titles with the fragments, so
 * SlidingTabLayout and the ViewPager move through the same order. The screen also listens on RxBus
 * for events whose id and sign are both 222. The payload of such an event is an int count, which
 * tvNum shows or hides. The subscription is stored in the inherited rxBusSubscription field.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.me.bean.AgentOrderListBean;
import com.cn.lordavo.ui.me.fragment.IMeAgentOrderListFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

//todo --------------代理订单------------------
public class IMeAgentOrderActivity extends IBaseActivity<IMeAgentOrderView, IMeAgentOrderPresenter> implements IMeAgentOrderView, OnTabSelectListener {
    /**
     * Tab titles. The size of this list decides how many fragments are made, so titles and
     * fragments stay aligned by index.
     */
    List<String> mList = new ArrayList<>();  //定义一个空的字符串集合
    PagerAdapter mAdapter;
    /**
     * One fragment per title, in the same order as mList. PagerAdapter receives both lists.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    @BindView(R.id.tv_num)
    TextView tvNum;

    @Override
    protected IMeAgentOrderPresenter createPresenter() {
        return new IMeAgentOrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_orders_me;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("订单管理");
        // The titles must be filled before the loop below, because the loop runs up to
        // mList.size(). An empty list would give the pager no pages.
        AddTitleListData();
        for (int i = 0; i < mList.size(); i++) {
            // The tab index is passed in, so the fragment at position 2 receives 2 and matches the
            // third title.
            mFragments.add(IMeAgentOrderListFragment.getInstance(i));
        }
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // Keeps one page on each side of the current page alive instead of rebuilding it when the
        // user swipes.
        vpType.setOffscreenPageLimit(1);
        // The adapter is set first because the tab strip builds its tabs from the pager's adapter.
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        slitab.setCurrentTab(0);    //设置默认首页
        //-------------接收订单角标更新----------------------
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        //todo ----------订单管理  222刷新订单列表角标数
                        if (rxBusBean.getId() == 222) {
                            if (rxBusBean.getSign() == 222) {
                                // The payload is cast straight to int, so the sender must post an
                                // Integer. Any other type throws ClassCastException here.
                                int pos = (int) rxBusBean.getObjBean();
                                // A count of 0 or less hides the badge. For example, 3 shows "3"
                                // and 0 hides the view.
                                if (pos > 0) {
                                    tvNum.setVisibility(View.VISIBLE);
                                    tvNum.setText(String.valueOf(pos));
                                } else {
                                    tvNum.setVisibility(View.GONE);
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Clears the list first, so calling this again never duplicates titles. The order of the adds
     * is the tab order.
     */
    private void AddTitleListData() {
        mList.clear();
        mList.add("全部");
        mList.add("待付款");
        mList.add("待发货");
        mList.add("待收货");
        mList.add("已完成");
    }

    @Override
    public void onAgentOrderListSuccess(AgentOrderListBean bean) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onReLoggedIn(String msg) {

    }


    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public Context _getContext() {
        return null;
    }
}
