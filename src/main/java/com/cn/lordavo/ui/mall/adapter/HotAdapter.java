/*
 * Binds one card of the hot goods list: thumbnail, title, price and sales count. A full-gift line
 * is shown only when is_full is 1.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class HotAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ListBean.GoodsHotListBean, BaseViewHolder> {
    public HotAdapter(int layoutResId, @Nullable List<HomePageInfoBean.DataBean.ListBean.GoodsHotListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.ListBean.GoodsHotListBean item) {
        GlideUtil.ImageLoad(mContext,item.getThumb(),(ImageView) helper.getView(R.id.img_thumb));
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,item.getPrice())
                .setText(R.id.tv_sales,String.valueOf(item.getSales()));
        // Only the value 1 shows the gift text. The else branch hides it again on recycled
        // holders.
        if (item.getIs_full()==1){
            helper.setGone(R.id.tv_full_text,true);
            helper.setText(R.id.tv_full_text,item.getFull_gift());
        }else{
            helper.setGone(R.id.tv_full_text,false);
        }
    }
}
