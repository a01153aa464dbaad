/*
 * Binds each goods line of an agent order into one row of a quick-adapter list. The image is
 * loaded into img_image, and the title, count and a unit-price label are written to text views in
 * the layout passed to the constructor.
 */
package com.cn.lordavo.ui.me.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.bean.AgentOrderListBean;
import com.cn.lordavo.utils.GlideUtil;

import java.util.List;

public class MeAgentOrderListAdapter extends BaseQuickAdapter<AgentOrderListBean.DataBean.ListBean.InfoBean.GoodslistBean, BaseViewHolder> {

    public MeAgentOrderListAdapter(int layoutResId, List<AgentOrderListBean.DataBean.ListBean.InfoBean.GoodslistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentOrderListBean.DataBean.ListBean.InfoBean.GoodslistBean item) {
        GlideUtil.ImageLoad(mContext, item.getImage(), (ImageView) helper.getView(R.id.img_image));
        // The count is turned into a string before it is set, and the price follows a fixed
        // unit-price prefix, so 9.9 shows as "单价 : ¥ 9.9".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_count, String.valueOf(item.getCount()))
                .setText(R.id.tv_status_des, "单价 : ¥ " + item.getPrice());
    }
}
