/*
 * Binds one goods card in a brand's grid: thumbnail, title, price and sales count. A full-gift
 * line is shown only when is_full is 1.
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

public class BrandRandListItemsAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ListBean.BrandRandListBean.ChildBean, BaseViewHolder> {
    public BrandRandListItemsAdapter(int layoutResId, @Nullable List<HomePageInfoBean.DataBean.ListBean.BrandRandListBean.ChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.ListBean.BrandRandListBean.ChildBean item) {
        GlideUtil.ImageLoad(mContext,item.getThumb(),(ImageView) helper.getView(R.id.img_thumb));
        helper.setText(R.id.tv_title,item.getTitle())
                .setText(R.id.tv_price,item.getPrice())
                .setText(R.id.tv_sales,String.valueOf(item.getSales()));
        // setGone with true shows the view and with false hides it. The else branch is needed
        // because recycled holders keep the previous row's visibility.
        if (item.getIs_full()==1){
            helper.setGone(R.id.tv_full_text,true);
            helper.setText(R.id.tv_full_text,item.getFull_gift());
        }else{
            helper.setGone(R.id.tv_full_text,false);
        }
    }
}
