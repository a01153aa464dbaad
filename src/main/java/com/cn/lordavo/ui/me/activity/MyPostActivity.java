/*
 * Shows posts in tabs, one tab for each post type returned by FragmentCommunityPresenter. initView
 * reads sign from the intent extras and sets the title; when sign is not 1 it also reads memid. It
 * then asks the presenter for the type list. The type-list callback builds one title and one
 * ICommunitysFragment per type, passing on the type id, sign and memid, and attaches them to the
 * ViewPager and the SlidingTabLayout.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.community.FragmentCommunityPresenter;
import com.cn.lordavo.ui.community.FragmentCommunityView;
import com.cn.lordavo.ui.community.bean.TypeBean;
import com.cn.lordavo.ui.community.fragment.ICommunitysFragment;
import com.cn.lordavo.utils.RxToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MyPostActivity extends IBaseActivity<FragmentCommunityView, FragmentCommunityPresenter> implements FragmentCommunityView, OnTabSelectListener {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_post;
    }
    @Override
    protected FragmentCommunityPresenter createPresenter() {
        return new FragmentCommunityPresenter();
    }

    /**
     * Tab titles. Index i matches the fragment at index i in mFragments.
     */
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_post)
    ViewPager vpPost;

    PagerAdapter mAdapter;
    TypeBean typeBean;
    Bundle bundle;
    int sign;
    /**
     * memid is read only when sign is not 1; otherwise it stays 0 but is still passed to every
     * fragment.
     */
    int memid;


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();
        sign = bundle.getInt("sign");
        if (sign == 1) {
            setTitleBar("我的发帖");
        } else {
            memid = bundle.getInt("memid");
            setTitleBar("Ta的发帖");
        }
        // The tabs are built only when the presenter calls ononTypeListSuccess, not here.
        mPresenter.onTypeListData();
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        // The user sees the error toast first and is then sent to the login screen.
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }


    @Override
    public void ononTypeListSuccess(TypeBean typeBean) {
        this.typeBean = typeBean;
        //类型标题
        mList.clear();
        for (int i = 0; i < typeBean.getData().getList().size(); i++) {
            mList.add(typeBean.getData().getList().get(i).getTitle());
            mFragments.add(ICommunitysFragment.getInstance(typeBean.getData().getList().get(i).getId(), sign, memid));
        }
        // An empty type list sets nothing, so the pager keeps no adapter and shows no tabs.
        if (mList != null && mList.size() > 0) {
            mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
            vpPost.setAdapter(mAdapter);
            // This keeps every page alive. For example, 4 types give a limit of 3, so no fragment
            // is destroyed when switching tabs.
            vpPost.setOffscreenPageLimit(mList.size() - 1);
            // This must come after setAdapter, because SlidingTabLayout reads its titles from the
            // pager's adapter.
            slitab.setViewPager(vpPost);
            slitab.setOnTabSelectListener(this);
            slitab.setCurrentTab(0);
        }
    }

    private void addTitleListData() {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
