/*
 * Lists shops by name, with a check mark shown only for entries whose isCheck is true.
 */
package com.cn.lordavo.ui.mall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.BuyerListBean;

import java.util.List;

public class BuyerListAdapter extends BaseQuickAdapter<BuyerListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
    public BuyerListAdapter(int layoutResId, @Nullable List<BuyerListBean.DataBean.ListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyerListBean.DataBean.ListBean.InfoBean item) {
        helper.setText(R.id.tv_name, item.getShop_name());
        // Both branches set visibility, since a recycled row may still show the mark from an
        // earlier entry.
        if (item.isCheck()) {
            helper.setGone(R.id.img_check, true);
        }else{
            helper.setGone(R.id.img_check, false);
        }
    }
}
