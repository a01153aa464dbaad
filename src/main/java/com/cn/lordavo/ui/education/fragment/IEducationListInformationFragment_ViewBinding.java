/*
 * Connects IEducationListInformationFragment to its layout by looking up the RecyclerView and
 * SmartRefreshLayout by id into the fragment's fields, and clears those fields again on unbind.
 */
package com.cn.lordavo.ui.education.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IEducationListInformationFragment_ViewBinding implements Unbinder {
  private IEducationListInformationFragment target;

  public IEducationListInformationFragment_ViewBinding(IEducationListInformationFragment target,
      View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IEducationListInformationFragment target = this.target;
    // A second unbind throws because target is nulled the first time; clearing the fields drops
    // the fragment's references to its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
