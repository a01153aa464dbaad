/*
 * Lists the work-experience entries of one résumé in a pull-to-refresh RecyclerView. It opens
 * IWorkExperienceAddActivity either to add an entry (sign 1 with resumeid) or to edit a tapped one
 * (sign 2 with the bean). Loading goes through the presenter with the shared pagehttp offset:
 * refresh and onResume reset it to 0, and each successful page stores the server's returned offset
 * for the next load-more. onWorkExperienceListSuccess replaces the data for a first page and
 * appends it otherwise.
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
import com.cn.lordavo.ui.recruit.bean.WorkExperienceListBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IWorkExperienceListActivity extends IBaseActivity<IWorkExperienceView, IWorkExperiencePresenter> implements IWorkExperienceView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.sbtn_next)
    SuperButton sbtnNext;
    /**
     * Empty-state view; tapping it triggers a refresh, which runs _onRefresh.
     */
    private View notDataView;

    ListAdapter mAdapter;
    List<WorkExperienceListBean.DataBean.ListBean.InfoBean> mList;
    Bundle bundle;
    int resumeid;

    @Override
    protected IWorkExperiencePresenter createPresenter() {
        return new IWorkExperiencePresenter();
    }

    /**
     * Reloading from offset 0 on every resume picks up changes made in the add/edit screen after
     * it finishes.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pagehttp = 0;
        getListData();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_experience_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("工作经历");
        bundle = getIntent().getExtras();
        // getExtras() must be non-null and hold "resumeid", which every list request and the add
        // button pass on.
        resumeid = bundle.getInt("resumeid");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.experience_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent without attaching, so it gets layout params.
        // The adapter shows it only after setEmptyView.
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
                WorkExperienceListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable("bean",bean);
                bundle.putInt("sign",2);
                $startActivity(IWorkExperienceAddActivity.class, bundle);
            }
        });

    }


    class ListAdapter extends BaseQuickAdapter<WorkExperienceListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<WorkExperienceListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, WorkExperienceListBean.DataBean.ListBean.InfoBean item) {
            // Each row joins the job name and work time with three spaces and shows the company
            // name separately.
            helper.setText(R.id.jobname_time, item.getJobname() + "   " + item.getWorktime())
                    .setText(R.id.tv_companyname, item.getCompanyname());
        }
    }

    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        Bundle bundle = new Bundle();
        bundle.putInt("resumeid",resumeid);
        bundle.putInt("sign",1);
        $startActivity(IWorkExperienceAddActivity.class, bundle);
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
                // Load-more continues from the offset saved by the last successful page.
                if (mList != null) {
                    getListData();
                }
            }
        });
    }


    public void getListData() {
        // pagehttp and pageNum are base-class fields. pagehttp is 0 for a fresh load and otherwise
        // holds the server offset.
        mPresenter.onWorkExperienceListData(pagehttp, pageNum,resumeid);
    }


    @Override
    public void onError(String message) {
        // Ends the refresh state with the current offset, as the success path does, before the
        // toast.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(message);
    }


    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onWorkExperienceListSuccess(WorkExperienceListBean bean) {
        //刷新成功后调用
        RefreshHelper.finishRefresh(refreshLayout,pagehttp);
        //根据网络请求返回的数据，显示界面
        if (pagehttp == 0) {
            if (bean.getData() != null) {
                if (bean.getData().getList().getInfo().size() > 0) {
                    // The next request starts at the server's offset: an offset of 10 after a
                    // first page means the next load-more calls the presenter with pagehttp 10.
                    pagehttp = bean.getData().getList().getOffset();//偏移量
                    mAdapter.replaceData(bean.getData().getList().getInfo());
                } else {
                    // An empty first page still replaces the old rows, so removed entries
                    // disappear, and then the empty view is shown.
                    mAdapter.replaceData(bean.getData().getList().getInfo());
                    mAdapter.setEmptyView(notDataView);
                }
            } else {
                // Null data clears the list instead of leaving stale rows.
                mAdapter.replaceData(new ArrayList<WorkExperienceListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            //加载更多
            pagehttp = bean.getData().getList().getOffset();
            // The load-more branch dereferences getData() directly and appends the page after the
            // existing rows.
            mAdapter.addData(bean.getData().getList().getInfo());
        }
    }

    /**
     * Not used here; it exists only to satisfy IWorkExperienceView.
     */
    @Override
    public void onWorkExperienceAddSuccess(MessAgeBean bean) {

    }
}
