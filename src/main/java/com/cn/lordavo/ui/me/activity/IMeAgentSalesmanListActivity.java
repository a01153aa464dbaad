/*
 * Shows the agent's salesmen with header totals and pages through the server by offset. initView
 * sets up the RecyclerView and adapter, then sends the first request. Pull-to-refresh and
 * load-more both call getListData, which asks the presenter for a page at the current pagehttp
 * offset. The presenter answers through the IMeAgentSalesmanView callbacks.
 * onAgentSalesmanListSuccess fills the totals, replaces or appends rows, then moves pagehttp to
 * the offset the server returned. pagehttp and pageNum come from the base activity and are shared
 * by every request this screen makes.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.cn.lordavo.ui.me.bean.AgentSalesmanListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class IMeAgentSalesmanListActivity extends IBaseActivity<IMeAgentSalesmanView, IMeAgentSalesmanPresenter> implements IMeAgentSalesmanView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Created once in initView and handed to the adapter; load-more only runs while it is
     * non-null.
     */
    List<AgentSalesmanListBean.DataBean.ListBean.InfoBean> mList;
    ListAdapter mAdapter;
    private View notDataView;//空界面


    @BindView(R.id.tv_all_num)
    TextView tvAllNum;
    @BindView(R.id.tv_add_num)
    TextView tvAddNum;
    @BindView(R.id.tv_type_name)
    TextView tvTypeName;



    @Override
    protected IMeAgentSalesmanPresenter createPresenter() {
        return new IMeAgentSalesmanPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_me_storerefresh_recyclerview;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        setTitleBar("业务员管理");
        tvTypeName.setText("业务员共有:");
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.meagent_salesman_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent only for layout params (not attached). It
        // becomes the adapter's empty view when the first page has no rows.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view starts the layout's refresh, so an empty first page can
                // be retried.
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The tapped row's id goes to the next screen under the key "salesid".
                bundle.putInt("salesid", mAdapter.getItem(position).getId());
                $startActivity(IMeAgentSalesmanItemListActivity.class,bundle);
            }
        });

        // Offset 0 makes the first response replace the rows instead of appending.
        pagehttp = 0;
        getListData();

    }


    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at offset 0, so the success handler replaces the rows;
                // load-more keeps the offset saved by the last success.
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

    public void getListData() {
        // pagehttp is sent as the offset and pageNum as the page size.
        mPresenter.onAgentSalesmanListData(pagehttp,pageNum);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Stops the refresh or load-more spinner for the request that failed, then shows the
        // message.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onAgentSalesmanListSuccess(AgentSalesmanListBean data) {
        // Runs before pagehttp is moved, so RefreshHelper receives the offset of the request that
        // just returned.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        tvAllNum.setText(data.getData().getList().getSum() + "人");
        tvAddNum.setText(data.getData().getList().getToday() + "人");
        // Offset 0 means a first load or refresh, so rows are replaced. For example, if the server
        // answers offset 0 with rows and an offset of 20, pagehttp becomes 20 and the next
        // load-more asks for 20 and appends.
        if (pagehttp == 0){
            if (data.getData() != null && data.getData().getList().getInfo().size() > 0){
                pagehttp = data.getData().getList().getOffset();
                mAdapter.replaceData(data.getData().getList().getInfo());
            }else {
                mAdapter.replaceData(data.getData() != null ? data.getData().getList().getInfo()
                        : new ArrayList<AgentSalesmanListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        }else {
            // Later pages append their rows and advance the offset to the value the server
            // returned.
            pagehttp = data.getData().getList().getOffset();
            mAdapter.addData(data.getData().getList().getInfo());
        }
    }


    /**
     * Binds one salesman per row: avatar, name, mobile, order count as text, and order amount
     * prefixed with ¥.
     */
    class ListAdapter extends BaseQuickAdapter<AgentSalesmanListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<AgentSalesmanListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, AgentSalesmanListBean.DataBean.ListBean.InfoBean item) {
            GlideUtil.ImageLoad(mContext,item.getAvatar(),(ImageView)helper.getView(R.id.img_avatar));
            helper.setText(R.id.tv_name, item.getName())
                    .setText(R.id.tv_mobile, item.getMobile())
                    .setText(R.id.tv_ordernum, String.valueOf(item.getOrdernum()))
                    .setText(R.id.tv_orderprice, "\u00a5" + item.getOrderprice());
        }
    }



}
