/*
 * Binds each brand entry to a tile showing its name and its thumbnail, which GlideUtil loads into
 * the image view.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.TypeBrandListBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class TypeRightBttomAdapter extends BaseQuickAdapter<TypeBrandListBean.DataBean.ListBean, BaseViewHolder> {
    public TypeRightBttomAdapter(int layoutResId, List<TypeBrandListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TypeBrandListBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_name, item.getName());
        // The thumbnail is requested on every bind, so a recycled tile is given the new item's
        // image.
        GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.img_thumb));
    }
}
