/*
 * Fills each row of a merchant list with the item's merchant name and a check mark whose
 * visibility follows the item's own check flag, so selection is kept in the data items.
 */
package com.cn.lordavo.ui.mall.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.AgentListBean;

import java.util.List;

public class MerchNameListAdapter extends BaseQuickAdapter<AgentListBean.DataBean.ListBean.InfoBean, BaseViewHolder> {
    public MerchNameListAdapter(int layoutResId, List<AgentListBean.DataBean.ListBean.InfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AgentListBean.DataBean.ListBean.InfoBean item) {
        helper.setText(R.id.tv_name, item.getMerchname());
        // Both branches are needed because rows are recycled, and a reused row would otherwise
        // keep the previous item's mark.
        if (item.isCheck()) {
            helper.setGone(R.id.img_check, true);
        } else {
            helper.setGone(R.id.img_check, false);
        }
    }
}
