/*
 * Presents the category list of the Tlist-bearing response as single-select buttons, giving the
 * button at the selected position a different background shape.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.GoodsTypeListToBean;

import java.util.List;

public class SearchTypeToAdapter extends BaseQuickAdapter<GoodsTypeListToBean.DataBean.ListBean, BaseViewHolder> {
    public SearchTypeToAdapter(int layoutResId, List<GoodsTypeListToBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    private int selectedPos = -1;
    private int oldPos = -1;

    @Override
    protected void convert(BaseViewHolder helper, GoodsTypeListToBean.DataBean.ListBean item) {
        TextView btnNext = helper.getView(R.id.sbtn_next);
        btnNext.setText(item.getName());
        // Compares against the holder's position, so every bind re-evaluates the highlight and
        // recycled buttons get the plain background back.
        if (selectedPos == helper.getPosition()) {
            btnNext.setBackgroundResource(R.drawable.shape_search_true_bg_14);
        } else {
            btnNext.setBackgroundResource(R.drawable.shape_search_fase_bg_14);
        }
    }


    /**
     * Uses notifyItemChanged rather than notifyDataSetChanged, so only the previously and newly
     * selected buttons rebind; moving from 1 to 3, for example, redraws rows 1 and 3.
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
