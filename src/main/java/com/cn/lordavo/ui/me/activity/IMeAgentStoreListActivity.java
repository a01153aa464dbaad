/*
 * Shows a paged list of stores with header totals: either all of the agent's stores or only those
 * of one salesman. initView reads sign and salesid from the launching intent, builds the adapter
 * and sends the first request. Refresh and load-more both go through getListData, which picks the
 * presenter call by sign. onAgentStoreListSuccess fills the totals, replaces or appends rows, and
 * moves the shared pagehttp offset to the value the server returned.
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

public class IMeAgentStoreListActivity extends IBaseActivity<IMeAgentStoreView, IMeAgentStorePresenter> implements IMeAgentStoreView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    List<AgentStoreListBean.DataBean.ListBean.InfoBean> mList;
    MeAgentStoreListAdapter mAdapter;
    private View notDataView;//空界面


    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;

    /**
     * Extras of the launching intent, read once in initView.
     */
    Bundle bundle;
    int sign;
    int salesid = 0;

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

        setTitleBar("我的门店");
        tvTypeName.setText("门店主共有:");

        bundle = getIntent().getExtras();
        // Bundle.getInt returns 0 for a missing key, so a launch without sign or salesid uses the
        // default branch of getListData with salesid 0.
        sign = bundle.getInt("sign");
        salesid = bundle.getInt("salesid");
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new MeAgentStoreListAdapter(R.layout.meagent_store_list_item, mList,sign);
        recyclerview.setAdapter(mAdapter);
        // Inflated with the RecyclerView's parent for layout params only. It is shown as the empty
        // view when the first page is empty, and a tap on it refreshes again.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        // Offset 0 makes the first response replace the rows.
        pagehttp = 0;
        getListData();

    }


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at offset 0; load-more keeps the offset saved by the last
                // success.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshlayout) {
                if (mList != null){
                    getListData();
                }
            }
        });
    }

    /**
     * sign 为 2 时按业务员加载门店列表
     */
    public void getListData() {
        if (sign == 2){
            mPresenter.onAgentStoreListData(pagehttp,pageNum,salesid);
        }else {
            // Any other sign, including the 0 of a missing extra, uses the call without a salesman
            // id.
            mPresenter.onAgentStoreListData(pagehttp,pageNum);
        }

    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Shows the server message and stops the spinner for the offset that failed.
        RxToast.error(msg);
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onAgentStoreListSuccess(AgentStoreListBean data) {
        // The header totals are rewritten from every page's response, not only the first.
        tvAllNum.setText(data.getData().getList().getSum() + "人");
        tvAddNum.setText(data.getData().getList().getToday() + "人");
        // Called before pagehttp changes, so it receives the offset of the request just answered.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // First load or refresh: non-empty rows replace the list and pagehttp takes the returned
        // offset. For example, a returned offset of 20 makes the next load-more ask for 20. An
        // empty page keeps pagehttp at 0 and shows the empty view.
        if (pagehttp == 0){
            if (data.getData() != null && data.getData().getList().getInfo().size() > 0){
                pagehttp = data.getData().getList().getOffset();
                mAdapter.replaceData(data.getData().getList().getInfo());
            }else {
                mAdapter.replaceData(data.getData() != null ? data.getData().getList().getInfo()
                        : new ArrayList<AgentStoreListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        }else {
            // Later pages append their rows and advance the offset.
            pagehttp = data.getData().getList().getOffset();
            mAdapter.addData(data.getData().getList().getInfo());
        }

    }


}
