/*
 * Binds one goods entry of an order: title, price, count and image. A comment button appears only
 * when the order status passed in is 3, a spec line appears only when the spec isn't empty, and
 * the gift count is always hidden.
 */
package com.cn.lordavo.ui.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.bean.OrderListBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class IOrderGoodsIitemAdapter extends BaseQuickAdapter<OrderListBean.DataBean.ListBean.InfoBean.GoodslistBean, BaseViewHolder> {

    /**
     * Order status shared by every row of this list, set once in the constructor.
     */
    int   index;

    public IOrderGoodsIitemAdapter(int layoutResId, @Nullable List<OrderListBean.DataBean.ListBean.InfoBean.GoodslistBean> data, int statusindex) {
        super(layoutResId, data);
        this.index=statusindex;
    }


    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DataBean.ListBean.InfoBean.GoodslistBean item) {

        helper.setText(R.id.tv_title,item.getTitle())
        .setText(R.id.tv_price,item.getPrice())
        .setText(R.id.tv_count,String.valueOf(item.getCount()));
        GlideUtil.ImageLoad(mContext, item.getImage(), (ImageView) helper.getView(R.id.img_image));
        if (index==3){//订单完成展示评论
            helper.setGone(R.id.sbtn_comment,true);
        }else {
            helper.setGone(R.id.sbtn_comment,false);
        }
        // Registered whatever its visibility, so the parent adapter's child-click listener
        // receives the comment tap whenever the button is shown.
        helper.addOnClickListener(R.id.sbtn_comment);//评论
        if (!TextUtils.isEmpty(item.getSpec())){//规格
            helper.setGone(R.id.tv_spec,true);
            // The spec is non-empty in this branch, so the text is always "规格:  " followed by the
            // spec; a spec of "Red" gives "规格:  Red".
            helper.setText(R.id.tv_spec,TextUtils.isEmpty(item.getSpec())?"":"规格:  "+item.getSpec());
        }else {
            helper.setGone(R.id.tv_spec,false);
        }
        helper.setGone(R.id.tv_gift_count,false);//赠送

    }
}
