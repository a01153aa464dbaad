/*
 * Lists the training-experience entries of one resume in a paged, pull-to-refresh list and opens
 * the add/edit screen. onResume and pull-to-refresh reset pagehttp to 0 and ask the presenter for
 * a page. The success callback replaces the list for a first page and appends otherwise, storing
 * the server's offset in pagehttp for the next load-more. The add button passes the resume id with
 * sign 1, and tapping a row passes that row's bean with sign 2. Returning from either screen
 * reloads the list through onResume.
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
import com.cn.lordavo.ui.recruit.bean.TrainExperienceListBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ITrainExperienceListActivity extends IBaseActivity<ITrainExperienceView, ITrainExperiencePresenter> implements ITrainExperienceView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    ListAdapter mAdapter;
    List<TrainExperienceListBean.DataBean.ListBean.InfoBean> mList;
    /**
     * The adapter shows this view when the first page comes back empty; tapping it starts a
     * refresh.
     */
    private View notDataView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sbtn_next)
    SuperButton sbtnNext;
    Bundle bundle;
    /**
     * Read from the launching intent and passed both to the list request and to the add screen.
     */
    int resumeid;

    @Override
    protected ITrainExperiencePresenter createPresenter() {
        return new ITrainExperiencePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_experience_list;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to 0 makes the request a first-page load, so entries added, edited or deleted
        // on the other screen replace the old list.
        pagehttp=0;
        getListData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("培训经历");
        bundle=getIntent().getExtras();
        resumeid=bundle.getInt("resumeid");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.experience_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // autoRefresh leads to _onRefresh below, which reloads from offset 0.
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrainExperienceListBean.DataBean.ListBean.InfoBean bean=mAdapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putSerializable("bean",bean);
                // sign 2 puts the add screen into edit mode for this row's bean.
                bundle.putInt("sign",2);
                $startActivity(ITrainExperienceAddActivity.class,bundle);
            }
        });
    }

    @OnClick({R.id.sbtn_next})
    public void onViewClicked() {
        Bundle bundle=new Bundle();
        bundle.putInt("resumeid",resumeid);
        // sign 1 puts the add screen into add mode for this resume.
        bundle.putInt("sign",1);
        $startActivity(ITrainExperienceAddActivity.class,bundle);
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 0;
                getListData();
            }
            @Override
            public void _onLoadMore(RefreshLayout refreshlayout) {
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    public void getListData(){
        // pagehttp and pageNum are page state from the base class. pagehttp is 0 for a first load;
        // otherwise it holds the offset from the previous response.
        mPresenter.onTrainExperienceListData(pagehttp,pageNum,resumeid);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Ends the refresh or load-more indicator before showing the message.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onTrainExperienceListSuccess(TrainExperienceListBean trainExperienceListBean) {
        // Called before pagehttp is overwritten below, so it sees the value the request was made
        // with.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0) {
            // Example: a first page with 10 entries and offset 10 replaces the list and sets
            // pagehttp to 10, and the next load-more requests from 10 and appends. A null data
            // block or an empty list instead clears the list, shows notDataView and leaves
            // pagehttp at 0.
            if (trainExperienceListBean.getData() != null && trainExperienceListBean.getData().getList().getInfo().size()>0) {
                pagehttp=trainExperienceListBean.getData().getList().getOffset();
                mAdapter.replaceData(trainExperienceListBean.getData().getList().getInfo());
            } else {
                if (trainExperienceListBean.getData() != null) {
                    mAdapter.replaceData(trainExperienceListBean.getData().getList().getInfo());
                } else {
                    mAdapter.replaceData(new ArrayList<TrainExperienceListBean.DataBean.ListBean.InfoBean>());
                }
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            pagehttp=trainExperienceListBean.getData().getList().getOffset();
            mAdapter.addData(trainExperienceListBean.getData().getList().getInfo());
        }
    }

    @Override
    public void onTrainExperienceAddSuccess(MessAgeBean messAgeBean) {

    }

    @Override
    public Context _getContext() {
        return null;
    }


    class ListAdapter extends BaseQuickAdapter<TrainExperienceListBean.DataBean.ListBean.InfoBean , BaseViewHolder> {

        public ListAdapter(int layoutResId, List<TrainExperienceListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, TrainExperienceListBean.DataBean.ListBean.InfoBean bean) {
            // The row title is the training name, three spaces, then traintime; the second line
            // shows the organization.
            helper.setText(R.id.jobname_time, bean.getTrainname()+"   "+bean.getTraintime())
                    .setText(R.id.tv_companyname,bean.getOrganization());
        }
    }
}
