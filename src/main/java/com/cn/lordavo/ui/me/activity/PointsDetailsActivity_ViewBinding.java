/*
 * Connects PointsDetailsActivity's fields to views in its layout and routes taps on the top-left
 * view to onViewClicked. The constructor looks up each view by id, either under the window's decor
 * view or under a given root. A view that is missing or of the wrong type fails the lookup. unbind
 * reverses all of this and may run only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PointsDetailsActivity_ViewBinding implements Unbinder {
  private PointsDetailsActivity target;

  private View topLeftView;

  public PointsDetailsActivity_ViewBinding(PointsDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PointsDetailsActivity_ViewBinding(final PointsDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error raised when the id is not found or the view has
    // another type.
    target.tvPointsTotal = Utils.findRequiredViewAsType(source, R.id.tv_points_total, "field 'tvPointsTotal'", TextView.class);
    target.tv_total_credit = Utils.findRequiredViewAsType(source, R.id.tv_total_credit, "field 'tv_total_credit'", TextView.class);
    target.rvPoints = Utils.findRequiredViewAsType(source, R.id.rv_points, "field 'rvPoints'", RecyclerView.class);
    target.refreshPoints = Utils.findRequiredViewAsType(source, R.id.refresh_points, "field 'refreshPoints'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.top_left_view, "method 'onViewClicked'");
    topLeftView = view;
    // The debouncing listener collapses rapid repeated taps, so a double tap does not call finish
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PointsDetailsActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPointsTotal = null;
    target.tv_total_credit = null;
    target.rvPoints = null;
    target.refreshPoints = null;

    // Removing the listener drops its reference to the activity before the field is cleared.
    topLeftView.setOnClickListener(null);
    topLeftView = null;
  }
}
