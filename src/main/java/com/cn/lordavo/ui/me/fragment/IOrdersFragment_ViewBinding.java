/*
 * Looks up the fragment's two view fields by id in the given root view, failing with an error that
 * names the field if a view is missing. unbind clears both fields and throws if it is called a
 * second time.
 */
package com.cn.lordavo.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IOrdersFragment_ViewBinding implements Unbinder {
  private IOrdersFragment target;

  public IOrdersFragment_ViewBinding(IOrdersFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IOrdersFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
