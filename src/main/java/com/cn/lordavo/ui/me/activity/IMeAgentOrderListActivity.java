/*
 * Shows a paged, pull-to-refresh list of orders with one row per shop, and each row holds a nested
 * list of that shop's goods. The inherited pagehttp is the paging cursor: 0 marks a first page.
 * After each successful response, pagehttp is set to the offset the server returns. A refresh
 * resets the cursor to 0 and calls getListData. A load-more calls getListData with the current
 * cursor. Results arrive through the IMeAgentOrderView callbacks: a first page replaces the rows
 * and later pages are appended.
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
import com.cn.lordavo.ui.me.adapter.MeAgentOrderListAdapter;
import com.cn.lordavo.ui.me.bean.AgentOrderListBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

//todo --------------订单列表------------------
public class IMeAgentOrderListActivity extends IBaseActivity<IMeAgentOrderView, IMeAgentOrderPresenter> implements IMeAgentOrderView {
    /**
     * Built over mList in initView. replaceData and addData on it change the rows that are shown.
     */
    ListAdapter mAdapter;
    List<AgentOrderListBean.DataBean.ListBean.InfoBean> mList;
    /**
     * Empty-state view. It is inflated once and attached to the adapter when a first page comes
     * back with no rows.
     */
    private View notDataView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @Override
    protected IMeAgentOrderPresenter createPresenter() {
        return new IMeAgentOrderPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.refresh_recyclerview_bare;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("订单管理");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.meagent_order_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent for layout params but not attached (false).
        // The adapter shows it later through setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        //--空状态显示，可以重新加载-----
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view asks the refresh layout to refresh, which is the same
                // path as a pull-down.
                refreshLayout.autoRefresh();
            }
        });
        // Start from the first page before the first request.
        pagehttp = 0;
        //------请求数据-------
        getListData();
    }

    public void getListData() {

    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor makes the next response count as a first page, so it
                // replaces the rows instead of appending.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Load-more reuses the current pagehttp, which the last success set to the
                // server's returned offset.
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Makes the same RefreshHelper.finishRefresh call as the success path, passing the
        // unchanged cursor.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onAgentOrderListSuccess(AgentOrderListBean bean) {
        // finishRefresh receives pagehttp before it is updated, which is the value this request
        // used.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // A pagehttp of 0 means this response answers a refresh or the first load.
        if (pagehttp == 0) {
            // For a non-empty first page, the server's offset becomes the next cursor and all rows
            // are replaced. For example, an offset of 10 makes the next load-more start from 10.
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                mAdapter.replaceData(bean.getData().getList().getInfo());
            } else {
                // For an empty first page, the rows are cleared with the empty info list, or with
                // a new list when data is null, and the empty view is shown. pagehttp stays 0, so
                // a load-more asks for the first page again.
                mAdapter.replaceData(bean.getData() != null ? bean.getData().getList().getInfo()
                        : new ArrayList<AgentOrderListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages append their rows and move the cursor to the returned offset.
            pagehttp = bean.getData().getList().getOffset();
            mAdapter.addData(bean.getData().getList().getInfo());
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    //todo----------订单列表中每个商户下的商品子列表------------
    class ListAdapter extends BaseQuickAdapter<AgentOrderListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<AgentOrderListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, final AgentOrderListBean.DataBean.ListBean.InfoBean bean) {
            // Each shop row shows the shop name and status text, then builds its own inner list of
            // goods.
            helper.setText(R.id.tv_shopname, bean.getShopname()).setText(R.id.tv_start, bean.getStatus_des());
            RecyclerView recyclerview = helper.getView(R.id.recyclerView);
            // A new layout manager and a new MeAgentOrderListAdapter are created on every bind.
            // This way a recycled row is fully rebound to the current shop's goods.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerview.setLayoutManager(linearLayoutManager);
            MeAgentOrderListAdapter mAdapter = new MeAgentOrderListAdapter(R.layout.meagent_order_list_item_item, bean.getGoodslist());
            recyclerview.setAdapter(mAdapter);
        }
    }
}
