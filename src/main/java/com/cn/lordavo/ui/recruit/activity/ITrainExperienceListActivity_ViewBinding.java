/*
 * Connects the list screen's views. It finds the recycler view, refresh layout and add button
 * under a root view and routes the button's debounced clicks to the no-argument onViewClicked.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ITrainExperienceListActivity_ViewBinding implements Unbinder {
  private ITrainExperienceListActivity target;

  /**
   * Kept so unbind can detach the button's listener.
   */
  private View view7f0902fb;

  public ITrainExperienceListActivity_ViewBinding(ITrainExperienceListActivity target) {
    // The activity's decor view is the search root for every id.
    this(target, target.getWindow().getDecorView());
  }

  public ITrainExperienceListActivity_ViewBinding(final ITrainExperienceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", SuperButton.class);
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ITrainExperienceListActivity target = this.target;
    // Nulling target first makes a second unbind throw here. The fields and listener are then
    // cleared so the views no longer refer to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.sbtnNext = null;

    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
