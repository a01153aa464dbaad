/*
 * Lists the nested Tlist entries of a category as buttons with a single highlighted choice, which
 * is set through refreshItem rather than by the item data.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;

import java.util.List;

public class SearchTypeThreeAdapter extends BaseQuickAdapter<GoodsTypeListToBean.DataBean.ListBean.TlistBean, BaseViewHolder> {
    public SearchTypeThreeAdapter(int layoutResId, List<GoodsTypeListToBean.DataBean.ListBean.TlistBean> data) {
        super(layoutResId, data);
    }

    /**
     * Selection is tracked by adapter position, not by item, so after the data changes it refers
     * to whatever entry sits at that position.
     */
    private int selectedPos = -1;
    private int oldPos = -1;

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListToBean.DataBean.ListBean.TlistBean item) {
        TextView btnNext = helper.getView(R.id.sbtn_next);
        btnNext.setText(item.getName());
        if (selectedPos == helper.getPosition()) {
            btnNext.setBackgroundResource(R.drawable.shape_search_true_bg_14);
        } else {
            btnNext.setBackgroundResource(R.drawable.shape_search_fase_bg_14);
        }
    }


    /**
     * oldPos is only overwritten when a selection already exists, so the first call rebinds just
     * the new row; calling again with the same position notifies that row twice.
     */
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
