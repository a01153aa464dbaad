/*
 * Binds one goods card from the home-page list: thumbnail, title, price and sales count. A
 * full-gift line appears only when is_full is 1.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.HomePageListBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<HomePageListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
    public CommodityAdapter(int layoutResId, @Nullable List<HomePageListBean.DataBean.ListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageListBean.DataBean.ListBean.InfoBean item) {
        GlideUtil.ImageLoad(mContext,item.getThumb(),(ImageView) helper.getView(R.id.img_thumb));
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,item.getPrice())
                .setText(R.id.tv_sales,String.valueOf(item.getSales()));
        // Any value other than 1 hides the line. Setting visibility in both branches stops a
        // recycled holder from keeping the previous card's state.
        if (item.getIs_full()==1){
            helper.setGone(R.id.tv_full_text,true);
            helper.setText(R.id.tv_full_text,item.getFull_gift());
        }else{
            helper.setGone(R.id.tv_full_text,false);
        }
    }
}
