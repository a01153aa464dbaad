/*
 * Shows a paged, pull-to-refresh list of video items and keeps each row's view count current.
 * initView builds the RecyclerView with its ListAdapter and asks the presenter for the first page.
 * The refresh layout's listeners ask for the first page again or for the next one. Results come
 * back through onVideoListSuccess, which replaces or appends rows and stores the server's offset
 * in pagehttp for the next request. Tapping a row remembers it and opens the detail screen, and a
 * later RxBus event raises that row's count by one through a partial rebind.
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
import com.cn.lordavo.ui.education.activity.IEducationVideoDetailsActivity;
import com.cn.lordavo.ui.education.bean.TextListBean;
import com.cn.lordavo.ui.education.bean.VideoListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class IEducationListVideoFragment extends LazyFragment<IEducationListView, IEducationListPresenter> implements IEducationListView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state view given to the adapter when a first page has no rows; tapping it starts a
     * refresh.
     */
    private View notDataView;
    ListAdapter mAdapter;
    /**
     * List the adapter is built with; rows are later changed through the adapter's replaceData and
     * addData rather than directly.
     */
    List<VideoListBean.DataBean.ListBean.InfoBean> mList;
    VideoListBean.DataBean.ListBean.InfoBean infoBean;
    /**
     * num holds the view count and itemPosition the adapter position of the last tapped row, with
     * infoBean as its item; -1 in either means no row is waiting for a count update.
     */
    int num = -1, itemPosition = -1;

    public static IEducationListVideoFragment getInstance() {
        IEducationListVideoFragment fragmentEducationList = new IEducationListVideoFragment();
        return fragmentEducationList;
    }

    @Override
    protected IEducationListPresenter createPresenter() {
        return new IEducationListPresenter();
    }

    @Override
    protected void onUserVisible() {


    }

    @Override
    public void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        mList = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getMe());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.fragment_video_list_item, mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated against the RecyclerView's parent only for layout params (attach is false), so
        // it can be passed to setEmptyView later.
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
                // Remembers the tapped row so the RxBus handler below can bump its count later;
                // only the id goes to the detail screen.
                infoBean = mAdapter.getItem(position);
                num = infoBean.getViewcount();
                itemPosition = position;
                Bundle bundle = new Bundle();
                bundle.putInt("id", infoBean.getId());
                $startActivity(IEducationVideoDetailsActivity.class, bundle);
            }
        });
        // Offset 0 marks a first-page request, which onVideoListSuccess answers by replacing
        // rather than appending rows.
        pagehttp = 0;
        getListData();


        // Bump the view count of the last opened item when event 2002 arrives
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // Only an event whose id and sign are both 2002 is handled; any other
                        // event is ignored.
                        if (rxBusBean.getId() == 2002 && rxBusBean.getSign() == 2002) {
                            // Both markers must have been set by a row tap. For example, tapping
                            // position 3 with count 41 stores num 41; the event sets the item's
                            // count to 42 and sends 42 as the payload, so only the count text
                            // rebinds. Resetting both to -1 stops a repeated event from adding
                            // again.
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
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshlayout) {
                // Pull-down resets the offset so the response replaces the whole list.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshlayout) {
                // Load-more reuses the offset the last response stored, so it fetches the
                // following page.
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.refresh_recyclerview;
    }

    /**
     * Requests one page from the presenter, starting at offset pagehttp with page size pageNum;
     * the answer arrives in onVideoListSuccess or onError.
     */
    public void getListData() {
        mPresenter.onVideoListData(pagehttp, pageNum);
    }


    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Stops the refresh or load-more spinner; pagehttp is left unchanged, so a retry asks for
        // the same page.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onVideoListSuccess(VideoListBean videoListBean) {
        // Ends the spinner using the offset of the request just answered, before pagehttp is moved
        // on.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // Offset 0 means a first page: rows are replaced, and if none came back or data is null
        // the empty view is shown. For example, 10 rows with offset 10 replace the list and set
        // pagehttp to 10, so the next load-more requests from 10.
        if (pagehttp == 0) {
            if (videoListBean.getData() != null) {
                if (videoListBean.getData().getList().getInfo().size() > 0) {
                    pagehttp = videoListBean.getData().getList().getOffset();
                    mAdapter.replaceData(videoListBean.getData().getList().getInfo());
                } else {
                    mAdapter.replaceData(videoListBean.getData().getList().getInfo());
                    mAdapter.setEmptyView(notDataView);
                }
            } else {
                mAdapter.replaceData(new ArrayList<VideoListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // A later page appends its rows and advances the offset to the value the server
            // returned.
            pagehttp = videoListBean.getData().getList().getOffset();
            mAdapter.addData(videoListBean.getData().getList().getInfo());
        }

    }

    @Override
    public void onTextListSuccess(TextListBean textListBean) {

    }


    class ListAdapter extends BaseQuickAdapter<VideoListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {


        public ListAdapter(int layoutResId, List<VideoListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, VideoListBean.DataBean.ListBean.InfoBean item) {

            // The second argument is the visibility flag, so the isvip view shows when getIsvip()
            // is non-zero and is gone when it is 0.
            helper.setGone(R.id.isvip, item.getIsvip() != 0);
            GlideUtil.ImageLoad(mContext, item.getImage(), (ImageView) helper.getView(R.id.image));
            helper.setText(R.id.video_time, item.getVideo_time()).setText(R.id.title, item.getTitle()).setText(R.id.viewcount, String.valueOf(item.getViewcount()));
        }

        /**
         * Payload-aware binding: with no payload the row is fully bound; otherwise the first
         * payload is read as the new view count (the Integer sent by notifyItemChanged above) and
         * only that text is set.
         */
        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position, List<Object> payloads) {
            super.onBindViewHolder(holder, position, payloads);
            if (payloads.isEmpty()) {
                onBindViewHolder(holder, position);
            } else {
                holder.setText(R.id.viewcount, String.valueOf((int) payloads.get(0)));
            }
        }
    }
}
