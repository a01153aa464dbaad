/*
 * Shows a paged list of picture-and-text education items in a pull-to-refresh RecyclerView,
 * loading pages through IEducationListPresenter and receiving them on the IEducationListView
 * callbacks. The inherited pagehttp is the offset sent with each request: it is reset to 0 to
 * reload and then replaced by the offset each reply returns. Tapping an item opens its detail
 * screen and remembers the item, and a later RxBus event bumps that row's view count with a
 * payload update instead of a reload.
 */
package com.cn.lordavo.ui.education.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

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
import com.cn.lordavo.ui.education.activity.IEducationInformationDetailsActivity;
import com.cn.lordavo.ui.education.bean.TextListBean;
import com.cn.lordavo.ui.education.bean.VideoListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IEducationListInformationFragment extends LazyFragment<IEducationListView,IEducationListPresenter> implements IEducationListView{

    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    ListAdapter mAdapter;
    List<TextListBean.DataBean.ListBean.InfoBean> mList;
    private View notDataView;
    /**
     * View count of the tapped item at tap time; -1 means no tap is waiting for an update.
     */
    int num = -1;//浏览量
    /**
     * Adapter position of the tapped item, reset to -1 once its count has been updated.
     */
    int itemPosition = -1;//点击索引

    TextListBean.DataBean.ListBean.InfoBean infoBean;

    public static IEducationListInformationFragment getInstance() {
        return new IEducationListInformationFragment();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.refresh_recyclerview;
    }

    @Override
    protected IEducationListPresenter createPresenter() {
        return new IEducationListPresenter();
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.fragment_information_list_item,mList);
        recyclerview.setAdapter(mAdapter);
        // The adapter shows this view when the first page comes back empty; tapping it starts a
        // refresh, which reloads from offset 0.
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
                // The count and position are stored before leaving, so the handler below can
                // update just this row when an event arrives.
                infoBean = mAdapter.getItem(position);
                num = infoBean.getViewcount();
                itemPosition = position;
                Bundle mBundle = new Bundle();
                mBundle.putInt("id",infoBean.getId());
                $startActivity(IEducationInformationDetailsActivity.class, mBundle);
            }
        });
        pagehttp = 0;
        getListData();
        // Only events whose id and sign both equal 2001 count, and only when a tap is recorded.
        // Example: the item at position 3 has 5 views and is tapped, so num is 5. The event sets
        // its count to 6 and calls notifyItemChanged(3, 6), then both markers return to -1, so a
        // repeated event adds nothing.
        rxBusSubscription = RxBus.getDefault()
                .toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean bean) {
                        if ((bean.getId() == 2001) && (bean.getSign() == 2001)) {
                            if (num > -1 && itemPosition > -1) {
                                infoBean.setViewcount(num + 1);
                                mAdapter.notifyItemChanged(itemPosition, num + 1);
                                num = -1;
                                itemPosition = -1;
                            }
                        }
                    }
                });
    }

    @Override
    protected void onUserVisible() {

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
                // Load-more requests the next page with the current pagehttp, which
                // onTextListSuccess has already moved to the offset from the previous reply.
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    public void getListData(){
        mPresenter.onTextListData(pagehttp,pageNum);
    }

    @Override
    public void onVideoListSuccess(VideoListBean beanData) {

    }

    @Override
    public void onTextListSuccess(TextListBean beanData) {
        // finishRefresh receives pagehttp before it is changed below, so it sees the offset of the
        // request that just completed, which is 0 for a reload.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0){
            // On a reload, a non-empty page replaces the list and takes the returned offset; for
            // example, a reply with 10 items and offset 10 makes the next load-more ask for offset
            // 10.
            if (beanData.getData() != null && beanData.getData().getList().getInfo().size() > 0){
                pagehttp = beanData.getData().getList().getOffset();
                mAdapter.replaceData(beanData.getData().getList().getInfo());
            }else {
                // An empty or missing first page still clears the list and sets the empty view;
                // pagehttp stays 0, so a later load-more asks for the first page again.
                mAdapter.replaceData(beanData.getData() != null ? beanData.getData().getList().getInfo()
                        : new ArrayList<TextListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        }else {
            // Later pages are appended, and the reply's offset is kept for the next request.
            pagehttp = beanData.getData().getList().getOffset();
            mAdapter.addData(beanData.getData().getList().getInfo());
        }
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

    class ListAdapter extends BaseQuickAdapter<TextListBean.DataBean.ListBean.InfoBean,BaseViewHolder>{

        public ListAdapter(int layoutResId, List<TextListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, TextListBean.DataBean.ListBean.InfoBean item) {
            GlideUtil.ImageLoad(mContext, item.getImage(),(ImageView) helper.getView(R.id.img_image));
            helper.setText(R.id.tv_title,item.getTitle())
                    .setText(R.id.tv_desc, item.getDesc())
                    .setText(R.id.tv_viewcount, String.valueOf(item.getViewcount()))
                    .setText(R.id.tv_likecount, String.valueOf(item.getLikecount()));
           ImageView img_zan = helper.getView(R.id.img_islike);
            // An islike of 1 shows the filled like icon and any other value the empty one; the VIP
            // badge is visible for any non-zero isvip.
            if (item.getIslike() == 1){
               img_zan.setImageResource(R.drawable.zan_true);
            }else {
                img_zan.setImageResource(R.drawable.zan_false);
            }
            helper.setVisible(R.id.isvip,item.getIsvip()==0? false:true);
        }

        /**
         * Handles partial rebinds. A non-empty payload list carries only the new view count as an
         * Integer, so just tv_viewcount is rewritten; an empty list falls back to the two-argument
         * onBindViewHolder.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if (payloads.isEmpty()){
                onBindViewHolder(holder, position);
            }else {
                holder.setText(R.id.tv_viewcount, String.valueOf((Integer)payloads.get(0)));
            }
        }
    }
}
