/*
 * Shows the user's shopping cart in a pull-to-refresh list where they can select items, change
 * quantities, watch a running total, and then either check out or delete the selected items. The
 * presenter loads pages that arrive in onCartListSuccess, and pagehttp holds the offset for the
 * next page. Each resume triggers a refresh that starts again from offset 0. Selection flags are
 * stored on the list items, and NumAll recomputes the total from them after each change. The
 * title-bar button switches mIsDelete, which decides whether the submit button opens checkout or
 * deletes.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.CustomRefreshListener;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.config.RefreshHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.me.adapter.ShopCartAdapter;
import com.cn.lordavo.ui.me.bean.ShopCartBean;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.StringUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class ShopCartActivity extends IBaseActivity<ShopCartView, ShopCartPresenter> implements ShopCartView {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_shop_cart)
    RecyclerView rvShopCart;
    @BindView(R.id.cb_all_select)
    CheckBox cbAllSelect;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    /**
     * True while the screen is in checkout mode; rightClick flips it, and while it is false the
     * submit button deletes the selected items.
     */
    private boolean mIsDelete = true;
    /**
     * Select-all state, toggled by the checkbox and reset to false whenever a first page is
     * loaded.
     */
    private boolean mAllSelect;
    /**
     * This is the list given to the adapter, and the code reads items from it by adapter position,
     * so it must stay in step with what the adapter shows.
     */
    private List<ShopCartBean.DataBean.ListBean.InfoBean> mShopCartList;
    private ShopCartAdapter mShopCartAdapter;
    private double mTotalAmount = 0;
    private int mTotalSelect = 0;
    Bundle bundle;
    List<String> setIDs;//选择的商品id
    private View notDataView;
    /**
     * Buyer_status and Is_agent are read from the launching intent and are only forwarded to the
     * order screen.
     */
    private int Buyer_status;
    private int Is_agent;

    @Override
    protected ShopCartPresenter createPresenter() {
        return new ShopCartPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_shop_cart;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Triggers _onRefresh, which resets the offset to 0, so the cart reloads every time the
        // screen comes back to the foreground.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBarRight("购物车","管理");
        bundle = getIntent().getExtras();
        // The launching intent must carry extras; getExtras returns null otherwise and this line
        // would throw.
        Buyer_status = bundle.getInt("Buyer_status");
        Is_agent = bundle.getInt("Is_agent");
        //购物车列表
        mShopCartList = new ArrayList<>();
        mShopCartAdapter = new ShopCartAdapter(R.layout.item_shop_cart, mShopCartList);
        rvShopCart.setLayoutManager(new LinearLayoutManager(this));
        rvShopCart.setAdapter(mShopCartAdapter);

        mShopCartAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartBean.DataBean.ListBean.InfoBean shopCart = mShopCartAdapter.getItem(position);
                switch (view.getId()) {
                    //选择
                    case R.id.ll_btn_product_select:
                        // Only items whose isvalid is 1 can be toggled; tapping any other item
                        // shows its explain text instead.
                        if (shopCart.getIsvalid() == 1) {
                            if (shopCart.isSelect()) {
                                //选择取消的时候
                                mShopCartList.get(position).setSelect(false);
                                mShopCartAdapter.notifyDataSetChanged();
                            } else {
                                //选择中的时候
                                mShopCartList.get(position).setSelect(true);
                                mShopCartAdapter.notifyDataSetChanged();
                            }
                            NumAll();
                        } else {
                            RxToast.error(shopCart.getExplain());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        //数量点击
        mShopCartAdapter.setOnClickListener(new ShopCartAdapter.OnClickListener() {
            @Override
            public void onClickListener(View view, int position, int num) {
                // The new quantity is sent to the server and also applied locally straight away,
                // and the total is recalculated from the local value without waiting for a reply.
                mPresenter.onCartNumData(mShopCartList.get(position).getId(), num);
                mShopCartList.get(position).setTotal(num);
                mShopCartAdapter.notifyDataSetChanged();
                NumAll();
            }
        });

        //商品item点击
        mShopCartAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShopCartBean.DataBean.ListBean.InfoBean shopCart = mShopCartAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putInt("goodsid", shopCart.getGoodsid());
                $startActivity(ICommodityDetailsActivity.class, bundle);
            }
        });

        //数据为空时展示的布局
        notDataView = getLayoutInflater().inflate(R.layout.show_empty_view, (ViewGroup) rvShopCart.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refreshLayout.autoRefresh();
            }
        });
    }

    @Override
    public void initRefreshLayout() {
        super.initRefreshLayout();
        RefreshHelper.initRefreshLayout(refreshLayout, new CustomRefreshListener() {
            @Override
            public void _onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 0 makes onCartListSuccess treat the reply as a first page and
                // replace the data rather than append to it.
                pagehttp = 0;
                getListData();
            }

            @Override
            public void _onLoadMore(RefreshLayout refreshLayout) {
                // Load-more requests from the current pagehttp, which is the offset returned with
                // the previous page.
                if (mShopCartList != null) {
                    getListData();
                }
            }
        });
    }

    public void getListData() {
        // pagehttp and pageNum are inherited fields: the offset to request and the page size.
        mPresenter.onCartListData(pagehttp, pageNum);
    }

    @Override
    public void rightClick() {
        //切换管理模式
        if (mIsDelete) {
            // Entering manage mode sets setSelectAll(true) on every item and redraws; leaving it
            // clears the flag.
            top_right_text.setText("完成");
            tvSubmit.setText("删除");
            if (mShopCartList.size() > 0) {
                for (int i = 0; i < mShopCartList.size(); i++) {
                    mShopCartList.get(i).setSelectAll(true);
                }
            }
            mShopCartAdapter.notifyDataSetChanged();
        } else {
            top_right_text.setText("管理");
            tvSubmit.setText("结算");
            if (mShopCartList.size() > 0) {
                for (int i = 0; i < mShopCartList.size(); i++) {
                    mShopCartList.get(i).setSelectAll(false);
                }
            }
            mShopCartAdapter.notifyDataSetChanged();
        }
        // The mode flips only after the branch above, which therefore acts on the old mode.
        mIsDelete = !mIsDelete;
    }

    //计算价格
    private void NumAll() {
        mTotalAmount = 0;
        BigDecimal sum = BigDecimal.ZERO;
        for (int i = 0; i < mShopCartList.size(); i++) {
            if (mShopCartList.get(i).isSelect) {
                LoggerUtils.e("选择的商品id：" + mShopCartList.get(i).getId());
                sum = sum.add(new BigDecimal(mShopCartList.get(i).getPrice().trim()).multiply(BigDecimal.valueOf(mShopCartList.get(i).getTotal())));
            }
        }
        mTotalAmount = sum.doubleValue();
        tvTotalAmount.setText(String.valueOf(mTotalAmount));
    }

    @OnClick({R.id.cb_all_select, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // 全选
            case R.id.cb_all_select:
                // Select-all sets isSelect on every item, whatever its isvalid; checkout later
                // leaves out the invalid ones.
                if (mAllSelect) {
                    mAllSelect = false;
                    for (int i = 0; i < mShopCartList.size(); i++) {
                        mShopCartList.get(i).isSelect = false;
                    }
                    mTotalAmount = 0;
                } else {
                    mAllSelect = true;
                    mTotalAmount = 0;
                    for (int i = 0; i < mShopCartList.size(); i++) {
                        mShopCartList.get(i).isSelect = true;
                    }
                }
                // The checkbox state and drawable are set explicitly from mAllSelect, so the icon
                // always matches the stored state.
                cbAllSelect.setChecked(mAllSelect);
                if (mAllSelect) {
                    cbAllSelect.setButtonDrawable(R.drawable.common_select);
                } else {
                    cbAllSelect.setButtonDrawable(R.drawable.common_unselect);
                }
                mShopCartAdapter.notifyDataSetChanged();
                NumAll();
                break;
            //结算or删除
            case R.id.tv_submit:
                // In checkout mode, only selected items with isvalid 1 are collected; each
                // selected invalid item shows its explain toast and is skipped. If at least one
                // item remains, the item list, the id string joined by
                // StringUtil.convertListToString and the two status flags go to the order screen.
                if (mIsDelete) {
                    List<ShopCartBean.DataBean.ListBean.InfoBean> mIsGoods = new ArrayList<>();
                    setIDs = new ArrayList<>();
                    for (int i = 0; i < mShopCartList.size(); i++) {
                        if (mShopCartList.get(i).isSelect) {
                            if (mShopCartList.get(i).getIsvalid() == 1) {
                                setIDs.add(String.valueOf(mShopCartList.get(i).getId()));
                                mIsGoods.add(mShopCartList.get(i));
                            } else {
                                RxToast.error(mShopCartList.get(i).getExplain());
                            }
                        }
                    }
                    LoggerUtils.e("选择的商品id" + StringUtil.convertListToString(setIDs));
                    if (setIDs.size() > 0) {
                        Bundle bundle = new Bundle();
                        // The ArrayList is cast to Serializable so the items can travel in the
                        // Bundle.
                        bundle.putSerializable("mIsGoods",(Serializable)mIsGoods);
                        bundle.putString("goodsIds", StringUtil.convertListToString(setIDs));
                        bundle.putInt("Buyer_status",Buyer_status);
                        bundle.putInt("Is_agent",Is_agent);
                        $startActivity(ShopCartOrderActivity.class, bundle);
                    } else {
                        RxToast.error("请选择商品");
                    }
                } else {
                    // In manage mode, every selected id is collected regardless of validity and is
                    // deleted only after the user confirms; onCartDeleteSuccess then reloads the
                    // list.
                    List<String> strIDs = new ArrayList<>();
                    for (int i = 0; i < mShopCartList.size(); i++) {
                        if (mShopCartList.get(i).isSelect) {
                            strIDs.add(String.valueOf(mShopCartList.get(i).getId()));
                        }
                    }
                    if (strIDs.size() > 0) {
                        SelectDialog.show(getMe(), "提示", "确定要移除该商品吗？", "确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                mPresenter.onCartDeleteData(StringUtil.convertListToString(strIDs));
                            }
                        }, "取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });
                    } else {
                        RxToast.error("请选择商品");
                    }
                }
                break;

            default:
                break;
        }
    }


    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        // Ends the refresh or load-more indicator, passing the same pagehttp value that
        // onCartListSuccess uses to tell a first page from later pages.
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onCartListSuccess(ShopCartBean bean) {
        RefreshHelper.finishRefresh(refreshLayout, pagehttp);
        // Offset 0 means a first page. A non-empty page replaces the data and stores the next
        // offset; an empty page shows notDataView. Either way the total and select-all are reset,
        // because earlier selections are gone. Later pages are appended and advance the offset,
        // and a later page with null data changes nothing.
        if (pagehttp == 0) {
            // When data is non-null, getList() is assumed to be non-null as well.
            if (null != bean.getData() && bean.getData().getList().getInfo().size()>0) {
                pagehttp = bean.getData().getList().getOffset();
                mShopCartAdapter.replaceData(bean.getData().getList().getInfo());
                mTotalAmount = 0;
                tvTotalAmount.setText(String.valueOf(mTotalAmount));
            } else {
                mShopCartAdapter.replaceData(null != bean.getData() ? bean.getData().getList().getInfo() : new ArrayList<ShopCartBean.DataBean.ListBean.InfoBean>());
                mShopCartAdapter.setEmptyView(notDataView);
            }
            mTotalAmount = 0;
            tvTotalAmount.setText(String.valueOf(mTotalAmount));
            mAllSelect = false;
            cbAllSelect.setChecked(false);
            cbAllSelect.setButtonDrawable(R.drawable.common_unselect);
        } else if (null != bean.getData()) {
            pagehttp = bean.getData().getList().getOffset();
            mShopCartAdapter.addData(bean.getData().getList().getInfo());
        }
    }

    @Override
    public void onCartDeleteSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        // Reloads from offset 0 so that the deleted items disappear and the total is reset.
        refreshLayout.autoRefresh();
    }

    @Override
    public void onCartNumSuccess(MessAgeBean bean) {

    }
}
