/*
 * Binds recommended-goods entries from the home page data into list rows: BaseQuickAdapter calls
 * convert once per item with a holder for the layout given to the constructor.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.HomePageInfoBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class RecommandAdapter extends BaseQuickAdapter<HomePageInfoBean.DataBean.ListBean.GoodsRecommandListBean, BaseViewHolder> {

    public RecommandAdapter(int layoutResId, List<HomePageInfoBean.DataBean.ListBean.GoodsRecommandListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomePageInfoBean.DataBean.ListBean.GoodsRecommandListBean item) {
        // The thumbnail is loaded through GlideUtil using the adapter's context.
        GlideUtil.ImageLoad(mContext, item.getThumb(), (ImageView) helper.getView(R.id.img_thumb));
        // String.valueOf turns the sales value into text, so it is shown as the number itself.
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tv_sales, String.valueOf(item.getSales()));

    }
}
