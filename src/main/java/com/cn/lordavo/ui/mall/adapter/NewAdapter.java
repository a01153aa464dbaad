/*
 * Renders one goods card per entry, with the thumbnail loaded through GlideUtil, then title, price
 * and sales count, plus a gift line shown only for items flagged as full.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class NewAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ListBean.ListnameBean.GoodslistBean, BaseViewHolder> {
    public NewAdapter(int layoutResId, List<HomePageInfoBean.DataBean.ListBean.ListnameBean.GoodslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.ListBean.ListnameBean.GoodslistBean item) {
        GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.img_thumb));
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_sales, String.valueOf(item.getSales()));
        // Only is_full equal to 1 shows the gift text, and any other value hides it; the else
        // branch also resets recycled rows.
        if (item.getIs_full() == 1) {
            helper.setGone(R.id.tv_full_text, true);
            helper.setText(R.id.tv_full_text, item.getFull_gift());
        } else {
            helper.setGone(R.id.tv_full_text, false);
        }
    }
}
