/*
 * Shows one resume's education entries in a pull-to-refresh list and opens the add/edit screen
 * from the next button or from a tapped row. initView reads resumeid from the launching intent,
 * getListData sends it with the current offset to the presenter, and the presenter answers through
 * the view callbacks below. pagehttp is the shared paging cursor: refresh and onResume reset it to
 * 0, and each successful page stores the server's returned offset there for the next load-more.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.recruit.bean.EducationDataListBean;
import com.cn.lordavo.ui.recruit.bean.EducationExperienceListBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育经历列表
 */
public class IEducationExperienceListActivity extends IBaseActivity<IEducationExperienceView, IEducationExperiencePresenter> implements IEducationExperienceView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sbtn_next)
    SuperButton sbtnNext;


    /**
     * Extras of the launching intent; initView expects a "resumeid" int here, and an intent with
     * no extras makes the read in initView throw.
     */
    Bundle bundle;
    int resumeid;

    ListAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; pages then arrive through the adapter's replaceData and
     * addData.
     */
    List<EducationExperienceListBean.DataBean.ListBean.InfoBean> mList;

    /**
     * Shown by the adapter when the first page comes back empty; tapping it retries the load.
     */
    private View notDataView;

    @Override
    protected IEducationExperiencePresenter createPresenter() {
        return new IEducationExperiencePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_experience_list;
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
        setTitleBar("教育经历");
        this.bundle = getIntent().getExtras();
        resumeid = this.bundle.getInt("resumeid");

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.experience_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent only for layout params (attach is false); it
        // is attached later as the adapter's empty view.
        notDataView = this.getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh starts the layout's refresh, which runs _onRefresh and reloads from
                // offset 0.
                refreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EducationExperienceListBean.DataBean.ListBean.InfoBean dataBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean", dataBean);
                // Editing path: hands over the whole tapped entry with sign 2, while the next
                // button passes only resumeid with sign 1.
                bundle.putInt("sign", 2);
                $startActivity(IEducationExperienceAddActivity.class, bundle);
            }
        });

    }

    class ListAdapter extends BaseQuickAdapter<EducationExperienceListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<EducationExperienceListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, EducationExperienceListBean.DataBean.ListBean.InfoBean item) {

            // Subject and school time share one text view, separated by three spaces; the school
            // name goes into the other view.
            helper.setText(R.id.jobname_time, item.getSubject() + "   " + item.getSchooltime())
                    .setText(R.id.tv_companyname, item.getSchoolname());
        }
    }

    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("resumeid", resumeid);
        bundle.putInt("sign", 1);
        $startActivity(IEducationExperienceAddActivity.class, bundle);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // Pull-down restarts paging at offset 0 so the success handler replaces the list
                // instead of appending to it.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                if (mList != null) {
                    // Load-more reuses pagehttp, which already holds the offset returned by the
                    // last successful page.
                    getListData();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from the start on every resume, so changes made on the add/edit screen appear
        // when the user comes back.
        pagehttp = 0;
        getListData();
    }
    public void getListData(){
        // pagehttp is sent as the offset and pageNum as the limit; resumeid limits the query to
        // this resume.
        mPresenter.onEducationExperienceListData(pagehttp, pageNum, resumeid);
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Reached when the reply's data status is -1: shows the server message, then sends the
        // user to the login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Ends the refresh or load-more indicator on failure too, so the layout does not keep
        // spinning.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onEducationExperienceListSuccess(EducationExperienceListBean educationExperienceListBean) {
        // Finishes the indicator with the offset of the request just answered, before pagehttp is
        // overwritten below.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // Offset 0 marks a refresh, so the page replaces the list; any other offset appends the
        // page.
        if (pagehttp == 0) {
            if (educationExperienceListBean.getData() != null && educationExperienceListBean.getData().getList().getInfo().size() > 0) {
                // The server's offset becomes the cursor for the next load-more request.
                pagehttp = educationExperienceListBean.getData().getList().getOffset();
                mAdapter.replaceData(educationExperienceListBean.getData().getList().getInfo());
            } else {
                // A missing data block shows an empty list.
                mAdapter.replaceData(educationExperienceListBean.getData() != null ? educationExperienceListBean.getData().getList().getInfo()
                        : new ArrayList<EducationExperienceListBean.DataBean.ListBean.InfoBean>());
                // Set only on this empty-first-page path, so the placeholder shows whenever a
                // refresh returns nothing.
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Appended pages also move the cursor to the server's offset.
            pagehttp = educationExperienceListBean.getData().getList().getOffset();
            mAdapter.addData(educationExperienceListBean.getData().getList().getInfo());
        }

    }

    /**
     * Left empty: this screen only issues the list request, so the add and education-list
     * callbacks have nothing to do here.
     */
    @Override
    public void onEducationExperienceAddSuccess(MessAgeBean messAgeBean) {

    }

    @Override
    public void onEducationListSuccess(EducationDataListBean educationDataListBean) {

    }
}
