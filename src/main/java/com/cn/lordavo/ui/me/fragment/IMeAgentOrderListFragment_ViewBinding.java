/*
 * Links the fragment's two annotated fields to views in the inflated layout and clears them again
 * when unbound.
 */
package com.cn.lordavo.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMeAgentOrderListFragment_ViewBinding implements Unbinder {
    private IMeAgentOrderListFragment target;

    public IMeAgentOrderListFragment_ViewBinding(IMeAgentOrderListFragment target, View source) {
        this.target = target;

        // Throws if the layout has no view with this id, or if the view is of a different type.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        IMeAgentOrderListFragment target = this.target;
        // A second call to `unbind` fails here, because the first call set `target` to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the fragment's references to these views after unbinding.
        target.recyclerview = null;
        target.refreshLayout = null;
    }
}
