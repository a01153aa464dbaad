/*
 * Shows a list of plain strings, writing each item into the tv_str text view of the given row
 * layout, which must contain that id.
 */
package com.cn.lordavo.ui.recruit.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;

import java.util.List;

public class ListStrAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ListStrAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_str, item);
    }
}
