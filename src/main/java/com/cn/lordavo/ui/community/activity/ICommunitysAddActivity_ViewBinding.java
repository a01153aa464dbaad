/*
 * Binds the post screen's four views and its two clickable views by id, and sends both clicks to
 * onViewClicked, which tells them apart by view id. The views are looked up under the given root,
 * which is the window's decor view by default. unbind clears the fields and listeners and may run
 * only once.
 */
package com.cn.lordavo.ui.community.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class ICommunitysAddActivity_ViewBinding implements Unbinder {
  private ICommunitysAddActivity target;

  private View view7f0901eb;

  private View view7f0902fb;

  public ICommunitysAddActivity_ViewBinding(ICommunitysAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ICommunitysAddActivity_ViewBinding(final ICommunitysAddActivity target, View source) {
    this.target = target;

    View view;
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_type, "method 'onViewClicked'");
    view7f0901eb = view;
    // Wrapped in ButterKnife's debouncing listener, so a second tap that comes right after the
    // first is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    view7f0902fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ICommunitysAddActivity target = this.target;
    // A second call to unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTitle = null;
    target.tvType = null;
    target.etDescription = null;
    target.recyclerviewpic = null;

    // The listeners are removed so that the clickable views no longer hold the activity.
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0902fb.setOnClickListener(null);
    view7f0902fb = null;
  }
}
