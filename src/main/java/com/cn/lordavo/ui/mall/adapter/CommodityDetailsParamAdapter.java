/*
 * Shows product parameters as title and value pairs, one per row.
 */
package com.cn.lordavo.ui.mall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.CommodityDetailsBean;

import java.util.List;

public class CommodityDetailsParamAdapter extends BaseQuickAdapter<CommodityDetailsBean.DataBean.ListBean.GoodsBean.ParamBean, BaseViewHolder> {
    public CommodityDetailsParamAdapter(int layoutResId, @Nullable List<CommodityDetailsBean.DataBean.ListBean.GoodsBean.ParamBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailsBean.DataBean.ListBean.GoodsBean.ParamBean item) {
        // The title gets a colon and two spaces, so a title Weight with value 2kg shows as
        // "Weight:  " beside "2kg".
        helper.setText(R.id.tv_title,item.getTitle()+":  ")
                .setText(R.id.tv_value,item.getValue());
    }
}
