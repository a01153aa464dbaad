/*
 * Lists points history entries. Each entry's title, creation time and points count are written
 * into three text views of the given row layout, shown as received with no formatting.
 */
package com.cn.lordavo.ui.me.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.bean.PointsDetailsBean;

import java.util.List;

public class PointsDetailsAdapter extends BaseQuickAdapter<PointsDetailsBean.DataBean.ListBean.InfoBean, BaseViewHolder> {


    public PointsDetailsAdapter(int layoutResId, List<PointsDetailsBean.DataBean.ListBean.InfoBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PointsDetailsBean.DataBean.ListBean.InfoBean item) {
        helper.setText(R.id.tv_point_source, item.getTitle()).setText(R.id.tv_time, item.getCreatetime()).setText(R.id.tv_points_num, item.getCount());

    }

}
