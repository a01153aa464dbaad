/*
 * Shows a paged list of resume summaries with pull-to-refresh and load-more, filtered by job name,
 * work years, education and region. initView builds the list and starts the first load;
 * getListData sends the current filters plus pagehttp as the offset to the presenter, and
 * onTListSuccess or onError handles the answer. The filters change only on bus events, while
 * pagehttp is reset to 0 by refreshes and replaced by each reply's offset. Tapping a row opens the
 * details screen with that resume id.
 */
package com.cn.lordavo.ui.recruit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforTalentDetailsActivity;
import com.cn.lordavo.ui.recruit.bean.CustStrBean;
import com.cn.lordavo.ui.recruit.bean.ForObjListBean;
import com.cn.lordavo.ui.recruit.bean.TalentListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

/**
 * 找人才: talent list with the same filters and paging as IRecruitLookforJobFragment.
 */
public class IRecruitLookforTalentFragment extends LazyFragment<IRecruitLookView, IRecruitLookPresenter> implements IRecruitLookView {
    List<TalentListBean.DataBean.ListBean.InfoBean> mList;
    ListAdapter mAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private View notDataView;
    /**
     * Filters start empty and are sent as-is in every request; only a 301 bus event changes them,
     * and they then persist for later refreshes and page loads.
     */
    private String job_name = "";
    private String workyear = "";
    private String education = "";
    private String province = "";
    private String city = "";
    private String area = "";

    public static IRecruitLookforTalentFragment getInstance() {
        return new IRecruitLookforTalentFragment();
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
        recyclerview.setLayoutManager(new LinearLayoutManager(getMe()));
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.fragment_lookfor_talent_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent without attaching, then set on the adapter
        // only when the first page comes back empty.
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
                Bundle b = new Bundle();
                // getItem(position) reads the adapter's current data, so the id matches the tapped
                // row even after replaceData or addData.
                b.putInt("resumeid", mAdapter.getItem(position).getId());
                $startActivity(IRecruitLookforTalentDetailsActivity.class, b);
            }
        });

        // The first load is requested directly with offset 0 rather than through the refresh
        // layout.
        pagehttp = 0;
        getListData();

        rxBusSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // Matches only when id and sign are both 302; the refresh reuses the
                        // current filters.
                        if (rxBusBean.getId() == 302 && rxBusBean.getSign() == 302) {
                            refreshLayout.autoRefresh();
                        }
                        if (rxBusBean.getId() == 301 && rxBusBean.getSign() == 301) {
                            // The cast assumes a 301 event carries a CustStrBean; any other object
                            // throws ClassCastException.
                            CustStrBean bean = (CustStrBean) rxBusBean.getObjBean();
                            job_name = bean.getJob_name();
                            workyear = bean.getWorkyear();
                            education = bean.getEducation();
                            // Only addressSisn equal to 1 applies the event's region; any other
                            // value resets province, city and area to empty strings for later
                            // requests.
                            if (bean.getAddressSisn() == 1) {
                                province = bean.getProvince();
                                city = bean.getCity();
                                area = bean.getArea();
                            } else {
                                province = "";
                                city = "";
                                area = "";
                            }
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
                // A refresh restarts from offset 0, which makes onTListSuccess replace the list
                // instead of appending.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the offset stored from the last reply; if the first page was
                // empty pagehttp is still 0, so the reply replaces the list again.
                getListData();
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
        // offset is pagehttp, either 0 or the last reply's offset, and limit is pageNum.
        hashMap.put("offset", pagehttp);
        hashMap.put("limit", pageNum);
        mPresenter.onTListData(hashMap);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Neither the list nor pagehttp changes on error, so a repeated load-more asks for the
        // same offset.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onForObjListSuccess(ForObjListBean data) {

    }

    @Override
    public void onTListSuccess(TalentListBean data) {
        // finishRefresh runs before pagehttp is updated, so it receives the offset that was
        // requested, 0 for a refresh. The chain through getData().getList().getInfo() expects
        // every level non-null.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0) {
            mAdapter.replaceData(data.getData().getList().getInfo());
            if (data.getData().getList().getInfo().size() > 0) {
                // Worked case: a refresh returns offset 10 with ten items, so the list is replaced
                // and pagehttp becomes 10; the next load-more sends 10, gets offset 20 and
                // appends.
                pagehttp = data.getData().getList().getOffset();
            } else {
                // With an empty first page pagehttp stays 0 and the empty view is shown.
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            pagehttp = data.getData().getList().getOffset();
            mAdapter.addData(data.getData().getList().getInfo());
        }
    }

    //---------------------------------找人才列表适配器----------------------------------------------------------------------------------
    class ListAdapter extends BaseQuickAdapter<TalentListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<TalentListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TalentListBean.DataBean.ListBean.InfoBean item) {
            GlideUtil.ImageLoad(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_avatar));
            // The address is province, city and area joined with no separator; a null part appears
            // as the text null.
            helper.setText(R.id.tv_realname, item.getRealname())
                    .setText(R.id.tv_wantjob, item.getWantjob())
                    .setText(R.id.tv_salary, item.getSalary())
                    .setText(R.id.tv_address, item.getProvince() + item.getCity() + item.getArea())
                    .setText(R.id.tv_workyear, item.getWorkyear())
                    .setText(R.id.tv_education, item.getEducation());
        }
    }
}
