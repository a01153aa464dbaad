/*
 * Butter Knife binding for INoticesActivity. The constructors look up the list and refresh views
 * by id, either in the window's decor view or in a given root, and assign them to the activity's
 * fields. unbind clears those fields.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class INoticesActivity_ViewBinding implements Unbinder {
  private INoticesActivity target;

  public INoticesActivity_ViewBinding(INoticesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public INoticesActivity_ViewBinding(INoticesActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    INoticesActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
