/*
 * Shows a list of plain strings, writing each one into the tv_full_text view of its row.
 */
package com.cn.lordavo.ui.mall.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;

import java.util.List;

/**
 * One full-gift text per item on the goods details screen.
 */
public class CommodityDetailsFullAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The layout passed in must hold a view with id tv_full_text, since convert writes into it for
     * every item.
     */
    public CommodityDetailsFullAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_full_text, item);
    }
}
