/*
 * Shows the balance statement as a paged list with pull-to-refresh and load-more. initView builds
 * the list and its empty view, then fetches the first page; the refresh listener either restarts
 * from offset 0 or asks for the next page. The presenter replies through onDetailedListSuccess,
 * onError or onReLoggedIn. pagehttp, inherited from the base activity, holds the offset for the
 * next request: 0 means the first page, and after each non-empty reply it takes the offset the
 * server returns.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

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
import com.cn.lordavo.ui.me.bean.DetailedListBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/***
 * 余额明细
 */
public class IDetailedListActivity extends IBaseActivity<IDetailedListView, IDetailedListPresenter> implements IDetailedListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ListAdapter mAdapter;
    /**
     * Backing list handed to the adapter when the adapter is created; load-more runs only after
     * this list exists.
     */
    List<DetailedListBean.DataBean.ListBean.InfoBean> mList;
    /**
     * Placeholder shown when the first page comes back empty; tapping it starts a refresh.
     */
    private View notDataView;

    @Override
    protected IDetailedListPresenter createPresenter() {
        return new IDetailedListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_money_detailse;
    }



    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //标题栏
        setTitleBar("余额明细");

        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.money_detailse_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        //没有数据
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Starting at offset 0 makes the first reply replace the rows rather than append to them.
        pagehttp = 0;
        getListData();
    }


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // A pull resets the offset to 0, so the reply replaces the rows instead of adding
                // to them.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                if (mList != null) {
                    // pagehttp keeps the value set by the last reply, so load-more continues from
                    // the server's offset.
                    getListData();
                }
            }
        });
    }


    public void getListData() {
        // pageNum, also inherited, is sent as limit, the number of rows asked for.
        mPresenter.onDetailedListData(pagehttp, pageNum);
    }

    //需要重新登录
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    //网络连接失败，或未知错误
    @Override
    public void onError(String msg) {
        // Ends the refresh state through RefreshHelper, passing the current offset, which is still
        // that of the failed request.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onDetailedListSuccess(DetailedListBean data) {
        // Called before pagehttp changes, so the helper gets the offset that was requested, which
        // is 0 for a refresh.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // An offset of 0 means this reply is the first page, so its rows replace the list;
        // otherwise they are appended.
        if (pagehttp == 0) {
            if (data.getData() != null && data.getData().getList().getInfo().size() > 0) {
                // The next request starts at the offset the server returns; if the server returns
                // 20, the next load-more asks from 20.
                pagehttp = data.getData().getList().getOffset();
                mAdapter.replaceData(data.getData().getList().getInfo());
            } else {
                // An empty first page still replaces the old rows, which clears the list; a new
                // empty list is used when data is null, then the empty view is set.
                mAdapter.replaceData(data.getData() != null ? data.getData().getList().getInfo()
                        : new ArrayList<DetailedListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages read data without a null check and append their rows after the existing
            // ones.
            pagehttp = data.getData().getList().getOffset();
            mAdapter.addData(data.getData().getList().getInfo());
        }
    }

    @Override
    public Context _getContext() {
        return null;
    }

    /**
     * Fills each row with the entry's title, amount and creation time.
     */
    class ListAdapter extends BaseQuickAdapter<DetailedListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<DetailedListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DetailedListBean.DataBean.ListBean.InfoBean item) {
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_money, item.getMoney())
                    .setText(R.id.tv_createtime, item.getCreatetime());
        }
    }

}
