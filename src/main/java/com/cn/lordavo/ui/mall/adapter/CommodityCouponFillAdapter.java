/*
 * Lists coupons as a minimum-spend and discount line, with a checked or unchecked icon taken from
 * each coupon's isCheck.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.CommodityCouponBean;

import java.util.List;

public class CommodityCouponFillAdapter extends BaseQuickAdapter<CommodityCouponBean.DataBean.ListBean, BaseViewHolder> {
    public CommodityCouponFillAdapter(int layoutResId, @Nullable List<CommodityCouponBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityCouponBean.DataBean.ListBean item) {
        // For example, enough 100 and deduct 10 give "满100元 优惠10".
        helper.setText(R.id.tv_content,"满"+item.getEnough()+"元 " + "优惠"+item.getDeduct());
        ImageView imageView = helper.getView(R.id.img_check);
        // Both branches set the icon because holders are reused between coupons.
        if (item.isCheck()){
            imageView.setImageResource(R.drawable.check_true);
        }else{
            imageView.setImageResource(R.drawable.check_false);
        }
    }
}
