/*
 * Lists a product's spec groups, each showing its title and a four-column grid of options driven
 * by a ComItemListAdapter. Option adapters are kept per group in mItemAdapters, so a group's
 * selected option survives when its row scrolls away and is bound again.
 */
package com.cn.lordavo.ui.mall.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.bean.CommodityDetailsBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ComListAdapter extends BaseQuickAdapter<CommodityDetailsBean.DataBean.ListBean.SpecsBean, BaseViewHolder> {

    /**
     * Lookup depends on SpecsBean's equals and hashCode. Each group gets its own adapter, so
     * choosing an option in one group leaves the others untouched.
     */
    private final Map<CommodityDetailsBean.DataBean.ListBean.SpecsBean, ComItemListAdapter> mItemAdapters = new HashMap<>();

    public ComListAdapter(int layoutResId, @Nullable List<CommodityDetailsBean.DataBean.ListBean.SpecsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailsBean.DataBean.ListBean.SpecsBean item) {
        TextView tv_title = helper.getView(R.id.tv_title);
        tv_title.setText(item.getTitle());

        RecyclerView rv = helper.getView(R.id.rv_com);
        rv.setLayoutManager(new GridLayoutManager(mContext,4));
        rv.setNestedScrollingEnabled(false);
        ComItemListAdapter cached = mItemAdapters.get(item);
        // Reusing the cached adapter keeps its selectedPos; a new one would start with nothing
        // selected.
        final ComItemListAdapter mComAdapter = cached != null ? cached : new ComItemListAdapter(R.layout.pw_commodity_spec_list,item.getItem());
        mItemAdapters.put(item, mComAdapter);
        rv.setAdapter(mComAdapter);
        //设置Item的点击事件
        mComAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mComAdapter.refreshItem(position);
            }
        });
    }
}
