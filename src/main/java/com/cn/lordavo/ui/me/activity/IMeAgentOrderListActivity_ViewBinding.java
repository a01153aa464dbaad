/*
 * Looks up the RecyclerView and SmartRefreshLayout that IMeAgentOrderListActivity marks with
 * @BindView, and releases them on unbind. Without an explicit source view, the lookup searches the
 * window's decor view. A missing id or wrong view type makes the lookup fail. A second unbind()
 * call throws IllegalStateException, because target is cleared before the fields are nulled.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMeAgentOrderListActivity_ViewBinding implements Unbinder {
    private IMeAgentOrderListActivity target;

    public IMeAgentOrderListActivity_ViewBinding(IMeAgentOrderListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public IMeAgentOrderListActivity_ViewBinding(IMeAgentOrderListActivity target, View source) {
        this.target = target;

        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IMeAgentOrderListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
