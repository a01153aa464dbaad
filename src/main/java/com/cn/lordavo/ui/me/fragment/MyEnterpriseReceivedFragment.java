/*
 * Shows a paged list of received entries in a pull-to-refresh RecyclerView. The user can open an
 * entry for editing, or delete it after a confirmation dialog. initView builds the list and
 * adapter, sends the first request and subscribes to RxBus for reload signals. Refresh and
 * load-more both go through getListData to the shared presenter, which answers through the
 * MyEnterpriseFragmentView callbacks. MyEnterpriseReceivedListSuccess replaces or appends rows and
 * moves the paging offset pagehttp forward, while a delete remembers the tapped row in
 * mItemPosition so MyEnterpriseReceivedDeleteSuccess can drop it once the server confirms.
 */
package com.cn.lordavo.ui.me.fragment;

import android.content.Context;
import android.content.DialogInterface;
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
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.activity.IAddPositionActivity;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReceivedListBean;
import com.cn.lordavo.ui.me.bean.MyEnterpriseReleaseListBean;
import com.cn.lordavo.utils.RxToast;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class MyEnterpriseReceivedFragment extends LazyFragment<MyEnterpriseFragmentView, MyEnterpriseFragmentPresenter> implements MyEnterpriseFragmentView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ListAdapter mAdapter;
    /**
     * Backing list given to the adapter; it is created in initView, so it is null until the view
     * is built, which is what the load-more guard checks.
     */
    List<MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean> mList;
    int index = 0;
    private View notDataView;
    /**
     * Row waiting for a confirmed delete; while it is -1 no delete has been confirmed and
     * MyEnterpriseReceivedDeleteSuccess removes nothing.
     */
    int mItemPosition = -1;
    public static MyEnterpriseReceivedFragment getInstance(int position){
        MyEnterpriseReceivedFragment fragment = new MyEnterpriseReceivedFragment();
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
        // Binding has to come before any use of recyclerview or refreshLayout below, since both
        // stay null until ButterKnife fills them.
        ButterKnife.bind(this,view);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        // mList must already exist here because it is passed as the adapter's initial data.
        mAdapter = new ListAdapter(R.layout.fragment_enterprise_list_item,mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the RecyclerView's parent for its layout params but not attached; it
        // only appears when an empty first page is passed to setEmptyView.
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
                // The whole entry is serialized into the Bundle together with sign 2, so
                // IAddPositionActivity receives the full bean rather than just an id.
                MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 2);
                bundle.putSerializable("bean", bean);
                $startActivity(IAddPositionActivity.class, bundle);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is fetched when the child view is tapped, so the dialog callback
                // deletes by this item's id even if the user confirms later.
                MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                if (view.getId() == R.id.tv_btn_refresh){
                    RxToast.success("刷新");
                }
                if (view.getId() == R.id.tv_btn_delete){
                    SelectDialog.show(getMe(), "提示", "确定要删除吗？", "确认", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The row index is recorded only on confirm, so cancelling leaves any
                            // earlier value in place; the success callback removes this index from
                            // the adapter.
                            mItemPosition = position;
                            mPresenter.MyEnterpriseReceivedDeleteData(bean.getId());
                        }
                    },"取消", new android.content.DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });

                }
            }
        });

        // Starts from the first page; a zero offset tells MyEnterpriseReceivedListSuccess to
        // replace the rows rather than append.
        pagehttp = 0;
        getListData();
        rxBusSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // Reloads from the first page only when both id and sign of the posted
                        // event equal 5551; every other RxBus event on this stream is ignored.
                        if (rxBusBean.getId() == 5551&&rxBusBean.getSign() == 5551){
                            pagehttp = 0;
                            getListData();
                        }
                    }
                });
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
                // Load-more keeps the current pagehttp, which the last successful response set to
                // the server's next offset.
                if (mList != null){
                    getListData();
                }
            }
        });

    }

    /**
     * Sends the current offset pagehttp and page size pageNum; the result arrives later in
     * MyEnterpriseReceivedListSuccess or onError.
     */
    public void getListData() {
        mPresenter.MyEnterpriseReceivedListData(pagehttp,pageNum);
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        // Ends the indicator for the failed request without touching pagehttp, so the next
        // load-more retries the same offset.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void MyEnterpriseReceivedListSuccess(MyEnterpriseReceivedListBean bean) {
        // Called before pagehttp is updated, so finishRefresh gets the offset of the request that
        // just returned.
        RefreshHelper.finishRefresh(refreshLayout,pagehttp);
        // Example: a refresh runs with pagehttp 0; a reply with 10 items and offset 10 replaces
        // the rows and sets pagehttp to 10, so the next load-more asks for offset 10 and appends.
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
            // Load-more takes the next offset from the server and appends; a response with no
            // data leaves the list and offset as they are.
            if (bean.getData() != null) {
                pagehttp = bean.getData().getList().getOffset();
                mAdapter.addData(bean.getData().getList().getInfo());
            }
        }
    }

    @Override
    public void MyEnterpriseReleaseListSuccess(MyEnterpriseReleaseListBean bean) {

    }

    @Override
    public void MyEnterpriseReceivedDeleteSuccess(MessAgeBean bean) {
        // Removes the row remembered when the delete was confirmed; the list is not reloaded from
        // the server.
        if (mItemPosition != -1){
            mAdapter.remove(mItemPosition);
        }
    }

    /**
     * Binds each received entry to the item layout; taps on rows and buttons are handled by the
     * listeners set in initView.
     */
    class ListAdapter extends BaseQuickAdapter<MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

        public ListAdapter(int layoutResId, List<MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyEnterpriseReceivedListBean.DataBean.ListBean.InfoBean item) {
            // The address line joins city, area, work years and education with two spaces between
            // each.
            holder
                    .setText(R.id.tv_job_name,item.getJob_name())
                    .setText(R.id.tv_address,item.getCity()+"  "+item.getArea()+"  "+item.getWorkyear()+"  "+item.getEducation())
                    .setText(R.id.tv_salary,item.getSalary())
            ;
            // Registering these child ids is what lets taps on the delete and refresh buttons
            // reach onItemChildClick.
            holder.addOnClickListener(R.id.tv_btn_delete);
            holder.addOnClickListener(R.id.tv_btn_refresh);
        }
    }
}
