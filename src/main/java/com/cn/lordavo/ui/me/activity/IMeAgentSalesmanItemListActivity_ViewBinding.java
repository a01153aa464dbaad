/*
 * Copies five view references from an inflated layout into the fields of
 * IMeAgentSalesmanItemListActivity, and clears them again on unbind. The one-argument constructor
 * searches the window's decor view. The two-argument one searches under any view it is given.
 * unbind may run only once, because it nulls target and a second call throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMeAgentSalesmanItemListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private IMeAgentSalesmanItemListActivity target;

  public IMeAgentSalesmanItemListActivity_ViewBinding(IMeAgentSalesmanItemListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMeAgentSalesmanItemListActivity_ViewBinding(IMeAgentSalesmanItemListActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong class fails here, and the
    // quoted field name goes into that failure's message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    IMeAgentSalesmanItemListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvAllNum = null;
    target.tvAddNum = null;
    target.tvTypeName = null;
  }
}
