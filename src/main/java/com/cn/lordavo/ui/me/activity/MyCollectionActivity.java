/*
 * Shows the user's saved collection items in a paged, pull-to-refresh list and lets them select
 * and delete entries. Loading goes through MyCollectionPresenter, which calls back into the
 * MyCollectionView methods here; pagehttp holds the offset for the next request and is reset to 0
 * for a fresh load. The title bar's right button toggles a manage mode, in which rows show
 * selection controls and a bottom panel offers select-all and delete. Selection is tracked three
 * ways that must stay in step: each row's isSelect flag, the counter mTotalSelect and the
 * pipe-terminated id string mAllProductId.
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

public class MyCollectionActivity extends IBaseActivity<MyCollectionView, MyCollectionPresenter> implements MyCollectionView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_my_collection)
    RecyclerView rvMyCollection;
    @BindView(R.id.rl_collection_manage)
    RelativeLayout rlCollectionManage;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    private View notDataView;

    /**
     * Backing list shared with the adapter; it is cleared and refilled in place and never
     * replaced, so the adapter keeps seeing the same list.
     */
    List<MyCollectionBean.DataBean.ListBean.InfoBean> mCollectionList;
    MyCollectionAdapter mMyCollectionAdapter;
    /**
     * True while manage mode is off, meaning the next right-button press will turn it on.
     */
    private boolean isAllVisible = true;
    boolean mAllSelect;
    /**
     * Counts selected rows, and the rule is that it matches the number of ids in mAllProductId.
     */
    int mTotalSelect = 0;
    /**
     * Selected ids, each followed by a pipe: selecting ids 3 then 7 gives "3|7|".
     */
    String mAllProductId = "";
    @Override
    protected MyCollectionPresenter createPresenter() {
        return new MyCollectionPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_collection;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRight("我的收藏", "管理");
        mCollectionList = new ArrayList<>();
        mMyCollectionAdapter = new MyCollectionAdapter(mCollectionList, this);
        rvMyCollection.setLayoutManager(new LinearLayoutManager(this));
        rvMyCollection.setAdapter(mMyCollectionAdapter);
        mMyCollectionAdapter.setListener(new MyCollectionAdapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int position, boolean select) {
                // The adapter reports the new checked state, so the row flag, counter and id
                // string are updated from that state rather than toggled.
                mCollectionList.get(position).isSelect = select;
                mMyCollectionAdapter.notifyItemChanged(position);
                if (select) {
                    mTotalSelect++;
                    mAllProductId = mAllProductId + mCollectionList.get(position).getId() + "|";
                } else {
                    mTotalSelect--;
                    // Prefixing a pipe bounds every id on both sides so only a whole id matches.
                    // With "3|7|" and id 3, "|3|7|" becomes "|7|", and dropping the first
                    // character leaves "7|"; id 3 would not match inside 13.
                    mAllProductId = ("|" + mAllProductId).replace("|" + mCollectionList.get(position).getId() + "|", "|").substring(1);
                }
                // Keeps the select-all box in step: it is checked exactly when the count of
                // selected rows equals the number of loaded rows.
                if (mTotalSelect == mCollectionList.size()) {
                    mAllSelect = true;
                    cbAllSelect.setChecked(true);
                } else {
                    mAllSelect = false;
                    cbAllSelect.setChecked(false);
                }
            }
        });
        // The empty-state view is inflated once and inserted as a sibling of the refresh layout at
        // index 2 of their parent; the load result switches its visibility, and tapping it starts
        // a refresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvMyCollection.getParent(), false);
        ((ViewGroup) refreshLayout.getParent()).addView(notDataView, 2);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
        // Starting at offset 0 makes onMyCollectionSuccess treat the response as a first page and
        // replace the list.
        pagehttp = 0;

        getListData();
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from offset 0 and clears all selection state before
                // reloading, because ids selected from the old list would otherwise still be sent
                // for deletion.
                pagehttp = 0;
                for (MyCollectionBean.DataBean.ListBean.InfoBean infoBean : mCollectionList) {
                    infoBean.isSelect = false;
                }
                mAllProductId = "";
                mTotalSelect = 0;
                mAllSelect = false;
                cbAllSelect.setChecked(false);
                mMyCollectionAdapter.notifyDataSetChanged();
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                if (mCollectionList != null) {
                    getListData();
                }
            }
        });
    }
    public void getListData() {
        // Sends the current offset and the page size; the answer arrives in onMyCollectionSuccess
        // or in one of the error callbacks.
        mPresenter.onMyCollectionList(pagehttp, pageNum);
    }
    @Override
    public void rightClick() {
        // Entering manage mode marks every loaded row visible for selection and shows the bottom
        // panel; leaving it hides both.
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

    @OnClick({R.id.tv_delete, R.id.cb_all_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_delete:
                if (TextUtils.isEmpty(mAllProductId)) {
                    RxToast.showToast("请选择要删除的收藏品");
                } else {
                    // The trailing pipe is cut before sending, so "3|7|" goes out as "3|7". The
                    // selection itself is cleared only in onDeleteSuccess.
                    mPresenter.onDeleteMyCollection(mAllProductId.substring(0, mAllProductId.length() - 1));
                    rlCollectionManage.setVisibility(View.GONE);
                    // Flipping the flag returns to the not-managing state, so the next
                    // right-button press enters manage mode again.
                    isAllVisible = !isAllVisible;
                    top_right_text.setText("管理");
                }
                break;
            case R.id.cb_all_select:
                // Select-all toggles from the tracked mAllSelect rather than the box's own checked
                // state. Selecting all rebuilds the id string from empty, so no id appears twice.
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
                // The box has already toggled itself on click, so it is set explicitly to the
                // tracked flag to keep the two the same.
                cbAllSelect.setChecked(mAllSelect);
                mMyCollectionAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public Context _getContext() {
        return getMe();
    }
    @Override
    public void onError(String errorMsg) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(errorMsg);
    }

    @Override
    public void onReLoggedIn(String messAge) {
        RxToast.error(messAge);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    /**
     * 获取我的收藏成功
     */
    @Override
    public void onMyCollectionSuccess(MyCollectionBean bean) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // Offset 0 means a first page. A non-empty result replaces the list and hides the empty
        // view, while an empty or missing result clears the list and shows the empty view.
        if (pagehttp == 0) {
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                // The next load-more request sends the offset this response returned.
                pagehttp = bean.getData().getList().getOffset();
                notDataView.setVisibility(View.GONE);
                mCollectionList.clear();
                mCollectionList.addAll(bean.getData().getList().getInfo());
            }else {
                mCollectionList.clear();
                notDataView.setVisibility(View.VISIBLE);
            }
        } else {
            // On a later page the offset is read only when a data block is present.
            if (bean.getData() != null) {
                pagehttp = bean.getData().getList().getOffset();
            }
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                mCollectionList.addAll(bean.getData().getList().getInfo());
            }
        }
        // The redraw runs on every path, including the empty one, so cleared rows disappear.
        mMyCollectionAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDeleteSuccess(MessAgeBean bean) {
        // After the server confirms, selection state is reset and a refresh reloads the list from
        // offset 0.
        RxToast.success(bean.getData().getMessage());
        mAllProductId = "";
        mTotalSelect = 0;
        mAllSelect = false;
        cbAllSelect.setChecked(false);
        refreshLayout.autoRefresh();
    }
}
