/*
 * Shows a paged list of released entries in a pull-to-refresh RecyclerView and opens a detail
 * screen for the tapped entry. initView builds the adapter and requests the first page.
 * Pull-to-refresh resets the offset pagehttp to 0 and load-more reuses it, both through
 * getListData and the shared presenter. MyEnterpriseReleaseListSuccess replaces the rows on a
 * first page, appends on later pages and takes the next offset from the server, while onError only
 * ends the indicator and shows the message. There is no delete action and no RxBus reload here.
 */
package com.cn.lordavo.ui.me.fragment;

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
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReceivedListBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReleaseListBean;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforTalentDetailsActivity;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyEnterpriseReleaseFragment extends LazyFragment<MyEnterpriseFragmentView, MyEnterpriseFragmentPresenter> implements MyEnterpriseFragmentView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ListAdapter mAdapter;
    /**
     * Backing list passed to the adapter; it is null until initView runs, which is what the
     * load-more guard checks.
     */
    List<MyEnterpriseReleaseListBean.DataBean.ListBean.InfoBean> mList;
    int index = 0;
    private View notDataView;
    public static MyEnterpriseReleaseFragment getInstance(int position){
        MyEnterpriseReleaseFragment fragment = new MyEnterpriseReleaseFragment();
        fragment.index = position;
        return fragment;
    }

    @Override
    protected MyEnterpriseFragmentPresenter createPresenter() {
        return new MyEnterpriseFragmentPresenter();
    }

    @Override
    protected void onUserVisible() {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.refresh_recyclerview;
    }
    @Override
    public void initView(View view) {
        super.initView(view);
        // Must run before recyclerview and refreshLayout are used, since they are null until
        // bound.
        ButterKnife.bind(this,view);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.fragment_enterprise_release_list_item,mList);
        recyclerview.setAdapter(mAdapter);
        // Kept detached and installed through setEmptyView only when the first page has no rows;
        // tapping it asks refreshLayout for a refresh.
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
                MyEnterpriseReleaseListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // The detail screen receives just the entry's id under the key resumeid, not the
                // whole bean.
                bundle.putInt("resumeid", bean.getId());
                $startActivity(IRecruitLookforTalentDetailsActivity.class, bundle);
            }
        });

        // A zero offset makes the success callback treat the reply as a first page and replace the
        // rows.
        pagehttp = 0;
        getListData();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Reuses pagehttp as last set by the server, so each load-more asks for the next
                // slice.
                if (mList != null){
                    getListData();
                }
            }
        });

    }

    public void getListData() {
        // Results come back through MyEnterpriseReleaseListSuccess or onError.
        mPresenter.MyEnterpriseReleaseListData(pagehttp,pageNum);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        // pagehttp is left as it is on failure, so a later load-more retries the same offset.
        RefreshHelper.finishRefresh(refreshLayout,pagehttp);
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void MyEnterpriseReleaseListSuccess(MyEnterpriseReleaseListBean bean) {
        // Runs before pagehttp changes, so it receives the offset that was requested.
        RefreshHelper.finishRefresh(refreshLayout,pagehttp);
        // Example: a refresh at offset 0 that returns 20 rows with offset 20 replaces the list and
        // sets pagehttp to 20; the next load-more sends 20 and appends.
        if (pagehttp ==0) {
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                mAdapter.replaceData(bean.getData().getList().getInfo());
            } else {
                if (bean.getData() != null) {
                    mAdapter.replaceData(bean.getData().getList().getInfo());
                } else {
                    mAdapter.replaceData(new ArrayList<>());
                }
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Appending pages skip a response without data, like the first-page branch.
            if (bean.getData() != null) {
                pagehttp = bean.getData().getList().getOffset();
                mAdapter.addData(bean.getData().getList().getInfo());
            }
        }
    }

    @Override
    public void MyEnterpriseReceivedListSuccess(MyEnterpriseReceivedListBean bean) {

    }

    @Override
    public void MyEnterpriseReceivedDeleteSuccess(MessAgeBean bean) {

    }

    /**
     * Binds each released entry to its row; no child click targets are registered, so only
     * whole-row taps are handled.
     */
    class ListAdapter extends BaseQuickAdapter<MyEnterpriseReleaseListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<MyEnterpriseReleaseListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyEnterpriseReleaseListBean.DataBean.ListBean.InfoBean item) {
            // The first text joins the wanted job, work years and education with two spaces
            // between each.
            holder
                    .setText(R.id.tv_wantjob,item.getWantjob()+"  "+item.getWorkyear()+"  "+item.getEducation())
                    .setText(R.id.tv_realname,item.getRealname())
                    .setText(R.id.tv_salary,item.getSalary())
                    .setText(R.id.tv_puttime,item.getPuttime())
            ;
        }
    }
}
