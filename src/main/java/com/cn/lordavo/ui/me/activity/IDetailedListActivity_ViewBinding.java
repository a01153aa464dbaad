/*
 * Finds the activity's list and refresh layout by id in the given root view and assigns them to
 * its fields; the one-argument constructor searches the window's decor view. unbind clears those
 * fields and may run only once: a second call throws IllegalStateException.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IDetailedListActivity_ViewBinding implements Unbinder {
  private IDetailedListActivity target;

  @UiThread
  public IDetailedListActivity_ViewBinding(IDetailedListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IDetailedListActivity_ViewBinding(IDetailedListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IDetailedListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
