/*
 * Finds the fragment's list and refresh views by id when it is built, and unbind sets both fields
 * back to null.
 */
package com.cn.lordavo.ui.community.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ICommunitysFragment_ViewBinding implements Unbinder {
  private ICommunitysFragment target;

  public ICommunitysFragment_ViewBinding(ICommunitysFragment target, View source) {
    this.target = target;

    // Each view is looked up in the given source view and cast to its field's type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ICommunitysFragment target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
