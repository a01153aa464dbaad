/*
 * Binding for IMeAgentStoreListActivity. It finds the RecyclerView, the refresh layout and three
 * header text views by id, assigns them to the activity's fields, and nulls them on unbind. One
 * constructor searches the window's decor view; the other searches a given view. unbind must not
 * run twice: the second call finds target null and throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IMeAgentStoreListActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; nulled in unbind to detect a repeated call.
   */
  private IMeAgentStoreListActivity target;

  public IMeAgentStoreListActivity_ViewBinding(IMeAgentStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMeAgentStoreListActivity_ViewBinding(IMeAgentStoreListActivity target, View source) {
    this.target = target;

    // Each view is required, so a missing id or wrong type fails at bind time with the field
    // named.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
    target.tvAddNum = Utils.findRequiredViewAsType(source, R.id.tv_add_num, "field 'tvAddNum'", TextView.class);
    target.tvTypeName = Utils.findRequiredViewAsType(source, R.id.tv_type_name, "field 'tvTypeName'", TextView.class);
  }

  @Override
  public void unbind() {
    IMeAgentStoreListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.tvAllNum = null;
    target.tvAddNum = null;
    target.tvTypeName = null;
  }
}
