/*
 * Shows the paged job-seeking list with pull-to-refresh and load-more, and opens a job's details
 * on tap. Every load builds a filter map from the fields job_name through area plus the inherited
 * paging values pagehttp and pageNum, and passes it to IRecruitLookPresenter.onForObjListData;
 * replies come back through the IRecruitLookView callbacks. pagehttp is the paging cursor: 0 means
 * a fresh load that replaces the rows, and any other value means the next page is appended. RxBus
 * events update the filters and trigger a refresh.
 */
package com.cn.lordavo.ui.recruit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.LazyFragment;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforJobDetailsActivity;
import com.cn.lordavo.ui.recruit.bean.CustStrBean;
import com.cn.lordavo.ui.recruit.bean.ForObjListBean;
import com.cn.lordavo.ui.recruit.bean.TalentListBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

public class IRecruitLookforJobFragment extends LazyFragment<IRecruitLookView, IRecruitLookPresenter> implements IRecruitLookView {
    List<ForObjListBean.DataBean.ListBean.InfoBean> mList;
    ListAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View notDataView;
    /**
     * Filter values sent with every list request; they stay empty strings until a filter event
     * overwrites them.
     */
    private String job_name = "";
    private String workyear = "";
    private String education = "";
    private String province = "";
    private String city = "";
    private String area = "";


    public static IRecruitLookforJobFragment getInstance() {
        IRecruitLookforJobFragment recuitLookPublicFragment = new IRecruitLookforJobFragment();
        return recuitLookPublicFragment;
    }

    @Override
    protected IRecruitLookPresenter createPresenter() {
        return new IRecruitLookPresenter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false); //禁用滑动
        mAdapter = new ListAdapter(R.layout.fragment_lookfor_job_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // The empty view is inflated against the list's parent without attaching it, so the
        // adapter can show it when a first page comes back empty; tapping it starts a refresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's id and company_id are passed under the keys jobid and
                // company_id to the details screen.
                ForObjListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                Bundle b = new Bundle();
                b.putInt("jobid", bean.getId());
                b.putInt("company_id", bean.getCompany_id());
                $startActivity(IRecruitLookforJobDetailsActivity.class, b);
            }
        });

        pagehttp = 0;
        getListData();

        rxBusSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // An event whose id and sign are both 302 only reruns the list with the
                        // current filters.
                        if (rxBusBean.getId() == 302 && rxBusBean.getSign() == 302) {

                            refreshLayout.autoRefresh();
                        }
                        // An event with id and sign 301 carries a CustStrBean of new filters. Job
                        // name, work years and education are always taken from it, while the
                        // address fields are kept only when getAddressSisn() is 1 and otherwise
                        // reset to empty, so an earlier location filter does not linger.
                        if (rxBusBean.getId() == 301 && rxBusBean.getSign() == 301) {
                            CustStrBean bean = (CustStrBean) rxBusBean.getObjBean();
                            job_name = bean.getJob_name();
                            workyear = bean.getWorkyear();
                            education = bean.getEducation();
                            if (bean.getAddressSisn() == 1) {
                                province = bean.getProvince();
                                city = bean.getCity();
                                area = bean.getArea();
                            } else {
                                province = "";
                                city = "";
                                area = "";
                            }
                            // Starting a refresh on the layout, instead of loading here, leaves
                            // the reset of pagehttp to the refresh handler registered in
                            // initRefreshLayout.
                            refreshLayout.autoRefresh();
                        }
                    }
                });

    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_lookfor_list;
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // A refresh resets the cursor to 0, so the reply replaces the rows instead of
                // being appended.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the current pagehttp, which holds the offset returned by the
                // last page.
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    public void getListData() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("job_name", job_name);
        hashMap.put("workyear", workyear);
        hashMap.put("education", education);
        hashMap.put("province", province);
        hashMap.put("city", city);
        hashMap.put("area", area);
        // offset is the paging cursor and limit the page size; the presenter converts both
        // Integers to strings.
        hashMap.put("offset", pagehttp);
        hashMap.put("limit", pageNum);
        mPresenter.onForObjListData(hashMap);

    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
        // On failure the refresh or load-more indicator is finished the same way as on success,
        // and pagehttp is left unchanged, so the same page can be requested again.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onForObjListSuccess(ForObjListBean data) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // The server's has_resume value is broadcast on RxBus with id and sign 300 before the rows
        // are handled.
        RxBus.getDefault().post(new RxBusBean(300, 300, data.getData().getList().getHas_resume()));
        // Worked case: a fresh load with 10 rows and returned offset 10 replaces the list and sets
        // pagehttp to 10; a later load-more sends offset 10, appends the next rows and takes the
        // new offset. A fresh load with no rows clears the list and shows the empty view, and
        // pagehttp stays 0.
        if (pagehttp == 0) {
            if (data.getData() != null && data.getData().getList().getInfo().size() > 0) {
                pagehttp = data.getData().getList().getOffset();
                mAdapter.replaceData(data.getData().getList().getInfo());
            } else {
                mAdapter.replaceData(data.getData().getList().getInfo());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            pagehttp = data.getData().getList().getOffset();
            mAdapter.addData(data.getData().getList().getInfo());
        }

    }

    @Override
    public void onTListSuccess(TalentListBean data) {

    }

    //---------------------------------找工作列表适配器----------------------------------------------------------------------------------
    class ListAdapter extends BaseQuickAdapter<ForObjListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<ForObjListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ForObjListBean.DataBean.ListBean.InfoBean item) {
            helper.setText(R.id.job_name, item.getJob_name())
                    .setText(R.id.salary, item.getSalary())
                    .setText(R.id.company_name, item.getCompany_name())
                    .setText(R.id.province, item.getProvince() + item.getCity() + item.getArea())
                    .setText(R.id.workyear, item.getWorkyear())
                    .setText(R.id.education, item.getEducation())
                    .setText(R.id.welfare, item.getWelfare());
        }
    }
}
