/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id under the given root view and
 * assigns them to its fields, then nulls those fields again on unbind.
 */
package com.cn.lordavo.ui.me.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyEnterpriseReleaseFragment_ViewBinding implements Unbinder {
  private MyEnterpriseReleaseFragment target;

  public MyEnterpriseReleaseFragment_ViewBinding(MyEnterpriseReleaseFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyEnterpriseReleaseFragment target = this.target;
    // A second unbind finds target already null and throws, so the bindings can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
