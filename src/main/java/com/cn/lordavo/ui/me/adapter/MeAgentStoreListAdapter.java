/*
 * Fills one agent-store row per item in a single chained call. It loads the avatar into img_avatar
 * and sets the name, shop name, mobile, formatted join time, address, order count, salesperson and
 * order total. The sign passed to the constructor and the name given to setName are kept in fields
 * on the adapter.
 */
package com.cn.lordavo.ui.me.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.bean.AgentStoreListBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.TimeUtils;

import java.util.List;

public class MeAgentStoreListAdapter extends BaseQuickAdapter<AgentStoreListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {

    int sign;
    String name;

    public void setName(String name) {
        this.name = name;
    }

    public MeAgentStoreListAdapter(int layoutResId, List<AgentStoreListBean.DataBean.ListBean.InfoBean> data, int sign) {
        super(layoutResId, data);
        this.sign = sign;
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentStoreListBean.DataBean.ListBean.InfoBean item) {
        GlideUtil.ImageLoad(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.img_avatar));
        // A null or empty order price falls back to "¥ 0.0". Any other value follows the currency
        // sign with no space, so "128.5" shows as "¥128.5".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_shop_name, item.getShop_name())
                .setText(R.id.tv_mobile, item.getMobile())
                .setText(R.id.tv_time, TimeUtils.DataStr(item.getJointime()))
                .setText(R.id.tv_address, item.getAddress())
                .setText(R.id.tv_ordernum, String.valueOf(item.getOrdernum()))
                .setText(R.id.tv_sales_name, ("业务员:" + item.getSalesname()))
                .setText(R.id.tv_orderprice, TextUtils.isEmpty(item.getOrderprice()) ? "¥ 0.0" : "¥" + item.getOrderprice());
    }
}
