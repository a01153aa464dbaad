/*
 * Shows orders in six tabs with no presenter. Each tab holds an IOrdersFragment created for its
 * index, and the tab selected at start comes from the "sign" extra.
 */
package com.cn.lordavo.ui.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.me.fragment.IOrdersFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class IOrdersActivity extends IBaseActivity implements OnTabSelectListener {
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    PagerAdapter mAdapter;
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    Bundle bundle;
    int sign;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_orders;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的订单");

        AddTitleListData();
        bundle = getIntent().getExtras();
        // getExtras() must not be null, so this screen has to be started with extras.
        // Bundle.getInt returns 0 when "sign" is absent, which opens the first tab.
        sign = bundle.getInt("sign");
        // There is one fragment per title, so fragment j is created with j from 0 to 5 and matches
        // tab j.
        for (int j = 0; j < mList.size(); j++) {
            mFragments.add(IOrdersFragment.getInstance(j));
        }
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With six titles, 6 - 5 gives an offscreen limit of 1.
        vpType.setOffscreenPageLimit(mList.size() - 5);//设置缓存页面，当前页面的相邻N个页面都会被缓冲
        // 为ViewPager与SlidTabsLayout设置联动
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        slitab.setCurrentTab(sign);
    }


    private void AddTitleListData() {
        mList.clear();
        mList.add("全部");
        mList.add("待付款");
        mList.add("待发货");
        mList.add("待收货");
        mList.add("已完成");
        mList.add("售后");
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
