/*
 * Shows a product header, built from intent extras, above a paged list of that product's reviews
 * loaded through CommentListPresenter. Pull-to-refresh and taps on the empty view reset pagehttp
 * to 0 and reload. Load-more increments pagehttp and requests again. onCommentSuccess replaces the
 * list when pagehttp is 0 and appends otherwise, each time taking the next pagehttp from the
 * server's offset.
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

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.me.adapter.CommentListAdapter;
import com.cn.lordavo.ui.me.bean.CommendListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

//商品评价
public class CommentListActivity extends IBaseActivity<CommentListView, CommentListPresenter> implements CommentListView {

    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    Bundle bundle;
    CommentListAdapter mAdapter;
    private View notDataView;
    List<CommendListBean.DataBean.ListBean> mList;

    String goodsImg;
    String goodsTitle;
    String goodsPrice;
    int goodsid;

    @Override
    protected CommentListPresenter createPresenter() {
        return new CommentListPresenter();
    }

    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        // Ends any running refresh or load-more animation so the layout is not left spinning after
        // a failed request.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onCommentSuccess(CommendListBean bean) {
        RefreshHelper.finishRefresh(refreshLayout,pagehttp);
        // pagehttp 0 marks a first-page load, from initView or a refresh.
        if (pagehttp == 0) {
            // A null data here skips to the else branch, which then shows an empty list.
            if (bean.getData() != null && bean.getData().getList().size() > 0) {
                // The server's offset becomes the next page value. For example, offset "10" sets
                // pagehttp to 10, and the next load-more raises it to 11 before requesting.
                pagehttp = Integer.parseInt(bean.getData().getOffset());
                mList.clear();
                // mList now refers to the list that came back from the server, which is also what
                // the adapter holds.
                mList = bean.getData().getList();
                mAdapter.replaceData(mList);
                mAdapter.notifyDataSetChanged();
            } else {
                // A null data is treated as an empty list, so a refresh that finds nothing still
                // clears the old reviews before the empty view appears.
                mAdapter.replaceData(bean.getData() != null ? bean.getData().getList() : new ArrayList<CommendListBean.DataBean.ListBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages read offset and list without a null check, and Integer.parseInt requires
            // offset to be a decimal string.
            pagehttp = Integer.parseInt(bean.getData().getOffset());
            mAdapter.addData(bean.getData().getList());
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("全部评价");
        bundle = getIntent().getExtras();
        // Expects the goodsid, goodsImg, goodsTitle and goodsPrice extras supplied by the caller.
        goodsid = bundle.getInt("goodsid");
        goodsImg = bundle.getString("goodsImg");
        goodsTitle = bundle.getString("goodsTitle");
        goodsPrice = bundle.getString("goodsPrice");

        GlideUtil.ImageLoad(this, goodsImg, icon);
        title.setText(goodsTitle);
        price.setText(goodsPrice);

        mList = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getMe());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        linearLayoutManager.setSmoothScrollbarEnabled(true);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommentListAdapter(R.layout.s_comment_item, mList, this, 2);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the list's parent only for layout parameters and not attached. It is
        // shown through setEmptyView, and tapping it runs autoRefresh, which calls _onRefresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // Loads the first page at once, without waiting for a pull gesture.
        pagehttp = 0;
        getListData();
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
                // The page value is raised before the request, so a failed load-more still leaves
                // it advanced.
                pagehttp++;
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    //获取评价列表
    public void getListData() {
        // pageNum and pagehttp are inherited fields; the request carries the product id with them.
        mPresenter.onCommentListData(goodsid,pagehttp,pageNum);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_comments;
    }
}
