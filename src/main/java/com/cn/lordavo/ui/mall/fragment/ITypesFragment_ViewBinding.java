/*
 * Finds the fragment's three RecyclerViews by id in the given root view and assigns them to its
 * fields. findRequiredViewAsType throws if an id is absent or of the wrong type, naming the field
 * in the message.
 */
package com.cn.lordavo.ui.mall.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class ITypesFragment_ViewBinding implements Unbinder {
    private ITypesFragment target;

    public ITypesFragment_ViewBinding(ITypesFragment target, View source) {
        this.target = target;

        target.recyclerType = Utils.findRequiredViewAsType(source, R.id.recycler_type, "field 'recyclerType'", RecyclerView.class);
        target.recyclerTypeTop = Utils.findRequiredViewAsType(source, R.id.recycler_type_top, "field 'recyclerTypeTop'", RecyclerView.class);
        target.recyclerTypeaBottom = Utils.findRequiredViewAsType(source, R.id.recycler_typea_bottom, "field 'recyclerTypeaBottom'", RecyclerView.class);
    }

    /**
     * Nulls the fields so the fragment no longer holds the destroyed views.
     */
    @Override
    public void unbind() {
        ITypesFragment target = this.target;
        // target is cleared after the first call, so a second unbind throws here instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerType = null;
        target.recyclerTypeTop = null;
        target.recyclerTypeaBottom = null;
    }
}
