/*
 * Shows notices as a paged list with pull-to-refresh and load-more, and opens
 * INoticesDetailsActivity when a row is tapped. initView builds the list and requests the first
 * page. Refresh resets pagehttp to 0 before requesting, while load-more reuses the current value.
 * INoticesPresenter answers through the INoticesView callbacks here. onNotListSuccess replaces or
 * appends rows depending on whether pagehttp was 0, then stores the offset the server returned as
 * the start of the next request.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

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
import com.cn.lordavo.ui.mall.bean.NotDetailsBean;
import com.cn.lordavo.ui.mall.bean.NotListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/*
消息公告
 */
public class INoticesActivity extends IBaseActivity<INoticesView, INoticesPresenter> implements INoticesView {

    @Override
    protected int provideContentViewId() {
        return R.layout.refresh_recyclerview_bare;
    }
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    private View notDataView;

    ListAdapter mAdapter;
    /**
     * Rows shown by mAdapter. The adapter is built around this list, and later changes go through
     * replaceData and addData.
     */
    List<NotListBean.DataBean.ListBean.InfoBean> mList;

    @Override
    protected INoticesPresenter createPresenter() {
        return new INoticesPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("消息公告");
        mList = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(getMe());
        manager.setOrientation(RecyclerView.VERTICAL);
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        recyclerview.setLayoutManager(manager);
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new ListAdapter(R.layout.notices_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the list's parent only for layout parameters and not attached (false).
        // It becomes the adapter's empty view when a first-page reply has no rows.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view starts a refresh through the refresh layout instead of
                // calling getListData directly.
                refreshLayout.autoRefresh();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                NotListBean.DataBean.ListBean.InfoBean infoBean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                // Only the notice id is passed to the detail screen, under the key "id".
                bundle.putInt("id",infoBean.getId());
                $startActivity(INoticesDetailsActivity.class,bundle);
            }
        });
        // An offset of 0 marks a first-page request. onNotListSuccess later checks this to replace
        // rows rather than append them.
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
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Load-more sends the offset stored from the last successful reply.
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Builds the request map. Empty strings replace a null or empty openid or token, offset is the
     * current pagehttp, and limit is pageNum.
     */
    public void getListData() {
        //  offset 偏移量，第一次请求传0，后面请求，从第二页开始，传返回的offset值
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid", TextUtils.isEmpty(LoginHelper.getOpenid()) ? "" : LoginHelper.getOpenid());
        map.put("token", TextUtils.isEmpty(LoginHelper.getToken()) ? "" : LoginHelper.getToken());
        map.put("offset",pagehttp);
        map.put("limit",pageNum);
        mPresenter.onNotListData(map);
    }


    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // The refresh indicator is finished on failure as well as on success. pagehttp is left
        // unchanged, so a retry asks for the same page.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onNotListSuccess(NotListBean notListBean) {

        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // pagehttp 0 means this reply answers a first-page request. With rows, the server's offset
        // is stored for the next load and the rows replace the old ones. With no data or no rows,
        // the list is replaced by what came back, or by an empty list, and notDataView is shown.
        if (pagehttp == 0) {
            if (notListBean.getData() != null && notListBean.getData().getList().getInfo().size() > 0) {
                pagehttp = notListBean.getData().getList().getOffset();
                mAdapter.replaceData(notListBean.getData().getList().getInfo());
            } else {
                mAdapter.replaceData(notListBean.getData() != null
                        ? notListBean.getData().getList().getInfo()
                        : new ArrayList<NotListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages append their rows and move pagehttp to the offset the server returned.
            pagehttp = notListBean.getData().getList().getOffset();
            mAdapter.addData(notListBean.getData().getList().getInfo());
        }

    }

    @Override
    public void onNotDetailsSuccess(NotDetailsBean notDetailsBean) {

    }


    /**
     * Binds each notice row: the thumbnail is loaded through GlideUtil into goodImg, and the title
     * and detail texts are set.
     */
    class ListAdapter extends BaseQuickAdapter<NotListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
        public ListAdapter(int layoutResId, List<NotListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NotListBean.DataBean.ListBean.InfoBean item) {
            GlideUtil.ImageLoad(mContext,item.getThumb(),helper.getView(R.id.goodImg));
            helper.setText(R.id.title,item.getTitle())
                    .setText(R.id.detail,item.getDetail());
        }

    }

}
