/*
 * Renders each brand row: a logo, with a nested two-column grid of that brand's goods below it.
 * Logo taps are reported through the adapter's child-click listener. Tapping a grid item opens
 * ICommodityDetailsActivity with that item's id as goodsid.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class BrandRandListAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ListBean.BrandRandListBean, BaseViewHolder> {

    /**
     * Context supplied by the caller. It is used for the grid's layout manager and to start the
     * detail screen, while images load with the adapter's own mContext.
     */
    Context context;
    public BrandRandListAdapter(int layoutResId, @Nullable List<HomePageInfoBean.DataBean.ListBean.BrandRandListBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.ListBean.BrandRandListBean item) {
        // Registering the logo id lets the owner of this adapter handle logo taps through its
        // item-child click listener.
        helper.addOnClickListener(R.id.img_thumblogo);
        GlideUtil.ImageLoad(mContext,item.getThumblogo(),(ImageView) helper.getView(R.id.img_thumblogo));

        RecyclerView rv = helper.getView(R.id.rv_data);
        rv.setLayoutManager(new GridLayoutManager(context,2));
        // Nested scrolling is turned off so the inner grid moves with the outer list instead of
        // scrolling on its own.
        rv.setNestedScrollingEnabled(false);
        // A new inner adapter is built on every bind, so a recycled row always shows the current
        // brand's goods.
        BrandRandListItemsAdapter mRecommandAdapter = new BrandRandListItemsAdapter(R.layout.fragment_mall_list_item,item.getChild());
        rv.setAdapter(mRecommandAdapter);
        //设置Item的点击事件
        mRecommandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context,ICommodityDetailsActivity.class);
                Bundle bundle = new Bundle();
                // position counts within the inner grid, so the id is taken from that grid's item,
                // not from the brand.
                bundle.putInt("goodsid",mRecommandAdapter.getItem(position).getId());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }
}
