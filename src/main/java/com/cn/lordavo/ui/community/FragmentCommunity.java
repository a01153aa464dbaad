/*
 * Community screen: a lazily loaded fragment that asks its presenter for the community types and
 * turns each type into a tab backed by an ICommunitysFragment. Tabs appear only after
 * ononTypeListSuccess has stored the TypeBean, filled the title and fragment lists and wired the
 * ViewPager to the SlidingTabLayout. The stored TypeBean also gates the right-hand button, which
 * opens the add screen for logged-in users and the login screen otherwise.
 */
package com.cn.lordavo.ui.community;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.community.activity.ICommunitysAddActivity;
import com.cn.lordavo.ui.community.bean.TypeBean;
import com.cn.lordavo.ui.community.fragment.ICommunitysFragment;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.utils.RxToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentCommunity extends LazyFragment<FragmentCommunityView,FragmentCommunityPresenter>
        implements FragmentCommunityView, OnTabSelectListener {
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    /**
     * Parallel lists: title i and fragment i describe the same type, as PagerAdapter expects.
     */
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();
    PagerAdapter mAdapter;

    /**
     * Null until the type list loads; the add button does nothing while it is null.
     */
    TypeBean typeBean;
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_community;
    }

    @Override
    protected FragmentCommunityPresenter createPresenter() {
        return new FragmentCommunityPresenter();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Binding must come before the request, because the success callback uses slitab and
        // vpType.
        ButterKnife.bind(this, view);
        mPresenter.onTypeListData();
    }


    @OnClick(R.id.tv_btn_rigth)
    public void onViewClicked() {
        if (typeBean!=null){
            if (LoginHelper.isLogin()) {
                Bundle bundle = new Bundle();
                // The whole TypeBean goes to the add screen as a Serializable extra under
                // "typeBean".
                bundle.putSerializable("typeBean", typeBean);
                $startActivity(ICommunitysAddActivity.class, bundle);
            } else {
                $startActivity(LoginActivity.class);
            }
        }

    }

    @Override
    public void onReLoggedIn(String message) {

        RxToast.error(message);

        // A login status of -1 from the server ends here: a toast, then LoginHelper sends the user
        // to log in again.
        LoginHelper.againGoToLoginActivity(getMe());

    }



    @Override
    public void onError(String message) {
        RxToast.error(message);

    }

    @Override
    public void ononTypeListSuccess(TypeBean typeBean) {
        this.typeBean = typeBean;
        // Titles and fragments are both cleared, so a second load rebuilds the two lists in step.
        mList.clear();
        mFragments.clear();
        for (int i=0;i<typeBean.getData().getList().size();i++){
            mList.add(typeBean.getData().getList().get(i).getTitle());
            // Each page gets its type's id plus the fixed arguments 3 and -1.
            mFragments.add(ICommunitysFragment.getInstance(typeBean.getData().getList().get(i).getId(), 3, -1));
        }
        if (mList!=null && mList.size()>0){
            mAdapter = new PagerAdapter(getChildFragmentManager(),mList, mFragments);
            vpType.setAdapter(mAdapter);
            // Keeps every page alive: with 4 types the limit is 3, so all 4 fragments stay
            // created; with one type the 0 is below ViewPager's minimum and is raised to 1.
            vpType.setOffscreenPageLimit(mList.size()-1);
            slitab.setViewPager(vpType);
            slitab.setOnTabSelectListener(this);
            slitab.setCurrentTab(0);
        }
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
