/*
 * Shows a paged two-column product grid with a search box. Submitting a non-blank query from the
 * keyboard opens ISearchListActivity, and tapping a product opens its details. Pages are requested
 * through ISearchPresenter using the inherited pagehttp offset and pageNum size. A pagehttp of 0
 * marks a first page, whose response replaces the list; any other offset appends. After each page,
 * pagehttp takes the offset the server returns, which the next load-more request sends back.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.mall.adapter.CommodityAdapter;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.HomePageListBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 搜索
 * */
public class ISearchActivity extends IBaseActivity<ISearchView,ISearchPresenter> implements ISearchView{

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Backing list handed to the adapter at construction; later changes go through the adapter's
     * replaceData and addData.
     */
    List<HomePageListBean.DataBean.ListBean.InfoBean> mList;
    CommodityAdapter mAdapter;
    private View notDataView;


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected ISearchPresenter createPresenter() {
        return new ISearchPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mList = new ArrayList<>();

        recyclerview.setLayoutManager(new GridLayoutManager(getMe(), 2));
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommodityAdapter(R.layout.fragment_mall_list_item,mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated against the list's parent without attaching it, so it can be given to the
        // adapter as the empty view; tapping it starts a refresh, which reloads from offset 0.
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
                // Only the item's id is passed on, under the key goodsid.
                HomePageListBean.DataBean.ListBean.InfoBean bean = mAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsid",bean.getId());
                $startActivity(ICommodityDetailsActivity.class,bundle);

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String search = "";
                // Only the search action is handled, and false is returned in every case, so the
                // editor's default action handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search = etSearch.getText().toString().trim();
                    // A query that is blank after trimming, such as three spaces, opens nothing.
                    if (TextUtils.isEmpty(search))
                        return false;
                    etSearch.clearFocus();
                    if(!TextUtils.isEmpty(search)){
                        //隐藏软键盘
                        hideKeyboard(etSearch);
                        Bundle bundle = new Bundle();
                        bundle.putString("key",search);
                        // sign is always 1 for searches started from this screen.
                        bundle.putInt("sign",1);
                        $startActivity(ISearchListActivity.class,bundle);
                    }
                }
                return false;
            }
        });
        // Resetting the offset makes the response count as a first page, so it replaces the list
        // instead of being appended.
        pagehttp = 0;
        getListData();
    }

    @OnClick({R.id.left_back, R.id.tv_btn_cancel})
    public void onViewClicked(View view) {
        // Back and cancel behave the same: the keyboard is hidden before the screen closes.
        switch (view.getId()) {
            case R.id.left_back:
                hideKeyboard(etSearch);
                finish();
                break;
            case R.id.tv_btn_cancel:
                hideKeyboard(etSearch);
                finish();
                break;
        }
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
                // Load more sends the current pagehttp, which already holds the offset returned
                // with the last page.
                if(mList!=null){
                    getListData();
                }
            }
        });


    }

    public void getListData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("openid",TextUtils.isEmpty(LoginHelper.getOpenid())?"":LoginHelper.getOpenid());
        map.put("token",!TextUtils.isEmpty(LoginHelper.getToken())? LoginHelper.getToken():"");
        map.put("offset",pagehttp);
        map.put("limit",pageNum);
        mPresenter.onHomePageListData(map);
    }

    @Override
    public void onError(String msg) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        Toast.makeText(ISearchActivity.this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onReLoggedIn(String msg) {

    }

    @Override
    public void onHomePageListSuccess(HomePageListBean bean) {
        // pagehttp is passed before it is updated, so the helper sees 0 for a refresh and the
        // previous offset for a load more.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0) {
            // Example: a first request with offset 0 whose reply holds ten items and offset 10
            // stores 10, so the next load more asks for offset 10. An empty first page instead
            // clears the list and shows notDataView.
            if (bean.getData() != null && bean.getData().getList().getInfo().size() > 0) {
                pagehttp = bean.getData().getList().getOffset();
                mAdapter.replaceData(bean.getData().getList().getInfo());
            }else{
                mAdapter.replaceData(bean.getData() != null ? bean.getData().getList().getInfo() : new ArrayList<HomePageListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages are appended even when empty, and the offset still moves to the server's
            // value.
            pagehttp = bean.getData().getList().getOffset();
            mAdapter.addData(bean.getData().getList().getInfo());
        }
    }

    /**
     * The type, brand and keyword callbacks of ISearchView are not used by this screen and do
     * nothing.
     */
    @Override
    public void onGoodsTypeListSuccess(GoodsTypeListBean bean) {

    }

    @Override
    public void onGoodsTypeListSuccess(GoodsTypeListToBean bean) {

    }

    @Override
    public void onTypeBrandListSuccess(TypeBrandListBean bean) {

    }

    @Override
    public void onSearchKeySuccess(HomePageListBean bean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
