/*
 * Shows the user's browsing history as a paged list and lets the user select records and delete
 * them in one request. MyFootPrintPresenter loads pages with pagehttp as the offset and pageNum as
 * the limit. The success callback replaces or extends mCollectionList and stores the server's next
 * offset. The right title button toggles a management mode that reveals per-item selection and the
 * select-all/delete bar. Selection lives in three fields that must stay in step, mTotalSelect,
 * mAllProductId and mAllSelect, and both refresh and delete success reset them.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.me.adapter.MyCollectionAdapter;
import com.cn.lordavo.ui.me.bean.MyCollectionBean;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class MyFootPrintActivity extends IBaseActivity<MyFootPrintView, MyFootPrintPresenter> implements MyFootPrintView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.rl_collection_manage)
    RelativeLayout rlCollectionManage;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;


    /**
     * True while management mode is off; rightClick and a successful delete tap flip it.
     */
    private boolean isAllVisible = true;
    private View notDataView;
    List<MyCollectionBean.DataBean.ListBean.InfoBean> mCollectionList;
    MyCollectionAdapter mMyCollectionAdapter;

    /**
     * Number of selected records; it is compared with the list size to decide whether select-all
     * is checked.
     */
    int mTotalSelect = 0;
    String mAllProductId = "";//选中记录的id，以|结尾拼接
    /**
     * Mirrors the select-all checkbox; it is true once every loaded record is selected.
     */
    boolean mAllSelect;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected MyFootPrintPresenter createPresenter() {
        return new MyFootPrintPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRight("我的足迹", "管理");
        mCollectionList = new ArrayList<>();
        mMyCollectionAdapter = new MyCollectionAdapter(mCollectionList, this);
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        rvMyCollection.setAdapter(mMyCollectionAdapter);
        mMyCollectionAdapter.setListener(new MyCollectionAdapter.OnClickListener() {
            @Override
            public void onClickListener(View broView, int position, boolean isSelect) {
                // Stores the choice on the item so the adapter can draw it, then updates the count
                // and the id string to match.
                mCollectionList.get(position).isSelect = isSelect;
                mMyCollectionAdapter.notifyItemChanged(position);
                if (isSelect) {
                    mTotalSelect++;
                    mAllProductId = mAllProductId + mCollectionList.get(position).getId() + "|";
                } else {
                    mTotalSelect--;
                    // Removes one id. Prefixing a bar bounds every id on both sides, so only a
                    // whole id matches. Example, removing 7 from "3|7|9|": "|3|7|9|" becomes
                    // "|3|9|", and dropping the first character leaves "3|9|".
                    mAllProductId = ("|" + mAllProductId).replace("|" + mCollectionList.get(position).getId() + "|", "|").substring(1);
                }
                // Selecting the last unselected record checks select-all; deselecting any record
                // unchecks it.
                mAllSelect = mTotalSelect == mCollectionList.size();
                if (mTotalSelect == mCollectionList.size()) {
                    cbAllSelect.setChecked(true);
                } else {
                    cbAllSelect.setChecked(false);
                }
            }
        });

        // Added below the list; only its visibility is toggled by the success handler.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvMyCollection.getParent(), false);
        ((ViewGroup) refreshLayout.getParent()).addView(notDataView, 2);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        pagehttp = 0;
        getListData();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                pagehttp = 0;
                // The list is about to be replaced, so selection state from the old data is
                // dropped, which keeps delete from sending old ids.
                mAllProductId = "";
                mTotalSelect = 0;
                mAllSelect = false;
                cbAllSelect.setChecked(false);
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                if (mCollectionList != null) getListData();
            }
        });
    }

    public void getListData() {
        mPresenter.onMyFootPrint(pagehttp, pageNum);
    }

    @Override
    public void rightClick() {
        // Entering management mode sets each loaded record's visible flag and shows the bar;
        // leaving clears the flags and hides the bar. The mode flag flips only after the adapter
        // is told to redraw.
        if (isAllVisible) {
            for (MyCollectionBean.DataBean.ListBean.InfoBean infoBean : mCollectionList) {
                infoBean.isVisible = true;
            }
            rlCollectionManage.setVisibility(View.VISIBLE);
            top_right_text.setText("完成");

        } else {
            for (MyCollectionBean.DataBean.ListBean.InfoBean infoBean : mCollectionList) {
                infoBean.isVisible = false;
            }
            rlCollectionManage.setVisibility(View.GONE);
            top_right_text.setText("管理");
        }

        mMyCollectionAdapter.notifyDataSetChanged();
        isAllVisible = !isAllVisible;
    }


    @Override
    public void onError(String msg) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @OnClick({R.id.cb_all_select, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_all_select:
                // Toggles between none and all selected. Selecting all rebuilds the id string from
                // scratch, so records 3 and 7 give "3|7|" and a count of 2.
                if (mAllSelect) {
                    for (int i = 0; i < mCollectionList.size(); i++) {
                        mCollectionList.get(i).isSelect = false;
                    }
                    mAllProductId = "";
                    mTotalSelect = 0;
                } else {
                    mAllProductId = "";
                    for (int i = 0; i < mCollectionList.size(); i++) {
                        mCollectionList.get(i).isSelect = true;
                        mAllProductId = mAllProductId + mCollectionList.get(i).getId() + "|";
                    }
                    mTotalSelect = mCollectionList.size();
                }
                mAllSelect = !mAllSelect;
                // The click has already toggled the checkbox itself; setting it from mAllSelect
                // keeps the view and the flag in agreement.
                cbAllSelect.setChecked(mAllSelect);
                mMyCollectionAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_delete:
                if (TextUtils.isEmpty(mAllProductId)) {
                    RxToast.showToast("请选择要删除的浏览记录");
                } else {
                    // Drops the trailing bar, so "3|7|" is sent as "3|7". Management mode closes
                    // right away, before the server answers.
                    mPresenter.onDeleteMyFootPrint(mAllProductId.substring(0,mAllProductId.length() - 1));
                    rlCollectionManage.setVisibility(View.GONE);
                    isAllVisible = !isAllVisible;
                    top_right_text.setText("管理");
                }
                break;
        }
    }

    @Override
    public void onMyFootPrintListSuccess(MyCollectionBean bean) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // First page: replace the list, or show the empty view when the page is empty. Later pages
        // append and adopt the returned offset, and an empty later page changes nothing.
        if (pagehttp == 0) {
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                notDataView.setVisibility(View.GONE);
                mCollectionList.clear();
                mCollectionList.addAll(bean.getData().getList().getInfo());
            } else {
                mCollectionList.clear();
                notDataView.setVisibility(View.VISIBLE);
            }
        } else {
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                mCollectionList.addAll(bean.getData().getList().getInfo());
            }
        }
        mMyCollectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        // Reload after deleting, with the selection cleared.
        mAllProductId = "";
        mTotalSelect = 0;
        mAllSelect = false;
        cbAllSelect.setChecked(false);
        // Triggers the layout's refresh, which reloads from offset 0 through the refresh listener
        // set in initRefreshLayout.
        refreshLayout.autoRefresh();
    }

    @Override
    public Context _getContext() {
        return null;
    }
}
