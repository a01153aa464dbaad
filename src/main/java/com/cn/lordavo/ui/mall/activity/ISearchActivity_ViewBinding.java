/*
 * Binds an ISearchActivity's refresh layout, search field and list to views found under a root
 * view, and sends clicks on the back and cancel views to the activity's onViewClicked through
 * debouncing listeners. The one-argument constructor uses the window's decor view as that root.
 * unbind undoes all of it.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ISearchActivity_ViewBinding implements Unbinder {
  private ISearchActivity target;

  /**
   * Kept so unbind can detach the back view's listener.
   */
  private View view2131296643;

  private View view2131297676;

  public ISearchActivity_ViewBinding(ISearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ISearchActivity_ViewBinding(final ISearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has another type, so a layout change
    // fails at bind time.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.left_back, "method 'onViewClicked'");
    view2131296643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    view2131297676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ISearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of acting again.
    this.target = null;

    target.refreshLayout = null;
    target.etSearch = null;
    target.recyclerview = null;

    // Removing the listeners drops their references to the activity.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131297676.setOnClickListener(null);
    view2131297676 = null;
  }
}
