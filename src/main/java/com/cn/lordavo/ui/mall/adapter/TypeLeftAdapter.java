/*
 * Builds a single-select column of category titles. The selected title gets white text on the main
 * colour and the others get black text on white. refreshItem moves the selection and rebinds only
 * the old and new rows.
 */
package com.cn.lordavo.ui.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;

import java.util.List;

public class TypeLeftAdapter extends BaseQuickAdapter<GoodsTypeListToBean.DataBean.ListBean, BaseViewHolder> {
    public TypeLeftAdapter(int layoutResId, List<GoodsTypeListToBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Both start at -1, so no title is highlighted until refreshItem is first called.
     */
    private int selectedPos = -1;
    private int oldPos = -1;


    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListToBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_type_title, item.getName());
        // Text colour and background are set in both branches because recycled rows keep whatever
        // styling they last had.
        if (selectedPos == helper.getPosition()) {
            helper.setTextColor(R.id.tv_type_title, mContext.getResources().getColor(R.color.main_white));
            helper.setBackgroundRes(R.id.tv_type_title, R.color.main_color);
        } else {
            helper.setTextColor(R.id.tv_type_title, mContext.getResources().getColor(R.color.font_black));
            helper.setBackgroundRes(R.id.tv_type_title, R.color.main_white);
        }
    }

    public void refreshItem(int pos) {
        if (selectedPos != -1) {
            oldPos = selectedPos;
        }
        selectedPos = pos;
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        notifyItemChanged(selectedPos);
    }
}
