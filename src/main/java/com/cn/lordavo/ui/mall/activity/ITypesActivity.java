/*
 * Shows the mall categories as swipeable tabs. initView reads the requested tab position from the
 * intent extras and asks the presenter for the category list. When the presenter reports success,
 * onGoodsTypeListSuccess builds one ITypesFragment per category, wires them into the ViewPager and
 * the tab strip, and selects the requested tab. Errors show a toast, and a re-login result also
 * returns the user to the login screen.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.fragment.ITypesFragment;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 商城分类
 */
public class ITypesActivity extends IBaseActivity<ITypesView, ITypesPresenter> implements ITypesView, OnTabSelectListener{

    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;

    PagerAdapter mAdapter;
    /**
     * Tab titles and fragments are parallel lists: entry i of mList names the page at entry i of
     * mFragments. Both are filled only in onGoodsTypeListSuccess.
     */
    List<String> mList = new ArrayList<>();

    private List<Fragment> mFragments = new ArrayList<>();
    Bundle bundle;
    int id;
    int position;

    @Override
    protected ITypesPresenter createPresenter() {
        return new ITypesPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_types;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRightImage("分类",R.drawable.icon_search);

        // The starting intent must carry extras. Bundle.getInt returns 0 for a missing key, so a
        // missing position opens the first tab.
        bundle = getIntent().getExtras();
        id = bundle.getInt("id");
        position = bundle.getInt("position");
        // The tabs are built later, when the presenter calls back onGoodsTypeListSuccess.
        mPresenter.onGoodsTypeListData();
    }

    @Override
    public void rightClick() {
        super.rightClick();
        $startActivity(ISearchActivity.class);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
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
    public void onGoodsTypeListSuccess(GoodsTypeListBean bean) {
        for (int i=0;i<bean.getData().getList().size();i++){
            LoggerUtils.e("对应的id:"+bean.getData().getList().get(i).getId());
            mList.add(bean.getData().getList().get(i).getName());
            mFragments.add(ITypesFragment.getInstance(bean.getData().getList().get(i).getId()));
        }
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // A limit of size minus one keeps every page alive once created. With 5 categories the
        // limit is 4, so from any tab the other 4 stay in memory.
        vpType.setOffscreenPageLimit(mList.size()-1);// 缓存多少个view,

        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);

        // A position past the end falls back to the first tab. For example, position 6 with 5
        // categories selects tab 0.
        if (position>=bean.getData().getList().size()){
            slitab.setCurrentTab(0);
        }else{
            slitab.setCurrentTab(position);
        }
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
