/*
 * Lists the stores that belong to one salesperson, whose id arrives as the "salesid" int extra.
 * Pages are requested through IMeAgentStorePresenter.onAgentStoreListData using the inherited
 * pagehttp cursor and pageNum. A refresh resets the cursor to 0, and a load-more reuses the offset
 * the server returned last. Every response first fills the header totals, sum and today, and then
 * replaces or appends the rows.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.me.adapter.MeAgentStoreListAdapter;
import com.cn.lordavo.ui.me.bean.AgentStoreListBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

//todo --------------业务员的门店列表------------------
public class IMeAgentSalesmanItemListActivity extends IBaseActivity<IMeAgentStoreView, IMeAgentStorePresenter> implements IMeAgentStoreView {
    MeAgentStoreListAdapter mAdapter;
    List<AgentStoreListBean.DataBean.ListBean.InfoBean> mList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;
    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    /**
     * Empty-state view. It is attached only when the first page has no rows, and tapping it
     * refreshes.
     */
    private View notDataView;
    Bundle bundle;
    /**
     * Salesperson id read from the launching Intent and sent with every page request.
     */
    int salesid;

    @Override
    protected IMeAgentStorePresenter createPresenter() {
        return new IMeAgentStorePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_storerefresh_recyclerview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("Ta的门店");
        tvTypeName.setText("门店主共有:");
        // The launching Intent must carry extras. getInt returns 0 if "salesid" is absent.
        bundle = getIntent().getExtras();
        salesid =bundle.getInt("salesid");
        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new MeAgentStoreListAdapter(R.layout.meagent_store_list_item, mList,1);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the list's parent for layout params but left unattached until
        // setEmptyView.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        //--空状态显示，可以重新加载-----
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Start from the first page before the first request.
        pagehttp = 0;
        //------请求数据-------
        getListData();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // Resetting the cursor makes the response count as a first page, so it replaces
                // the rows.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    public void getListData() {
        // Sends the current cursor, pageNum and the salesperson id. A refresh sends a cursor of 0,
        // and a load-more sends the offset stored by the last success.
        mPresenter.onAgentStoreListData(pagehttp, pageNum, salesid);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onAgentStoreListSuccess(AgentStoreListBean bean) {
        // The header totals are updated on every response, first page or not. For example, a sum
        // of 12 shows as "12人".
        tvAllNum.setText(bean.getData().getList().getSum()+"人");
        tvAddNum.setText(bean.getData().getList().getToday()+"人");
        // Finish while the cursor still holds the value this request used.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0) {
            // For a non-empty first page, the returned offset becomes the next cursor and all rows
            // are replaced.
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                mAdapter.replaceData(bean.getData().getList().getInfo());
            } else {
                // For an empty first page, the rows are cleared and the empty view is shown. The
                // cursor stays 0.
                mAdapter.replaceData(bean.getData() != null ? bean.getData().getList().getInfo()
                        : new ArrayList<AgentStoreListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages append their rows and move the cursor to the returned offset.
            pagehttp = bean.getData().getList().getOffset();
            mAdapter.addData(bean.getData().getList().getInfo());
        }
    }



}
