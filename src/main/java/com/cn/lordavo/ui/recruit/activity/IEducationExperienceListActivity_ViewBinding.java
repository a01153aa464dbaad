/*
 * ButterKnife binding for the list activity: the constructor looks up the RecyclerView, the
 * refresh layout and the next button by id and wires the button's click to onViewClicked, and
 * unbind undoes all of it. The button view is kept so its listener can be cleared later.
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

public class IEducationExperienceListActivity_ViewBinding implements Unbinder {
  private IEducationExperienceListActivity target;

  private View sbtnNextView;

  public IEducationExperienceListActivity_ViewBinding(IEducationExperienceListActivity target) {
    // Without an explicit root, views are looked up in the window's decor view, so the activity's
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public IEducationExperienceListActivity_ViewBinding(final IEducationExperienceListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", SuperButton.class);
    sbtnNextView = view;
    // DebouncingOnClickListener drops clicks that come too close together, so one tap opens one
    // add screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IEducationExperienceListActivity target = this.target;
    // A second unbind throws; target is nulled first so later calls detect it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refreshLayout = null;
    target.sbtnNext = null;

    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
