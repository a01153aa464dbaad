/*
 * Binds each nested Tlist entry of a category to a text view showing only its name; unlike the
 * search adapters, it keeps no selection state and has no highlight.
 */
package com.cn.lordavo.ui.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;

import java.util.List;

public class TypeRightTopAdapter extends BaseQuickAdapter<GoodsTypeListToBean.DataBean.ListBean.TlistBean, BaseViewHolder> {
    public TypeRightTopAdapter(int layoutResId, List<GoodsTypeListToBean.DataBean.ListBean.TlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListToBean.DataBean.ListBean.TlistBean item) {
        helper.setText(R.id.sbtn_next, item.getName());
    }
}
