/*
 * Connects a MyCollectionActivity to its layout. The constructor finds four views by id and stores
 * them in the activity's fields, and it wires the select-all checkbox and the delete text to the
 * activity's onViewClicked, which separates them by view id. Missing or wrongly typed views throw
 * at bind time. unbind nulls the fields, detaches both listeners and throws if called a second
 * time.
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

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  private View cbAllSelectView;

  private View tvDeleteView;

  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    // Searches the whole window by starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvMyCollection = Utils.findRequiredViewAsType(source, R.id.rv_my_collection, "field 'rvMyCollection'", RecyclerView.class);
    target.rlCollectionManage = Utils.findRequiredViewAsType(source, R.id.rl_collection_manage, "field 'rlCollectionManage'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    cbAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The delete text has no field in the activity; it is looked up only to attach its click
    // handler, and tvDeleteView keeps it for unbind.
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
    MyCollectionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvMyCollection = null;
    target.rlCollectionManage = null;
    target.cbAllSelect = null;

    // Removing the listeners drops the views' references to the activity.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
