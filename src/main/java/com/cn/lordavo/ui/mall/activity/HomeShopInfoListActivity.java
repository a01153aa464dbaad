/*
 * Shows a searchable, filterable two-column product grid and pages it through a presenter.
 * initView reads the "type" extra, builds the product grid and the three category grids, and asks
 * for the first page. Refresh, load-more, keyboard search, the price-order buttons and the brand
 * and category panels all end in getListData, which sends the shared filter fields (key, isprice,
 * brandID, categoryID) and the pagehttp offset to the presenter. Results return through the view
 * callbacks: product pages replace or extend the grid, the brand list fills a tag flow, and the
 * category lists fill the tiered grids. pagehttp is set to 0 before a fresh query and taken from
 * the server's offset after each page, so those two steps must stay in that order.
 */
package com.cn.lordavo.ui.mall.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.mall.adapter.SearchTypeOneAdapter;
import com.cn.lordavo.ui.mall.adapter.SearchTypeThreeAdapter;
import com.cn.lordavo.ui.mall.adapter.SearchTypeToAdapter;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.HomeShopInfoListBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HomeShopInfoListActivity extends IBaseActivity<HomeShopInfoListView, HomeShopInfoListPresenter> implements HomeShopInfoListView {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_isprice)
    TextView tvIsprice;
    @BindView(R.id.tv_brand)
    TextView tvStrBrand;
    @BindView(R.id.tv_btn_isprice)
    TextView tvbtnisprice;
    @BindView(R.id.img_top)
    ImageView imgTop;
    @BindView(R.id.img_buttom)
    ImageView imgButtom;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_brand)
    TagFlowLayout rvBrand;
    @BindView(R.id.rv_type)
    RecyclerView rvType;
    @BindView(R.id.rv_type2)
    RecyclerView rvType2;
    @BindView(R.id.rv_type3)
    RecyclerView rvType3;
    @BindView(R.id.layout_brand_list)
    LinearLayout layoutBrandList;
    @BindView(R.id.layout_type_list)
    LinearLayout layoutTypeList;
    @BindView(R.id.tv_type)
    TextView tvStrType;
    @BindView(R.id.ll_type)
    LinearLayout ll_type;

    /**
     * Handed to mAdapter when it is built; load-more in initRefreshLayout only checks that it is
     * non-null.
     */
    List<HomeShopInfoListBean.DataBean.ListBean.InfoBean> mList;
    CommodityAdapter mAdapter;
    private View notDataView;
    TagAdapter tagAdapter;
    TextView tvBrand;
    /**
     * Index of the last tapped brand tag, -1 when none; sbtn_reset uses it to find the tag view to
     * uncheck.
     */
    int brandPosition = -1;
    SearchTypeOneAdapter typeOneAdapter;
    SearchTypeToAdapter typeToAdapter;
    SearchTypeThreeAdapter typeThreeAdapter;

    List<GoodsTypeListBean.DataBean.ListBean> typeOneList;
    List<GoodsTypeListToBean.DataBean.ListBean> typeToList;
    List<GoodsTypeListToBean.DataBean.ListBean.TlistBean> typeThreeList;
    /**
     * Last brand list from the server, null until onTypeBrandListSuccess runs; while it is null or
     * empty, ll_btn_brand asks the presenter for it again.
     */
    TypeBrandListBean typeBrandListBean;
    GoodsTypeListBean goodsTypeListBean;
    /**
     * Highlighted positions in the first, second and third category grids, -1 meaning none;
     * sbtn_reset_type sets all three back to -1 together.
     */
    private int currentOnPostition = -1;
    private int currentToPostition = -1;
    private int currentThreePostition = -1;
    /**
     * Sent as "keyword"; it starts empty and only a keyboard search with non-empty text changes
     * it.
     */
    private String key = "";
    /**
     * Sent as "isprice". tv_btn_isprice sets 0, and ll_btn_isprice moves it to 1 or 2; check(int)
     * paints the matching button state.
     */
    private  int isprice = 0;
    /**
     * Sent as "brandid"; 0 means no brand filter.
     */
    private int brandID = 0;
    /**
     * Third-level category id sent as "categoryid", 0 meaning none; only a tap in the third grid
     * sets it.
     */
    private int categoryID = 0;
    /**
     * Ids used to re-highlight categories when lists reload. Matching runs only for values > 0, so
     * the -1 and -2 defaults turn it off. A first-level tap sets categoryID2 to 0, which makes the
     * second-level callback pick the first child.
     */
    private int categoryID1 = -1;
    private int categoryID2 = -2;
    /**
     * Read from the "type" extra and sent with every list request; the value 4 hides the filter
     * bar ll_type.
     */
    private int type;
    private int sign;
    Bundle bundle;

    @Override
    protected HomeShopInfoListPresenter createPresenter() {
        return new HomeShopInfoListPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_list;
    }

    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Expects the launching intent to carry extras holding an int "type".
        bundle = getIntent().getExtras();
        type = bundle.getInt("type");
        if (type == 4){
            ll_type.setVisibility(View.GONE);
        }else {
            ll_type.setVisibility(View.VISIBLE);
        }

        mList = new ArrayList<>();
        recyclerview.setLayoutManager(new GridLayoutManager(getMe(), 2));
        recyclerview.setNestedScrollingEnabled(false);
        mAdapter = new CommodityAdapter(R.layout.fragment_mall_list_item, mList);
        recyclerview.setAdapter(mAdapter);
        // Inflated against the grid's parent but not attached. It is installed only when a first
        // page comes back empty, and a tap on it starts a refresh.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        notDataView.setOnClickListener(v -> refreshLayout.autoRefresh());
        // Offset 0 makes the first response replace the grid content rather than extend it.
        pagehttp = 0;
        getListData();
        //软键盘搜索点击
        etSearch.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search IME action is handled, and returning false leaves the editor's
            // default handling in place. The keyword is trimmed, so text made only of spaces keeps
            // the previous key. autoRefresh reaches _onRefresh, which resets the offset.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String keyword = etSearch.getText().toString().trim();
                if (!TextUtils.isEmpty(keyword)) {
                    etSearch.clearFocus();
                    if (!TextUtils.isEmpty(keyword)) {
                        hideKeyboard(etSearch);
                        key = keyword;
                        refreshLayout.autoRefresh();
                    }
                }
            }
            return false;
        });

        //品牌选择监听
        rvBrand.setOnTagClickListener((view, position, parent) -> {
            // A tap always records the position, but the brand id is only updated once the brand
            // list has loaded. Tapping the same tag again deselects it and clears brandID.
            if (!rvBrand.getSelectedList().contains(position)) {
                brandID = 0;
            } else if (typeBrandListBean != null) {
                brandID = typeBrandListBean.getData().getList().get(position).getId();
            }
            brandPosition = position;
            return true;
        });
        // Builds all three category grids and their adapters; the category callbacks use those
        // adapters, so this must run before any category list arrives.
        typeOne();

        // Opens the detail screen, passing the tapped product's id under "goodsid".
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            Bundle bundle = new Bundle();
            bundle.putInt("goodsid", mAdapter.getItem(position).getId());
            $startActivity(ICommodityDetailsActivity.class,bundle);
        });

    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        // Pull-to-refresh starts again at offset 0. Load-more reuses the offset that the last
        // success callback copied from the server.
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshlayout) {
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshlayout) {
                if (mList != null) {
                    getListData();
                }
            }
        });
    }

    /**
     * Every key is always sent, with 0 or an empty string meaning "no filter". For example, a
     * search for "tea" with isprice 1 and no brand or category sends {type, offset: pagehttp,
     * limit: pageNum, keyword: "tea", isprice: 1, brandid: 0, categoryid: 0}.
     */
    public void getListData(){
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("offset", pagehttp);
        map.put("limit", pageNum);
        map.put("keyword", key);
        map.put("isprice", isprice);
        map.put("brandid", brandID);
        map.put("categoryid", categoryID);
        mPresenter.onHomeShopInfoListData(map);
    }

    /**
     * Hides the soft keyboard before closing the screen.
     */
    @OnClick(R.id.iv_back_search)
    public void onViewClicked() {
        hideKeyboard(etSearch);
        finish();
    }


    @Override
    public void leftFinish() {
        super.leftFinish();
        hideKeyboard(etSearch);
        finish();
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message, then hands over to LoginHelper to send the user back to the login
        // screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        // Ends the refresh or load animation with the current offset even on failure, so the
        // spinner does not keep running.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public void onHomeShopInfoListSuccess(HomeShopInfoListBean homeShopInfoListBean) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // An offset of 0 marks a fresh query. A non-empty first page replaces the grid and adopts
        // the server's offset. An empty or missing first page clears the grid, shows the empty
        // view and leaves the offset at 0. Later pages are appended. For example, if the server
        // answers a 10-item first page with offset 10, the next load-more sends offset 10 and
        // appends the result.
        if (pagehttp == 0) {
            if (homeShopInfoListBean.getData() != null && homeShopInfoListBean.getData().getList().getInfo().size() > 0) {
                pagehttp = homeShopInfoListBean.getData().getList().getOffset();
                mAdapter.replaceData(homeShopInfoListBean.getData().getList().getInfo());
            } else {
                mAdapter.replaceData(homeShopInfoListBean.getData() != null
                        ? homeShopInfoListBean.getData().getList().getInfo()
                        : new ArrayList<HomeShopInfoListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            pagehttp = homeShopInfoListBean.getData().getList().getOffset();
            mAdapter.addData(homeShopInfoListBean.getData().getList().getInfo());
        }
    }

    @Override
    public void onTypeBrandListSuccess(TypeBrandListBean typeBrandListBean) {
        // Kept so the tag click listener can map a tag position to a brand id; the list order is
        // the tag order.
        this.typeBrandListBean = typeBrandListBean;
        layoutBrandList.setVisibility(View.VISIBLE);
        LayoutInflater mInflater = LayoutInflater.from(this);
        List<String> mDatas = new ArrayList<>();
        int position = -1;
        // Collects the tag names and finds the index of the current brandID, if it is > 0, so its
        // tag can be checked again after the adapter is replaced. If no brand matches, position
        // stays -1 and no tag is checked.
        for (int i = 0; i < typeBrandListBean.getData().getList().size(); i++) {
            mDatas.add(typeBrandListBean.getData().getList().get(i).getName());
            if (brandID > 0) {
                if (brandID == typeBrandListBean.getData().getList().get(i).getId()) {
                    position = i;
                }
            }
        }
        tagAdapter = new TagAdapter<String>(mDatas) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is a newly inflated TextView; tvBrand ends up holding the last one
                // created.
                tvBrand = (TextView) mInflater.inflate(R.layout.flowlayout_text, rvBrand, false);
                tvBrand.setText(s);
                return tvBrand;
            }
        };
        rvBrand.setAdapter(tagAdapter);
        LoggerUtils.e("位置："+position);
        if (position != -1) {
            // Checks the tag view at the matched index and marks brandPosition as selected in the
            // tag adapter.
            TagView tagView = (TagView) rvBrand.getChildAt(position);
            tagView.setChecked(true);
            tagAdapter.setSelected(brandPosition, tagView);
        }
    }

    @Override
    public void onGoodsTypeListSuccess(GoodsTypeListBean goodsTypeListBean) {
        // Kept so that ll_btn_type can reopen the panel without asking for the list again.
        this.goodsTypeListBean = goodsTypeListBean;
        layoutTypeList.setVisibility(View.VISIBLE);
        typeOneAdapter.replaceData(goodsTypeListBean.getData().getList());
        // With a restored level-one id, the first item with that id is highlighted and its
        // second-level list is requested. If no item matches, nothing is requested.
        if (categoryID1 > 0) {
            for (int i = 0; i < goodsTypeListBean.getData().getList().size(); i++) {
                if (categoryID1 == goodsTypeListBean.getData().getList().get(i).getId()) {
                    currentOnPostition = i;
                    typeOneAdapter.refreshItem(currentOnPostition);
                    mPresenter.onGoodsTypeListData(categoryID1);
                    return;
                }
            }
        }
    }

    /**
     * Second-level categories arrived. When categoryID2 > 0 (a level-one id was restored), the
     * matching child is highlighted, its third-level list is shown, and the entry equal to
     * categoryID is re-selected. When categoryID2 <= 0, the first child, if any, and its
     * third-level list are shown instead.
     */
    @Override
    public void onGoodsTypeListSuccess(GoodsTypeListToBean goodsTypeListToBean) {
        typeToAdapter.replaceData(goodsTypeListToBean.getData().getList());
        LoggerUtils.e("2级列表和3级列表的刷新categoryID2："+categoryID2);
        if (categoryID2 > 0) {
            for (int i = 0; i < goodsTypeListToBean.getData().getList().size(); i++) {
                if (categoryID2 == goodsTypeListToBean.getData().getList().get(i).getId()) {
                    typeToAdapter.refreshItem(i);
                    typeThreeAdapter.replaceData(goodsTypeListToBean.getData().getList().get(i).getTlist());
                    LoggerUtils.e("第三個分類的id："+categoryID + "列表" +goodsTypeListToBean.getData().getList().get(i).getTlist().size());
                    for (int m = 0; m<goodsTypeListToBean.getData().getList().get(i).getTlist().size();m++) {
                        if (categoryID == goodsTypeListToBean.getData().getList().get(i).getTlist().get(m).getId()){
                            currentToPostition = m;
                            typeThreeAdapter.refreshItem(currentToPostition);
                            return;
                        }
                    }
                    return;
                }
            }
        } else if (goodsTypeListToBean.getData().getList().size() > 0) {
            // This branch indexes item 0, so it only runs when the second-level list from the
            // server is not empty.
            typeToAdapter.refreshItem(0);
            typeThreeAdapter.replaceData(goodsTypeListToBean.getData().getList().get(0).getTlist());
            LoggerUtils.e("2级列表和3级列表的刷新：");
        }
    }

    /**
     * Sets up a four-column first-level grid. A tap highlights the item, sets categoryID2 to 0 so
     * the second-level callback shows the first child, and requests the children. categoryID is
     * not touched, so an earlier third-level choice still filters until it is reset.
     */
    private void typeOne() {
        typeOneList = new ArrayList<>();
        rvType.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvType.setNestedScrollingEnabled(false);
        typeOneAdapter = new SearchTypeOneAdapter(R.layout.search_type_list_item, typeOneList);
        rvType.setAdapter(typeOneAdapter);
        typeOneAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsTypeListBean.DataBean.ListBean item = typeOneAdapter.getItem(position);
            categoryID2 = 0;
            currentOnPostition = position;
            typeOneAdapter.refreshItem(currentOnPostition);
            mPresenter.onGoodsTypeListData(item.getId());
        });
        typeTo();
        typeThree();
    }

    /**
     * A second-level tap highlights that item and shows its third-level children from data already
     * loaded, without a request.
     */
    private void typeTo() {
        typeToList = new ArrayList<>();
        rvType2.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvType2.setNestedScrollingEnabled(false);
        typeToAdapter = new SearchTypeToAdapter(R.layout.search_type_list_item, typeToList);
        rvType2.setAdapter(typeToAdapter);
        typeToAdapter.setOnItemClickListener((adapter, view, position) -> {
            currentToPostition = position;
            typeToAdapter.refreshItem(currentToPostition);
            typeThreeAdapter.replaceData(typeToAdapter.getItem(position).getTlist());
        });
    }

    /**
     * A third-level tap is the only place that sets categoryID; it takes effect on the next
     * getListData call, for example from sbtn_next_type.
     */
    private void typeThree() {
        typeThreeList = new ArrayList<>();
        rvType3.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvType3.setNestedScrollingEnabled(false);
        typeThreeAdapter = new SearchTypeThreeAdapter(R.layout.search_type_list_item, typeThreeList);
        rvType3.setAdapter(typeThreeAdapter);
        typeThreeAdapter.setOnItemClickListener((adapter, view, position) -> {
            GoodsTypeListToBean.DataBean.ListBean.TlistBean item = typeThreeAdapter.getItem(position);
            currentThreePostition = position;
            typeThreeAdapter.refreshItem(currentThreePostition);
            categoryID = item.getId();
        });
    }

    /**
     * Hides both filter panels first, so any change of order also closes them. Case 0 highlights
     * tv_btn_isprice. Cases 1 and 2 highlight tvIsprice with the top or the bottom arrow lit. Any
     * other value only hides the panels.
     */
    private void check(int position) {
        layoutBrandList.setVisibility(View.GONE);
        layoutTypeList.setVisibility(View.GONE);
        switch (position) {
            case 0:
                tvbtnisprice.setTextColor(getResources().getColor(R.color.yellow));
                tvIsprice.setTextColor(getResources().getColor(R.color.main_text));
                imgTop.setImageResource(R.drawable.icon_top_false);
                imgButtom.setImageResource(R.drawable.icon_buttom_false);
                break;
            case 1:
                tvbtnisprice.setTextColor(getResources().getColor(R.color.main_text));
                tvIsprice.setTextColor(getResources().getColor(R.color.yellow));
                imgTop.setImageResource(R.drawable.icon_top_true);
                imgButtom.setImageResource(R.drawable.icon_buttom_false);
                break;
            case 2:
                tvbtnisprice.setTextColor(getResources().getColor(R.color.main_text));
                tvIsprice.setTextColor(getResources().getColor(R.color.yellow));
                imgTop.setImageResource(R.drawable.icon_top_false);
                imgButtom.setImageResource(R.drawable.icon_buttom_true);
                break;
            default:
                break;
        }
    }

    /**
     * 商品列表适配器
     */
    class CommodityAdapter extends BaseQuickAdapter<HomeShopInfoListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

        public CommodityAdapter(@LayoutRes int layoutResId, @Nullable List<HomeShopInfoListBean.DataBean.ListBean.InfoBean> data) {
            super(layoutResId, data);
        }

        /**
         * Binds the thumbnail, title, price and sales count. tv_full_text is shown, with the
         * full_gift text, only when is_full equals 1; setGone with true makes the view visible.
         */
        @Override
        protected void convert(BaseViewHolder helper, HomeShopInfoListBean.DataBean.ListBean.InfoBean item) {
            GlideUtil.ImageLoad(mContext, item.getThumb(), helper.getView(R.id.img_thumb));
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_price, item.getPrice())
                    .setText(R.id.tv_sales,String.valueOf(item.getSales()));
            if (item.getIs_full() == 1) {
                helper.setGone(R.id.tv_full_text, true);
                helper.setText(R.id.tv_full_text, item.getFull_gift());
            } else {
                helper.setGone(R.id.tv_full_text, false);
            }

        }
    }

    @OnClick({R.id.left_back, R.id.tv_close_search, R.id.sbtn_reset, R.id.sbtn_next, R.id.tv_btn_isprice
            , R.id.tv_close_search_type, R.id.sbtn_reset_type, R.id.sbtn_next_type, R.id.ll_btn_brand, R.id.ll_btn_type
            , R.id.ll_btn_isprice})
    public void onViewClicked(View view) {
        // One handler for every filter-bar button. Each case either changes panel visibility or
        // updates filter state and then reloads from offset 0.
        switch (view.getId()) {
            case R.id.left_back:
                hideKeyboard(etSearch);
                finish();
                break;
            case R.id.tv_close_search:
                layoutBrandList.setVisibility(View.GONE);
                break;
            case R.id.sbtn_reset:
                // Acts only when a brand is set: it unchecks the tag at brandPosition and clears
                // both fields. The list reloads only later, through sbtn_next.
                if (brandID > 0) {
                    TagView tagView = (TagView) rvBrand.getChildAt(brandPosition);
                    tagView.setChecked(false);
                    tagAdapter.unSelected(brandPosition, tagView);
                    brandPosition = -1;
                    brandID = 0;
                }
                break;
            case R.id.sbtn_next:
                layoutBrandList.setVisibility(View.GONE);
                // The brand label colour follows the flow layout's own selection set, not brandID.
                // A tap that toggles a tag off also clears brandID in the click listener.
                if (rvBrand.getSelectedList().size() > 0) {
                    tvStrBrand.setTextColor(getResources().getColor(R.color.yellow));
                } else {
                    tvStrBrand.setTextColor(getResources().getColor(R.color.main_text));
                }
                // Applies the brand choice as a fresh query from offset 0.
                pagehttp = 0;
                getListData();
                break;
            case R.id.tv_btn_isprice:
                // Returns to order 0; autoRefresh reloads through _onRefresh, which starts again
                // at offset 0.
                isprice = 0;
                check(0);
                refreshLayout.autoRefresh();
                break;
            case R.id.tv_close_search_type:
                layoutTypeList.setVisibility(View.GONE);
                break;
            case R.id.sbtn_reset_type:
                // Puts every category field back to its default, empties the second and third
                // grids and requests the first-level list again. Because categoryID1 is -1, the
                // callback highlights nothing. The list is not reloaded until sbtn_next_type.
                categoryID = 0;
                categoryID1 = -1;
                categoryID2 = -2;
                currentOnPostition = -1;
                currentToPostition = -1;
                currentThreePostition = -1;

                typeToList.clear();
                typeThreeList.clear();
                typeToAdapter.notifyDataSetChanged();
                typeThreeAdapter.notifyDataSetChanged();
                mPresenter.onGoodsTypeListData();
                break;
            case R.id.sbtn_next_type:
                layoutTypeList.setVisibility(View.GONE);
                // The label colour shows whether a third-level category is set; then a fresh query
                // starts at offset 0.
                if (categoryID == 0) {
                    tvStrType.setTextColor(getResources().getColor(R.color.main_text));
                } else {
                    tvStrType.setTextColor(getResources().getColor(R.color.yellow));
                }
                pagehttp = 0;
                getListData();
                break;
            case R.id.ll_btn_brand:
                // Closing the other panel first keeps at most one panel open. When the brand list
                // is missing or empty, opening asks for it, and the callback shows the panel.
                // Otherwise the loaded list is shown. Closing colours the label by brandID.
                layoutTypeList.setVisibility(View.GONE);
                if (layoutBrandList.getVisibility() == View.GONE) {
                    if (typeBrandListBean == null || typeBrandListBean.getData().getList().size() <= 0) {
                        mPresenter.onTypeBrandListData();
                    } else {
                        layoutBrandList.setVisibility(View.VISIBLE);
                    }
                } else {
                    layoutBrandList.setVisibility(View.GONE);
                    if (brandID == 0) {
                        tvStrBrand.setTextColor(getResources().getColor(R.color.main_text));
                    } else {
                        tvStrBrand.setTextColor(getResources().getColor(R.color.yellow));
                    }
                }
                break;
            case R.id.ll_btn_type:
                // Same toggle for categories: a missing or empty first-level list is requested,
                // and its callback shows the panel. Closing colours the label by categoryID.
                layoutBrandList.setVisibility(View.GONE);
                if (layoutTypeList.getVisibility() == View.GONE) {
                    if (goodsTypeListBean == null || goodsTypeListBean.getData().getList().size() <= 0) {
                        mPresenter.onGoodsTypeListData();
                    } else {
                        layoutTypeList.setVisibility(View.VISIBLE);
                    }

                } else {
                    layoutTypeList.setVisibility(View.GONE);
                    if (categoryID == 0) {
                        tvStrType.setTextColor(getResources().getColor(R.color.main_text));
                    } else {
                        tvStrType.setTextColor(getResources().getColor(R.color.yellow));
                    }
                }
                break;
            case R.id.ll_btn_isprice:
                // The order goes 0 to 1, then switches between 2 and 1 on each later tap; only
                // tv_btn_isprice goes back to 0. Each change repaints through check and reloads
                // from offset 0.
                if (isprice == 0) {
                    isprice = 1;
                    check(1);
                    refreshLayout.autoRefresh();
                } else if (isprice == 1) {
                    isprice = 2;
                    check(2);
                    refreshLayout.autoRefresh();
                } else  {
                    isprice = 1;
                    check(1);
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }
}
