/*
 * One tab of a paged order list. It reads its tab index from the arguments and turns it into a
 * status code for the presenter request. `pagehttp` holds the paging offset: a pull-to-refresh
 * resets it to 0 and replaces the rows, a load-more sends the offset the last response returned
 * and appends the rows, and the server's offset becomes the next request's starting point. Each
 * row shows one order and its goods in a nested list, and a long press on the address area copies
 * the recipient details to the clipboard. For tabs 0 and 1, each response also posts its `sum` on
 * the RxBus.
 */
package com.cn.lordavo.ui.me.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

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
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.me.activity.IMeAgentOrderPresenter;
import com.cn.lordavo.ui.me.activity.IMeAgentOrderView;
import com.cn.lordavo.ui.me.adapter.MeAgentOrderListAdapter;
import com.cn.lordavo.ui.me.bean.AgentOrderListBean;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.TimeUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the view callbacks that `IMeAgentOrderPresenter` calls when a request finishes.
 */
public class IMeAgentOrderListFragment extends LazyFragment<IMeAgentOrderView, IMeAgentOrderPresenter> implements IMeAgentOrderView{
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    /**
     * Backing list passed to `mAdapter`; it is created in `initView`, and `_onLoadMore` only
     * requests when it is not null.
     */
    List<AgentOrderListBean.DataBean.ListBean.InfoBean> mList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ListAdapter mAdapter;
    /**
     * Shown by the adapter when the first page is empty; tapping it starts a refresh.
     */
    private View notDataView;
    /**
     * Tab position, mapped to a status code in `getListData`; values outside 0 to 4 send no
     * request.
     */
    int index;
    @Override
    protected IMeAgentOrderPresenter createPresenter() {
        return new IMeAgentOrderPresenter();
    }

    /**
     * Use this instead of the constructor; index is also stored in the arguments Bundle, so it
     * survives when the system recreates the fragment.
     */
    public static IMeAgentOrderListFragment getInstance(int i) {
        IMeAgentOrderListFragment mMeOrderListFragment = new IMeAgentOrderListFragment();
        mMeOrderListFragment.index = i;
        Bundle args = new Bundle();
        args.putInt("index", i);
        mMeOrderListFragment.setArguments(args);
        return mMeOrderListFragment;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_orders;
    }

    /**
     * Each time the tab becomes visible to the user, it refreshes from the first page, because
     * `autoRefresh` leads to `_onRefresh`.
     */
    @Override
    protected void onUserVisible() {
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        // Restores the index saved by `getInstance`, and keeps the current field value if the key
        // is absent.
        if (getArguments() != null) {
            index = getArguments().getInt("index", index);
        }
        // Binds the annotated views before the lines below use `recyclerview`.
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.meagent_order_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated with the list's parent for layout params, but not attached (`false`), because
        // the adapter attaches it as the empty view.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });

        mAdapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the address area is registered for child long clicks in `convert`, so this
                // check skips other ids.
                if (view.getId() == R.id.ll_btn_address) {
                    // Builds one text from three fields of the pressed order: recipient name,
                    // recipient phone and address, separated by "; ".
                    String msg = "收货人:" + mAdapter.getItem(position).getRealname() + "; 收货人手机号:" + mAdapter.getItem(position).getMobile() + "; 收货人地址:" + mAdapter.getItem(position).getAddresss();
                    CopyToClipboard(getMe(), msg);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            }
        });
    }
    /**
     * Replaces the system clipboard's main entry with `msg` as plain text, then shows a long toast
     * to confirm.
     */
    public static void CopyToClipboard(Context context, String msg) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("text", msg);
        cmb.setPrimaryClip(mClipData);
        Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
    }
    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts paging at offset 0, which `onAgentOrderListSuccess` treats as
                // "replace the rows".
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
    /**
     * Maps the tab index to the status code sent to the presenter: 0 to 9, 1 to 0, 2 to 1, 3 to 2,
     * 4 to 3. For example, tab 3 requests status 2 from offset `pagehttp` with page size
     * `pageNum`.
     */
    public void getListData() {
        if (index == 0) {
            mPresenter.onAgentOrderListData(9, pagehttp, pageNum);
        } else if (index == 1) {
            mPresenter.onAgentOrderListData(0, pagehttp, pageNum);
        } else if (index == 2) {
            mPresenter.onAgentOrderListData(1, pagehttp, pageNum);
        } else if (index == 3) {
            mPresenter.onAgentOrderListData(2, pagehttp, pageNum);
        } else if (index == 4) {
            mPresenter.onAgentOrderListData(3, pagehttp, pageNum);
        }
    }
    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message, then sends the user back to the login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Ends the pull or load animation even when the request fails, so the layout does not stay
        // in its loading state.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onAgentOrderListSuccess(AgentOrderListBean bean) {
        if (index == 1 || index == 0) {
            // Only tabs 0 and 1 post the total; the event is built with 222 for both of its first
            // two arguments and carries `getSum()`.
            RxBus.getDefault().post(new RxBusBean(222, 222, bean.getData().getList().getSum()));
        }
        // Runs before `pagehttp` is updated, so the helper still sees 0 for a refresh and the old
        // offset for a load-more.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);

        // An offset of 0 means the first page: the rows are replaced, not appended.
        if (pagehttp == 0) {
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                // Saves the server's offset for the next load-more. For example, a first page that
                // returns offset 10 makes the next load-more request from 10 and append its rows.
                pagehttp = bean.getData().getList().getOffset();
                mAdapter.replaceData(bean.getData().getList().getInfo());
            } else {
                // An empty first page leaves `pagehttp` at 0, so a later load-more asks for the
                // first page again.
                mAdapter.replaceData(bean.getData() != null ? bean.getData().getList().getInfo() : new ArrayList<AgentOrderListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages append their rows and move the offset forward to the value the server
            // returned.
            pagehttp = bean.getData().getList().getOffset();
            mAdapter.addData(bean.getData().getList().getInfo());
        }
    }

    /**
     * Binds one order per row; the goods inside each order are shown by a nested list.
     */
    class ListAdapter extends BaseQuickAdapter<AgentOrderListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<AgentOrderListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, AgentOrderListBean.DataBean.ListBean.InfoBean item) {
            // Registers the address area so the child long-click listener set in `initView`
            // receives presses on it.
            helper.addOnLongClickListener(R.id.ll_btn_address);
            // Shows the recipient name and phone in one text, separated by four spaces.
            // `createtime` is narrowed to int before formatting, and both prices are prefixed with
            // a label and the yuan sign.
            helper.setText(R.id.tv_shopname, item.getShopname()).setText(R.id.tv_start, item.getStatus_des()).setText(R.id.tv_realname, item.getRealname() + "    " + item.getMobile())
                    .setText(R.id.tv_address, item.getAddresss()).setText(R.id.tv_sales_name, item.getSales_name())
                    .setText(R.id.tv_createtime, TimeUtils.DataStrM((int) item.getCreatetime()))
                    .setText(R.id.tv_price_all, "总计: ￥ " + item.getSumprice()).setText(R.id.tv_price_all_shi, "实付: ￥ " + item.getGrprice());
            RecyclerView view = helper.getView(R.id.recyclerView);
            // A new layout manager and adapter are created on each bind, so a recycled row shows
            // the goods of the order it is now bound to.
            view.setLayoutManager(new LinearLayoutManager(mContext));
            MeAgentOrderListAdapter adapter = new MeAgentOrderListAdapter(R.layout.meagent_order_list_item_item, item.getGoodslist());
            view.setAdapter(adapter);
        }
    }
}
