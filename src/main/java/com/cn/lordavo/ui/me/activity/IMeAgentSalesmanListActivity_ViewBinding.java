/*
 * Binding for IMeAgentSalesmanListActivity. It finds the list, the refresh layout and three header
 * text views by id and stores them in the activity's @BindView fields. unbind nulls them again.
 * The decor-view constructor is for a whole activity; the other searches any given view. After the
 * first unbind, target is null and any further call throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMeAgentSalesmanListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; cleared first in unbind so that a second unbind is detected.
   */
  private IMeAgentSalesmanListActivity target;

  public IMeAgentSalesmanListActivity_ViewBinding(IMeAgentSalesmanListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMeAgentSalesmanListActivity_ViewBinding(IMeAgentSalesmanListActivity target, View source) {
    this.target = target;

    // Required lookups: a missing id or mismatched type fails at bind time, naming the field in
    // the message.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    IMeAgentSalesmanListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvAllNum = null;
    target.tvAddNum = null;
    target.tvTypeName = null;
  }
}
