/*
 * Binds the RecyclerView, refresh layout and add button of IWorkExperienceListActivity by id, and
 * sends debounced clicks on the button to its no-argument onViewClicked. unbind nulls those
 * fields, detaches the click listener and throws if called a second time.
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

public class IWorkExperienceListActivity_ViewBinding implements Unbinder {
  private IWorkExperienceListActivity target;

  /**
   * Kept only so that unbind can remove the click listener.
   */
  private View viewSbtnNext;

  public IWorkExperienceListActivity_ViewBinding(IWorkExperienceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IWorkExperienceListActivity_ViewBinding(final IWorkExperienceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", SuperButton.class);
    viewSbtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The View argument is dropped because the target handler takes none.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IWorkExperienceListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.sbtnNext = null;

    viewSbtnNext.setOnClickListener(null);
    viewSbtnNext = null;
  }
}
