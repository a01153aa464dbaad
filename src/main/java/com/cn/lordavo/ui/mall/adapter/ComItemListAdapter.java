/*
 * Shows the option buttons of one spec group and keeps a single one highlighted. refreshItem
 * records the tapped position. convert paints that position with the filled background and white
 * text, and every other position with the outline background and black text.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.CommodityDetailsBean;

import java.util.List;

public class ComItemListAdapter extends BaseQuickAdapter<CommodityDetailsBean.DataBean.ListBean.SpecsBean.ItemBean, BaseViewHolder> {
    /**
     * -1 means nothing has been selected yet.
     */
    private int selectedPos = -1;//Item当前点选的位置
    private int oldPos = -1; //Item上一次点选的位置

    public ComItemListAdapter(int layoutResId, @Nullable List<CommodityDetailsBean.DataBean.ListBean.SpecsBean.ItemBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailsBean.DataBean.ListBean.SpecsBean.ItemBean item) {
        TextView tv = helper.getView(R.id.tv_type);
        tv.setText(item.getTitle());

        // The holder's current position is compared, so the highlight follows the stored index
        // rather than the item object.
        if (selectedPos == helper.getPosition()) {   //Item被点击之后
            tv.setBackgroundResource(R.drawable.shape_main_full_14);
            tv.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            tv.setBackgroundResource(R.drawable.shape_main_bg_14);
            tv.setTextColor(mContext.getResources().getColor(R.color.font_black));
        }
    }

    /**
     * 设置Item的点击变色
     */
    public void refreshItem(int position) {
        //记录上次点选位置
        if (selectedPos != -1) {
            // For example, tapping 2 and then 5 sets oldPos to 2 and selectedPos to 5, and both
            // rows are redrawn. On the first tap selectedPos is still -1, so only the new row is
            // redrawn.
            oldPos = selectedPos;
        }
        //更新当前选中的位置
        selectedPos = position;
        //局部刷新
        if (oldPos != -1) {
            notifyItemChanged(oldPos);
        }
        // Only the changed rows are rebound, not the whole list.
        notifyItemChanged(selectedPos);
    }
}
