/*
 * Displays plain strings with one selectable entry coloured yellow and the rest in the main text
 * colour, with the selection driven by refreshItem.
 */
package com.cn.lordavo.ui.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;

import java.util.List;

public class StrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public StrAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    private int selectedPos = -1;
    private int oldPos = -1;
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_str, item);
        // The else branch restores the normal colour on recycled rows that were once selected.
        if (selectedPos == helper.getPosition()) {
            helper.setTextColor(R.id.tv_str, mContext.getResources().getColor(R.color.yellow));
        } else {
            helper.setTextColor(R.id.tv_str, mContext.getResources().getColor(R.color.main_text));
        }
    }


    /**
     * Position 0 is a valid selection and only -1 counts as none, so the first call leaves oldPos
     * at -1 and redraws a single row.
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
