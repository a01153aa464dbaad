/*
 * Shows a list of image strings through BaseQuickAdapter, inflating each row from the layout id
 * passed in.
 */
package com.cn.lordavo.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class PisListAdapter extends BaseQuickAdapter<String,BaseViewHolder> {

    public PisListAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each item string and the row's img_pic view go to GlideUtil.ImageFilletLoad together
        // with the adapter's context.
        GlideUtil.ImageFilletLoad(mContext, item, (ImageView) helper.getView(R.id.img_pic));
    }
}
