/*
 * Connects CommentListActivity's view fields to widgets in its layout and clears them again. The
 * one-argument constructor uses the window's decor view as the search root. The two-argument one
 * looks up each id and casts it, failing if a view is missing or has the wrong type. unbind()
 * nulls every field once and throws if it is called again.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CommentListActivity_ViewBinding implements Unbinder {
  private CommentListActivity target;

  public CommentListActivity_ViewBinding(CommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommentListActivity_ViewBinding(CommentListActivity target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Layout id recyclerView is assigned to the field spelled recyclerview, so both names must be
    // kept in step when either is renamed.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CommentListActivity target = this.target;
    // The target is cleared just below, so a repeated unbind lands here and throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.price = null;
    target.recyclerview = null;
    target.refreshLayout = null;
  }
}
