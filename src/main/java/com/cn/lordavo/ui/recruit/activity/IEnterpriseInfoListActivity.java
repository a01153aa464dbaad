/*
 * Shows one company's profile header and a paged list of its job posts, for the company_id string
 * passed in the intent extras. initView asks IEnterpriseInfoListPresenter for the profile and the
 * first page of posts. The presenter's callbacks land in onEnterpriseInfoSuccess and
 * onEnterpriseInfoListSuccess. Paging state is the inherited pagehttp offset: pull-to-refresh
 * resets it to 0, each successful response overwrites it with the offset the server returns, and
 * load-more resends it. Tapping a post opens the job details screen with the post id and the
 * company id.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.recruit.bean.EnterpriseInfoBean;
import com.cn.lordavo.ui.recruit.bean.EnterpriseInfoListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IEnterpriseInfoListActivity  extends IBaseActivity<IEnterpriseInfoListView, IEnterpriseInfoListPresenter> implements IEnterpriseInfoListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_avatar)
    CircleImageView imgAvatar;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_company_owner)
    TextView tvCompanyOwner;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    Bundle bundle;
    /**
     * Kept as the raw string from the extras and sent as-is in both requests; it is parsed to int
     * only when opening job details.
     */
    private String company_id;
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_enterprise_info_list;
    }

    @Override
    protected IEnterpriseInfoListPresenter createPresenter() {
        return new IEnterpriseInfoListPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("他的企业");
        // getExtras returns null when the intent carries no extras, so this screen must be started
        // with a bundle holding company_id.
        bundle = getIntent().getExtras();
        company_id = bundle.getString("company_id");
        // The profile request goes out before the list is set up. Both requests are asynchronous,
        // so their callbacks can arrive in either order.
        mPresenter.ononEnterpriseInfoData(company_id);
        mList=new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter=new ListAdapter(R.layout.activity_enterprise_info_list_item,mList);
        recyclerview.setAdapter(mAdapter);

        // Reset before the first load so the reply is treated as a fresh page and replaces the
        // list.
        pagehttp=0;
        getListData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnterpriseInfoListBean.DataBean.ListBean.InfoBean infoBean = mAdapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putInt("jobid",infoBean.getId());
                // Integer.parseInt throws NumberFormatException if company_id is not a decimal
                // integer, so the id passed in must be numeric.
                bundle.putInt("company_id",Integer.parseInt(company_id));
                $startActivityFinish(IRecruitLookforJobDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(final RefreshLayout refreshLayout) {
                pagehttp=0;
                getListData();
            }

            @Override
            public void _onLoadMore(final RefreshLayout refreshLayout) {
                // Load-more resends the offset stored from the last successful response; pagehttp
                // is not advanced here.
                if (mList!=null) {
                    getListData();
                }
            }
        });
    }



    class ListAdapter extends BaseQuickAdapter<EnterpriseInfoListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<EnterpriseInfoListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper,  EnterpriseInfoListBean.DataBean.ListBean.InfoBean intro) {
            // The third line joins province, city and area with no separator, then adds workyear
            // and education each after three spaces, e.g. A, B, C, 3 and D give "ABC   3   D".
            helper.setText(R.id.tv_job_name, intro.getJob_name())
                    .setText(R.id.tv_salary, intro.getSalary())
                    .setText(R.id.tv_address, intro.getProvince() + intro.getCity() + intro.getArea() + "   " + intro.getWorkyear() + "   " + intro.getEducation());

        }
    }
    ListAdapter mAdapter;
    List<EnterpriseInfoListBean.DataBean.ListBean.InfoBean> mList;
    /**
     * Every value must be non-null, because the presenter calls toString on each one. offset comes
     * from pagehttp and limit from the inherited pageNum.
     */
    public void getListData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("company_id",company_id);
        map.put("offset", pagehttp);
        map.put("limit", pageNum);
        mPresenter.ononEnterpriseInfoListData(map);
    }
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // pagehttp is left unchanged on failure, so the next load-more retries the same offset.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onEnterpriseInfoSuccess(   EnterpriseInfoBean intro) {
        GlideUtil.ImageLoad(getMe(),intro.getData().getList().getAvatar(),imgAvatar);
        tvCompanyName.setText(intro.getData().getList().getCompany_name());
        tvCompanyOwner.setText(intro.getData().getList().getCompany_owner());
        // Province, city, area and street address are joined with no separator.
        tvAddress.setText(intro.getData().getList().getProvince()+intro.getData().getList().getCity()+intro.getData().getList().getArea()+intro.getData().getList().getAddress());
        tvDesc.setText("简介："+intro.getData().getList().getDesc());
    }

    @Override
    public void onEnterpriseInfoListSuccess(EnterpriseInfoListBean enterpriseInfoListBean) {
        // Runs before pagehttp is updated, so the helper sees the offset this request was sent
        // with, which is 0 for a refresh.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // the server returns the offset to request next
        if (pagehttp== 0) {
            // Example: a refresh sends offset 0, and the reply holds posts and an offset of 10.
            // pagehttp becomes 10 and the list is replaced, so the next load-more sends offset 10.
            if (enterpriseInfoListBean.getData()!=null&&enterpriseInfoListBean.getData().getList().getInfo().size()>0) {
                pagehttp = enterpriseInfoListBean.getData().getList().getOffset();
                mAdapter.replaceData(enterpriseInfoListBean.getData().getList().getInfo());
            } else {
                // Reached when data is null too, in which case the list is cleared.
                mAdapter.replaceData(enterpriseInfoListBean.getData()!=null ? enterpriseInfoListBean.getData().getList().getInfo() : new ArrayList<EnterpriseInfoListBean.DataBean.ListBean.InfoBean>());
            }
        } else {
            // Later pages are appended rather than replacing the list.
            pagehttp = enterpriseInfoListBean.getData().getList().getOffset();
            mAdapter.addData(enterpriseInfoListBean.getData().getList().getInfo());
        }
    }

    @Override
    public Context _getContext() {
        return null;
    }
}
