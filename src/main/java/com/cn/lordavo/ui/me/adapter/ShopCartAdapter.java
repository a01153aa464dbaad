/*
 * Binds shopping-cart entries. Each row shows an image, title, optional spec line, price, quantity
 * stepper, select icon and optional full-gift strip. Quantity changes go to the OnClickListener
 * set by setOnClickListener, along with the row position and new amount. Taps on the select area
 * go through the base adapter's child-click mechanism, which is registered per row.
 */
package com.cn.lordavo.ui.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.bean.ShopCartBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.view.AmountView;

import java.util.List;

public class ShopCartAdapter extends BaseQuickAdapter<ShopCartBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
    private OnClickListener onClickListener;

    public ShopCartAdapter(int layoutResId, List<ShopCartBean.DataBean.ListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartBean.DataBean.ListBean.InfoBean item) {
        GlideUtil.ImageFilletLoad(mContext, item.getImage(), (ImageView) helper.getView(R.id.iv_product));
        // The spec line is blank when the option title is empty; otherwise it gets a prefix, so
        // "Red" gives "规格:  Red".
        helper.setText(R.id.tv_product_name, item.getTitle()).setText(R.id.tv_product_des, TextUtils.isEmpty(item.getOptiontitle()) ? "" : "规格:  " + item.getOptiontitle()).setText(R.id.tv_price, "¥ " + item.getPrice());
        // setGone(id, visible) shows the view only when visible is true. So the quantity stepper
        // is hidden while isSelectAll is set and shown otherwise.
        if (item.isSelectAll()) {
            helper.setGone(R.id.av_product, false);
        } else {
            helper.setGone(R.id.av_product, true);
        }
        AmountView amountView = helper.getView(R.id.av_product);
        amountView.setAmount(item.getTotal());
        // Every bind replaces the stepper's listener. getAdapterPosition is read when the amount
        // changes, so the reported position matches where the row currently sits.
        amountView.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View view, int amount) {
                onClickListener.onClickListener(view, helper.getAdapterPosition(), amount);
            }
        });
        // Clicks on ll_btn_product_select arrive in the child-click listener registered on the
        // adapter, not here.
        helper.addOnClickListener(R.id.ll_btn_product_select);
        ImageView ivProductSelect = helper.getView(R.id.iv_product_select);
        if (item.isSelect) {
            ivProductSelect.setImageResource(R.drawable.common_select);
        } else {
            ivProductSelect.setImageResource(R.drawable.common_unselect);
        }

        // The full-gift strip shows only for non-empty text. Both branches set it because rows are
        // recycled.
        if (!TextUtils.isEmpty(item.getFull_gift())) {
            helper.setGone(R.id.ll_full_str, true);
            helper.setText(R.id.tv_title,item.getFull_gift());

        } else {
            helper.setGone(R.id.ll_full_str, false);

        }

    }

    public interface OnClickListener {
        void onClickListener(View view, int position, int amount);
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
