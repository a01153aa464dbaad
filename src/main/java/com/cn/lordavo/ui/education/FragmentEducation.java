/*
 * Hosts a two-tab screen in which a sliding tab strip drives a ViewPager whose pages are two child
 * fragments. initView binds the views, fills the title list, and builds the page list in the same
 * order. It then gives both lists to PagerAdapter on the child fragment manager and links the tab
 * strip to the pager. Titles and pages are matched by index, so the two lists must stay the same
 * length and order.
 */
package com.cn.lordavo.ui.education;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cn.lordavo.R;
import com.cn.lordavo.base.BasePresenter;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.education.fragment.IEducationListInformationFragment;
import com.cn.lordavo.ui.education.fragment.IEducationListVideoFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class FragmentEducation extends LazyFragment implements OnTabSelectListener {
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    PagerAdapter mAdapter;
    /**
     * Tab titles. They are matched by index with mFragments, so position 0 is both the first tab
     * label and the first page.
     */
    List<String> mList = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_education;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onUserVisible() {

    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Titles are filled before the adapter is built so the adapter sees both entries. The
        // clear inside keeps a repeated initView from doubling the labels.
        AddTitleListData();
        mFragments.clear();
        mFragments.add(IEducationListInformationFragment.getInstance());
        mFragments.add(IEducationListVideoFragment.getInstance());

        mAdapter = new PagerAdapter(getChildFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With two titles this evaluates to 1, so the page that is not shown stays alive while the
        // user switches tabs.
        vpType.setOffscreenPageLimit(mList.size() - 1);

        // setViewPager comes after setAdapter because the tab strip builds its tabs from the
        // pager's adapter titles.
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        slitab.setCurrentTab(0);
    }

    /**
     * 标题
     * data
     */
    private void AddTitleListData() {
        mList.clear();
        mList.add("资讯");
        mList.add("视频课");
    }

    /**
     * Tab clicks are already handled through the ViewPager link, so nothing extra runs on select
     * or reselect.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }
}
