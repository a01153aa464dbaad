/*
 * Shows top-level goods categories as buttons and highlights the selected one by swapping its
 * background. The caller picks an item through refreshItem, which records the position and rebinds
 * only the affected rows.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListBean;

import java.util.List;

public class SearchTypeOneAdapter extends BaseQuickAdapter<GoodsTypeListBean.DataBean.ListBean, BaseViewHolder> {
    public SearchTypeOneAdapter(int layoutResId, List<GoodsTypeListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    /**
     * -1 means nothing is selected, and oldPos keeps the previous selection so its row can be
     * redrawn without the highlight.
     */
    private int selectedPos = -1;
    private int oldPos = -1;

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListBean.DataBean.ListBean item) {
        TextView btnNext = helper.getView(R.id.sbtn_next);
        btnNext.setText(item.getName());
        if (selectedPos == helper.getPosition()) {
            btnNext.setBackgroundResource(R.drawable.shape_search_true_bg_14);
        } else {
            btnNext.setBackgroundResource(R.drawable.shape_search_fase_bg_14);
        }

    }


    /**
     * Starting unselected, refreshItem(2) repaints row 2 only, and a later refreshItem(5) sets
     * oldPos to 2 and repaints rows 2 and 5.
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
