/*
 * Renders home-page goods categories as an image plus a name, loading each image through
 * GlideUtil.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class TypeAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ListBean.GoodsCateListBean, BaseViewHolder> {



    public TypeAdapter(int layoutResId, List<HomePageInfoBean.DataBean.ListBean.GoodsCateListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.ListBean.GoodsCateListBean item) {
        // TextUtils.isEmpty treats both null and an empty string as missing, and in that case the
        // bundled type_1 drawable is loaded instead, so each branch gives the image view a source.
        if (!TextUtils.isEmpty(item.getAdvimg())) {
            GlideUtil.ImageLoad(mContext, item.getAdvimg(), (ImageView) helper.getView(R.id.img_advimg));
        } else {
            GlideUtil.ImageLoad(mContext, R.drawable.type_1, (ImageView) helper.getView(R.id.img_advimg));
        }
        helper.setText(R.id.tv_type_title, item.getName());
    }
}
