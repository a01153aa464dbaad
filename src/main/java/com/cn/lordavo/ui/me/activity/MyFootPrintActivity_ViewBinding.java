/*
 * Connects MyFootPrintActivity's refresh layout, list, management bar and select-all checkbox
 * fields to their views, and routes clicks on the checkbox and the delete button to onViewClicked.
 * unbind reverses all of this: it nulls the fields and removes both click listeners.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFootPrintActivity_ViewBinding implements Unbinder {
  private MyFootPrintActivity target;

  private View cbAllSelectView;

  private View tvDeleteView;

  public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target) {
    // With no explicit root, views are looked up from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyFootPrintActivity_ViewBinding(MyFootPrintActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
    target.rlCollectionManage = Utils.findRequiredViewAsType(source, R.id.rl_collection_manage, "field 'rlCollectionManage'", RelativeLayout.class);
    // The checkbox is both a bound field and a click source, so it is looked up once, cast for the
    // field and kept for removing its listener later.
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    // The debouncing listener ignores further clicks until its re-enable step runs on the main
    // thread, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete button is only a click source; no activity field holds it, so the binding keeps
    // the reference itself.
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyFootPrintActivity target = this.target;
    // A second unbind throws, because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvMyCollection = null;
    target.rlCollectionManage = null;
    target.cbAllSelect = null;

    // Removing the listeners drops the reference to the activity that they captured.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
