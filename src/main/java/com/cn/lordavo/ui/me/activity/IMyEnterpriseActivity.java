/*
 * Shows the user's company profile above a two-page tab pager and a button that opens
 * IAddPositionActivity. initView sets the tab titles, asks IMyEnterprisePresenter for the company
 * data, builds the two fragments and links the ViewPager to the SlidingTabLayout. The company
 * fields are filled in later, when onMyEnterpriseSuccess is called. Both page swipes and tab taps
 * use the same rule: the button is visible only on page 0.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.me.bean.MyEnterpriseBean;
import com.cn.lordavo.ui.me.fragment.MyEnterpriseReceivedFragment;
import com.cn.lordavo.ui.me.fragment.MyEnterpriseReleaseFragment;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class IMyEnterpriseActivity extends IBaseActivity<IMyEnterpriseView, IMyEnterprisePresenter> implements OnTabSelectListener, IMyEnterpriseView {


    @BindView(R.id.avatar)
    CircleImageView avatar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_owner)
    TextView tvCompanyOwner;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_dese)
    TextView tvDese;
    @BindView(R.id.slitab)
    SlidingTabLayout slitab;
    @BindView(R.id.vp_type)
    ViewPager vpType;
    @BindView(R.id.sbtn_next)
    SuperButton sbtn_next;
    /**
     * mList holds the tab titles and mFragments holds the pages. PagerAdapter pairs them by index,
     * so both lists must be the same length and in the same order.
     */
    PagerAdapter mAdapter;
    List<String> mList = new ArrayList<>();
    private List<Fragment> mFragments = new ArrayList<>();


    @Override
    protected IMyEnterprisePresenter createPresenter() {
        return new IMyEnterprisePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enterprise;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("我的企业");
        AddTitleListData();
        // The request runs asynchronously, so the pager below is set up before the company data
        // arrives.
        mPresenter.onMyEnterpriseData();
        // Index 0 is the received-resume fragment and index 1 is the release fragment. Each is
        // created with its own position.
        mFragments.add(MyEnterpriseReceivedFragment.getInstance(0));
        mFragments.add(MyEnterpriseReleaseFragment.getInstance(1));
        mAdapter = new PagerAdapter(getSupportFragmentManager(), mList, mFragments);
        vpType.setAdapter(mAdapter);
        // With two titles this gives an offscreen limit of 1, so the other page stays in memory.
        vpType.setOffscreenPageLimit(mList.size() - 1);//设置缓存页面，当前页面的相邻N个页面都会被缓冲
        // 为ViewPager与SlidTabsLayout设置联动
        slitab.setViewPager(vpType);
        slitab.setOnTabSelectListener(this);
        slitab.setCurrentTab(0);
        // Swipes do not go through onTabSelect, so this listener applies the same page-0 rule to
        // the next button when the user swipes.
        vpType.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (i == 0) {
                    sbtn_next.setVisibility(View.VISIBLE);
                } else {
                    sbtn_next.setVisibility(View.GONE);
                }
            }
            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }


    /**
     * Clearing first keeps repeated calls from adding the titles twice.
     */
    private void AddTitleListData() {
        mList.clear();
        mList.add("发布职位");
        mList.add("收到的简历");
    }

    @Override
    public void onTabSelect(int position) {
        if (position == 0) {
            sbtn_next.setVisibility(View.VISIBLE);
        } else {
            sbtn_next.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTabReselect(int position) {

    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onMyEnterpriseSuccess(MyEnterpriseBean bean) {
        // All fields are read from data.list. The address is made by joining province, city, area
        // and address with no separators between them.
        GlideUtil.ImageLoad(getMe(), bean.getData().getList().getAvatar(), avatar);
        tvCompanyName.setText(bean.getData().getList().getCompany_name());
        tvCompanyOwner.setText("法人: " + bean.getData().getList().getCompany_owner());
        tvDese.setText("简介:  " + bean.getData().getList().getDesc());
        tvAddress.setText("公司地址: " + bean.getData().getList().getProvince() + bean.getData().getList().getCity() + bean.getData().getList().getArea() + bean.getData().getList().getAddress());

    }


    /**
     * Opens IAddPositionActivity with sign set to 1 in the extras.
     */
    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        Bundle b = new Bundle();
        b.putInt("sign", 1);
        $startActivity(IAddPositionActivity.class, b);
    }
}
