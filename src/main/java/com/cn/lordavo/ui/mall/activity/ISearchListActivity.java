/*
 * Shows a paged, two-column grid of goods search results that can be filtered by keyword, price
 * order, one brand and a three-level category tree. The start intent's extras preset the keyword,
 * category ids or brand id, and the first page is requested at once. Brand and category panels
 * load their data from the presenter only when opened without cached data, and the response
 * callbacks preselect whatever ids were preset. Every fetch goes through getListData, which sends
 * the current key, isprice, brandID and categoryID with the inherited paging offset pagehttp. The
 * presenter calls back into onSearchKeySuccess, where an offset of 0 replaces the list and any
 * other offset appends to it.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.mall.adapter.CommodityAdapter;
import com.cn.lordavo.ui.mall.adapter.SearchTypeOneAdapter;
import com.cn.lordavo.ui.mall.adapter.SearchTypeThreeAdapter;
import com.cn.lordavo.ui.mall.adapter.SearchTypeToAdapter;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;
import com.cn.lordavo.ui.mall.bean.HomePageListBean;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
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

/**
 * 搜索结果
 */
public class ISearchListActivity extends IBaseActivity<ISearchView, ISearchPresenter> implements ISearchView {

    @BindView(R.id.left_back)
    RelativeLayout left_back;//关闭按钮

    @BindView(R.id.img_top)
    ImageView imgTop;//向上的箭头
    @BindView(R.id.img_buttom)
    ImageView imgButtom;//向下的箭头

    @BindView(R.id.tv_btn_isprice)
    TextView tvbtnisprice;//默认按钮
    @BindView(R.id.tv_isprice)
    TextView tvIsprice;//价格按钮

    @BindView(R.id.tv_brand)
    TextView tvStrBrand;//选中品牌的字段
    @BindView(R.id.tv_type)
    TextView tvStrType;//选中分类的字段

    @BindView(R.id.layout_type_list)
    LinearLayout layoutTypeList;//选择分类的布局
    @BindView(R.id.rv_type)
    RecyclerView rvType;//一级联动
    @BindView(R.id.rv_type2)
    RecyclerView rvType2;//二级联动

    @BindView(R.id.rv_type3)
    RecyclerView rvType3;//三级联动

    @BindView(R.id.layout_brand_list)
    LinearLayout layoutBrandList;//选择品牌的布局
    @BindView(R.id.rv_brand)
    TagFlowLayout rvBrand;//选择品牌使用

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//下拉刷新
    @BindView(R.id.recyclerView)
    RecyclerView recyclerview;
    @BindView(R.id.et_search)
    EditText etSearch;//输入框

    private View notDataView;//空数据布局
    List<HomePageListBean.DataBean.ListBean.InfoBean> mList;
    CommodityAdapter mAdapter;
    //品牌适配器
    TagAdapter tagAdapter;
    //一级联动
    List<GoodsTypeListBean.DataBean.ListBean> typeOneList;
    SearchTypeOneAdapter typeOneAdapter;
    //二级联动
    List<GoodsTypeListToBean.DataBean.ListBean> typeToList;
    SearchTypeToAdapter typeToAdapter;
    //三级联动
    List<GoodsTypeListToBean.DataBean.ListBean.TlistBean> typeThreeList;
    SearchTypeThreeAdapter typeThreeAdapter;

    /**
     * Besides 1 to 3, initView also accepts 4, which only reads the type extra; any other value
     * leaves every filter at its default.
     */
    private int sign;// 1关键字搜索，2分类,3品牌进入
    /**
     * Cached brand response: reopening the brand panel only shows it again when this holds a
     * non-empty list, and tag clicks map a tag position to a brand id through it.
     */
    TypeBrandListBean typeBrandListBean;//品牌
    /**
     * Cached first-level category response, used the same way to skip a new request when the
     * category panel is reopened.
     */
    GoodsTypeListBean goodsTypeListBean;//商品分类
    Bundle bundle;
    /**
     * Index of the checked brand tag, or -1 when none is checked; reset uses it to find the tag
     * view to uncheck.
     */
    int brandPosition=-1;
    TextView tvBrand;
    private int type;//查询方式
    /**
     * The three current*Postition fields hold highlighted indices per category level, with -1
     * meaning no highlight.
     */
    private int currentOnPostition = -1;
    private int currentToPostition = -1;
    private int currentThreePostition = -1;
    private String key="";//关键字搜索
    private int isprice=0;//价格查询方式  0默认  1上升  2下降

    /**
     * 0 stands for "no brand" throughout this class: reset sets it back to 0 and the brand label
     * colour turns yellow only when it is not 0.
     */
    private int brandID = 0;//品牌ID
    /**
     * Only this id is sent as categoryid; the first- and second-level ids below are used just to
     * preselect entries in the panels, and 0 means no category.
     */
    private int categoryID = 0;//商品分类ID
    /**
     * The starting values -1 and -2 fail the "> 0" checks in the category callbacks, so nothing is
     * preselected unless a sign 2 intent overwrites them.
     */
    private int categoryID1 = -1;//商品一级分类
    private int categoryID2 = -2;//商品二级分类

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected ISearchPresenter createPresenter() {
        return new ISearchPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = getIntent().getExtras();//得到传过来的bundle
        // Bundle.getInt returns 0 for a missing key, so an intent without "sign" matches no branch
        // and searches with every filter at its default.
        sign = bundle.getInt("sign");//得到标记
        if (sign==1){//关键字搜索
            key=bundle.getString("key");
            etSearch.setText(key);//上个页面传过来key
        }else if (sign==2){
            // With sign 2 a missing categoryID1 or categoryID2 reads as 0, which the "> 0" checks
            // treat as nothing to preselect.
            categoryID=bundle.getInt("categoryID");//获取分类id
            categoryID1=bundle.getInt("categoryID1");//获取分类id
            categoryID2=bundle.getInt("categoryID2");//获取分类id
            LoggerUtils.e("获取到的参数："+categoryID+"草"+categoryID1+"草"+ categoryID2);
        }else if (sign==3){
            brandID=bundle.getInt("brandID");//获取品牌id
        }else if (sign==4){
            type=bundle.getInt("type");//获取查询方式
        }
        mList=new ArrayList<>();
        recyclerview.setLayoutManager(new GridLayoutManager(getMe(),2));//两列
        recyclerview.setNestedScrollingEnabled(false);
        //适配器
        mAdapter=new CommodityAdapter(R.layout.fragment_mall_list_item,mList);
        recyclerview.setAdapter(mAdapter);

        // Inflated against the grid's parent without attaching, so it takes that parent's layout
        // params; it is set as the adapter's empty view only when a first page comes back empty.
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) recyclerview.getParent(), false);
        // Tapping the empty view starts a pull-to-refresh, which through the listener set in
        // initRefreshLayout resets the offset and fetches again.
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.autoRefresh();
            }
        });
        // An offset of 0 marks the first page, so onSearchKeySuccess replaces the grid instead of
        // appending.
        pagehttp=0;
        getListData();

        //输入法点击回车 事件
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is handled; returning false leaves the default
                // editor handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String keyword = etSearch.getText().toString().trim();
                    if (!TextUtils.isEmpty(keyword)) {
                        etSearch.clearFocus();
                        //获取输入的搜索内容item
                        String saveKeyword = keyword;
                        if (!TextUtils.isEmpty(saveKeyword)) {
                            hideKeyboard(etSearch);
                            //调用搜索逻辑
                            key = saveKeyword;
                            refreshLayout.autoRefresh();
                        }
                    }
                }
                return false;
            }
        });

        //品牌的点击方法
        rvBrand.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The brand id is taken from the tapped position. This assumes the tag order
                // matches the brand list order built in onTypeBrandListSuccess. Tapping a selected
                // tag again unchecks it and clears the brand.
                brandPosition=((TagView) view).isChecked()?position:-1;
                // Before the brand list has loaded, only brandPosition changes and brandID keeps
                // its value.
                if (typeBrandListBean!=null)
                    brandID = brandPosition<0?0:typeBrandListBean.getData().getList().get(position).getId();
                return true;
            }
        });
        // Sets up the three category grids and their click chains before any category data
        // arrives; the category callbacks rely on these adapters existing.
        typeOne();
        //跳转详情页
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped product's id is passed to the detail screen under "goodsid".
                HomePageListBean.DataBean.ListBean.InfoBean item = mAdapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putInt( "goodsid",item.getId());
                $startActivity(ICommodityDetailsActivity.class,bundle);
            }
        });
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshlayout) {
                // A pull-down always restarts from offset 0 with the current filters.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps pagehttp as saved from the last response, so it requests the
                // next offset the server reported.
                if (mList!=null) {
                    getListData();
                }
            }
        });
    }

    /**
     *   搜索关键字查询  请求发送
     */
    public void getListData() {
        // All filters are always sent, including 0 for brandid and categoryid when none is chosen;
        // the presenter answers through onSearchKeySuccess or onError.
        HashMap<String, Object> param = new HashMap<>();
        param.put("offset", pagehttp);//页码
        param.put("limit", pageNum);
        param.put("keyword", key);//搜索关键字
        param.put("isprice", isprice);
        param.put("brandid", brandID);
        param.put("categoryid", categoryID);
        mPresenter.onSearchKeyData(param);
    }

    @OnClick(R.id.left_back)
    public void onViewClicked() {
        hideKeyboard(etSearch);
        finish();//关闭页面
    }

    @Override
    public void leftFinish() {
        super.leftFinish();
        hideKeyboard(etSearch);
        finish();
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the message, then sends the user back to the login screen.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onHomePageListSuccess(HomePageListBean data) {

    }

    @Override
    public void onError(String msg) {
        // Ends the running refresh or load-more indicator with the current offset before showing
        // the error, so the list is not left spinning.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return this.getMe();
    }
    /**
     *    商品搜索关键字查询
     */
    @Override
    public void onSearchKeySuccess(HomePageListBean homePageListBean) {
        // The indicator is stopped first with the offset as it was when the request was sent.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        if (pagehttp == 0) {
            if (homePageListBean.getData()!=null&&homePageListBean.getData().getList().getInfo().size() > 0) {//有数据
                // The offset the server returns becomes the next request's offset; for example, a
                // reply with offset 20 makes the next load-more send offset 20.
                pagehttp = homePageListBean.getData().getList().getOffset();//页码
                mAdapter.replaceData(homePageListBean.getData().getList().getInfo());
            } else {//没有数据展示布局
                // On an empty first page the list is still replaced so old results from an earlier
                // filter do not stay on screen. A missing data block shows an empty list.
                mAdapter.replaceData(homePageListBean.getData() != null ? homePageListBean.getData().getList().getInfo()
                        : new ArrayList<HomePageListBean.DataBean.ListBean.InfoBean>());
                mAdapter.setEmptyView(notDataView);
            }
        } else {
            // Later pages advance the offset the same way and append to what is already shown.
            pagehttp = homePageListBean.getData().getList().getOffset();
            mAdapter.addData(homePageListBean.getData().getList().getInfo());
        }
    }

    /**
     *    品牌列表
     * @param typeBrandListBean
     */
    @Override
    public void onTypeBrandListSuccess(TypeBrandListBean typeBrandListBean) {
        // Kept so the tag click listener and the brand panel toggle can use it without another
        // request.
        this.typeBrandListBean=typeBrandListBean;
        layoutBrandList.setVisibility(View.VISIBLE);//显示品牌布局
        final LayoutInflater mInflater = LayoutInflater.from(this);// 处理flow事件
        List<String> typeList=new ArrayList<>();
        int selectPosition=-1;
        //遍历添加数据
        for (int i = 0; i < typeBrandListBean.getData().getList().size(); i++) {
            typeList.add(typeBrandListBean.getData().getList().get(i).getName());
            // Preselection only runs for a brand id above 0; the loop does not break, so if two
            // entries share that id the last one is checked.
            if (brandID>0){
                if (brandID==typeBrandListBean.getData().getList().get(i).getId()){
                    selectPosition=i;
                }
            }
        }
        tagAdapter = new TagAdapter<String>(typeList) {
            @Override
            public View getView(FlowLayout parent, int position, String name) {
                // tvBrand is overwritten on each call and so ends up holding the last tag view
                // created.
                tvBrand = (TextView) mInflater.inflate(R.layout.flowlayout_text,
                        rvBrand, false);
                tvBrand.setText(name);
                return tvBrand;
            }
        };
        rvBrand.setAdapter(tagAdapter);//设值
        LoggerUtils.e("位置："+selectPosition);
        //传过来品牌的id 默认选中品牌
        if (selectPosition!=-1){
            // Checks the tag of the preset brand and records its index so the brand reset can find
            // and uncheck it later.
            TagView tagView=(TagView) rvBrand.getChildAt(selectPosition);
            tagView.setChecked(true);
            brandPosition=selectPosition;
            tagAdapter.setSelected(brandPosition,tagView);
        }
    }

    /**
     *    一级分类
     * @param goodsTypeListBean
     */
    @Override
    public void onGoodsTypeListSuccess(GoodsTypeListBean goodsTypeListBean) {
        this.goodsTypeListBean=goodsTypeListBean;
        layoutTypeList.setVisibility(View.VISIBLE);//显示商品分类布局
        // The first level is always shown; levels two and three are filled only by the second
        // callback.
        typeOneAdapter.replaceData(goodsTypeListBean.getData().getList());//设置数据
        // With a preset first-level id, the first matching entry is highlighted and its second and
        // third levels are requested; with no match nothing is requested.
        if (categoryID1>0){//默认选中一级
            for (int i = 0; i < goodsTypeListBean.getData().getList().size(); i++) {
                if (categoryID1==goodsTypeListBean.getData().getList().get(i).getId()){
                    currentOnPostition = i;
                    typeOneAdapter.refreshItem(currentOnPostition);//刷新选中效果
                    mPresenter.onGoodsTypeListData(categoryID1);
                    break;
                }
            }
        }
    }
    /**
     *    二级分类与三级分类
     * @param goodsTypeListToBean
     */
    @Override
    public void onGoodsTypeListSuccess(GoodsTypeListToBean goodsTypeListToBean) {
        // Handles the presenter's answer to onGoodsTypeListData(id), which carries the second
        // level with each entry's third-level list nested inside.
        typeToAdapter.replaceData(goodsTypeListToBean.getData().getList());//设置二级数据
        LoggerUtils.e("2级列表和3级列表的刷新categoryID2："+categoryID2);
        // A preset second-level id highlights the first matching entry, shows its third level, and
        // then highlights the third-level entry whose id equals categoryID.
        if (categoryID2>0){//默认选中二级
            for (int i = 0; i < goodsTypeListToBean.getData().getList().size(); i++) {
                if (categoryID2==goodsTypeListToBean.getData().getList().get(i).getId()){
                    typeToAdapter.refreshItem(i);//刷新选中效果
                    typeThreeAdapter.replaceData(goodsTypeListToBean.getData().getList().get(i).getTlist());//设置三级数据
                    LoggerUtils.e("第三個分類的id："+categoryID+"列表"+goodsTypeListToBean.getData().getList().get(i).getTlist().size());
                    for (int j = 0; j < goodsTypeListToBean.getData().getList().get(i).getTlist().size(); j++) {
                        if (categoryID==goodsTypeListToBean.getData().getList().get(i).getTlist().get(j).getId()){
                            currentToPostition = j;
                            typeThreeAdapter.refreshItem(currentToPostition);//刷新选中效果
                            break;
                        }
                    }
                    break;
                }
            }
        }else {
            // A first level with no second-level entries leaves the third level empty.
            typeToAdapter.refreshItem(0);//默认选中二级第一个
            typeThreeAdapter.replaceData(goodsTypeListToBean.getData().getList().isEmpty()
                    ? new ArrayList<GoodsTypeListToBean.DataBean.ListBean.TlistBean>()
                    : goodsTypeListToBean.getData().getList().get(0).getTlist());//设置三级数据
            LoggerUtils.e("2级列表和3级列表的刷新：");
        }
    }

    /**
     *   商品分类 一级联动init
     */
    private void typeOne() {
        typeOneList = new ArrayList<>();
        // All three category levels use four-column grids with the same item layout.
        rvType.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvType.setNestedScrollingEnabled(false);
        typeOneAdapter = new SearchTypeOneAdapter(R.layout.search_type_list_item, typeOneList);//适配器
        rvType.setAdapter(typeOneAdapter);

        //一级点击
        typeOneAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsTypeListBean.DataBean.ListBean item = typeOneAdapter.getItem(position);//一级item对象
                // Setting 0 makes the coming second-level response take the default branch instead
                // of looking for a preset entry.
                categoryID2=0;//二级分类id初始化
                currentOnPostition = position;
                typeOneAdapter.refreshItem(currentOnPostition);//刷新选中效果
                // Picking a first-level entry leaves categoryID unchanged; only a third-level tap
                // changes the id that is searched.
                mPresenter.onGoodsTypeListData(item.getId());//一级分类id请求二三级接口
            }
        });
        typeTo();//二级联动init
        typeThree();//三级联动init
    }
    /**
     *   商品分类 二级联动init
     */
    private void typeTo() {
        typeToList = new ArrayList<>();
        rvType2.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvType2.setNestedScrollingEnabled(false);
        typeToAdapter = new SearchTypeToAdapter(R.layout.search_type_list_item, typeToList);
        rvType2.setAdapter(typeToAdapter);
        //二级点击
        typeToAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Switching the second level needs no request, since each entry already holds its
                // third-level list.
                currentToPostition = position;
                typeToAdapter.refreshItem(currentToPostition);//刷新选中效果
                //设置三级数据
                typeThreeAdapter.replaceData(typeToAdapter.getItem(position).getTlist());
            }
        });

    }

    /**
     *   商品分类 三级联动init
     */
    private void typeThree() {
        typeThreeList = new ArrayList<>();
        rvType3.setLayoutManager(new GridLayoutManager(getMe(), 4));
        rvType3.setNestedScrollingEnabled(false);
        typeThreeAdapter = new SearchTypeThreeAdapter(R.layout.search_type_list_item, typeThreeList);
        rvType3.setAdapter(typeThreeAdapter);
        //三级点击
        typeThreeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                GoodsTypeListToBean.DataBean.ListBean.TlistBean item = typeThreeAdapter.getItem(position);
                currentThreePostition = position;
                typeThreeAdapter.refreshItem(currentThreePostition);//刷新选中效果
                // The chosen id is only stored; no search runs until the category panel's search
                // button is pressed.
                categoryID=item.getId();
            }
        });
    }

    /**
     *   价格查询方式的选中效果
     * @param type
     */
    private void check(int type){
        // Every price-order change also closes both filter panels.
        layoutBrandList.setVisibility(View.GONE);
        layoutTypeList.setVisibility(View.GONE);//隐藏品牌与分类布局
        switch (type){
            // 0 highlights the default button with both arrows off, 1 highlights price with the up
            // arrow, and 2 highlights price with the down arrow.
            case 0://默认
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
        }
    }
    @OnClick({R.id.left_back, R.id.ll_btn_isprice, R.id.tv_btn_isprice, R.id.ll_btn_brand, R.id.ll_btn_type, R.id.sbtn_reset, R.id.sbtn_reset_type, R.id.sbtn_next, R.id.sbtn_next_type, R.id.tv_close_search, R.id.tv_close_search_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_back:
                hideKeyboard(etSearch);
                finish();//关闭页面
                break;
            case R.id.ll_btn_isprice://价格查询是否默认
                // Tapping the price button cycles 0 to 1, 1 to 2 and 2 back to 1, so it never
                // returns to 0; only the default button sets 0.
                if (isprice==0){
                    isprice=1;
                    check(isprice);
                    refreshLayout.autoRefresh();
                }else if (isprice==1){
                    isprice=2;
                    check(isprice);
                    refreshLayout.autoRefresh();
                }else {
                    isprice=1;
                    check(isprice);
                    refreshLayout.autoRefresh();
                }
                break;
            case R.id.tv_btn_isprice://价格查询默认
                isprice=0;
                check(isprice);
                refreshLayout.autoRefresh();
                break;
            case R.id.ll_btn_brand://品牌点击
                // Opening one panel always closes the other; when no cached non-empty brand list
                // exists the panel is requested instead, and onTypeBrandListSuccess makes it
                // visible.
                layoutTypeList.setVisibility(View.GONE);//隐藏商品分类列表
                if (layoutBrandList.getVisibility()==View.GONE){
                    if (typeBrandListBean!=null&&typeBrandListBean.getData().getList().size()>0){
                        layoutBrandList.setVisibility(View.VISIBLE);//显示品牌数据列表
                    }else {
                        mPresenter.onTypeBrandListData();
                    }
                }else {
                    layoutBrandList.setVisibility(View.GONE);//隐藏品牌数据列表
                    // When the panel is closed by the toggle, the brand label colour follows
                    // brandID, yellow when a brand is set.
                    if (brandID==0){
                        tvStrBrand.setTextColor(getResources().getColor(R.color.main_text));
                    }else {
                        tvStrBrand.setTextColor(getResources().getColor(R.color.yellow));
                    }
                }
                break;
            case R.id.ll_btn_type://商品分类点击
                layoutBrandList.setVisibility(View.GONE);//隐藏品牌数据列表
                // Same show-or-request toggle for categories; onGoodsTypeListSuccess makes the
                // panel visible once the first level arrives.
                if (layoutTypeList.getVisibility()==View.GONE){
                    if (goodsTypeListBean!=null&&goodsTypeListBean.getData().getList().size()>0){
                        layoutTypeList.setVisibility(View.VISIBLE);//显示商品分类列表
                    }else {
                        mPresenter.onGoodsTypeListData();
                    }
                }else {
                    layoutTypeList.setVisibility(View.GONE);//隐藏商品分类列表
                    if (categoryID==0){
                        tvStrType.setTextColor(getResources().getColor(R.color.main_text));
                    }else {
                        tvStrType.setTextColor(getResources().getColor(R.color.yellow));
                    }
                }
                break;
            case R.id.sbtn_reset://重置按钮(品牌)
                // Reset only undoes a selection when brandID is above 0; a preset brand that is not
                // in the list has no tag to uncheck. The search is not run again until sbtn_next
                // is pressed.
                if (brandID>0){
                    if (brandPosition>=0){
                        TagView tagView=(TagView)rvBrand.getChildAt(brandPosition);
                        tagView.setChecked(false);
                        tagAdapter.unSelected(brandPosition,tagView);
                    }
                    brandPosition=-1;
                    brandID=0;
                }
                break;
            case R.id.sbtn_reset_type://重置按钮(分类)
                // The -1 and -2 ids keep the callbacks from preselecting again, so the refetched
                // first level arrives with nothing chosen and no second-level request follows.
                categoryID=0;
                categoryID1=-1;
                categoryID2=-2;
                currentOnPostition = -1;
                currentToPostition = -1;
                currentThreePostition = -1;
                //清空数据
                typeToList.clear();
                typeThreeList.clear();
                typeToAdapter.notifyDataSetChanged();
                typeThreeAdapter.notifyDataSetChanged();
                // The search itself is not rerun here; the cleared category only applies after the
                // panel's search button is pressed.
                mPresenter.onGoodsTypeListData();//重新拉取一级数据
                break;
            case R.id.sbtn_next://搜索(品牌)
                layoutBrandList.setVisibility(View.GONE);//隐藏品牌
                // The label colour here follows the tag layout's own checked set rather than
                // brandID.
                if (rvBrand.getSelectedList().size() > 0) {
                    tvStrBrand.setTextColor(getResources().getColor(R.color.yellow));
                }else{
                    tvStrBrand.setTextColor(getResources().getColor(R.color.main_text));
                }
                // Resets to the first page and fetches directly, without the pull-to-refresh
                // animation that autoRefresh would show.
                pagehttp = 0;
                getListData();//查询接口请求
                break;
            case R.id.sbtn_next_type://搜索(分类)
                layoutTypeList.setVisibility(View.GONE);//隐藏商品分类列表
                // The label is yellow only when a third-level category is chosen, since categoryID
                // is the only level stored for the search.
                if (categoryID==0){
                    tvStrType.setTextColor(getResources().getColor(R.color.main_text));
                }else {
                    tvStrType.setTextColor(getResources().getColor(R.color.yellow));
                }
                pagehttp = 0;
                getListData();//查询接口请求
                break;
            // Tapping outside a panel only hides it; filter values and label colours stay as they
            // are.
            case R.id.tv_close_search://点击空白隐藏布局(品牌)
                layoutBrandList.setVisibility(View.GONE);
                break;
            case R.id.tv_close_search_type://点击空白隐藏布局(分类)
                layoutTypeList.setVisibility(View.GONE);
                break;
        }
    }

}
