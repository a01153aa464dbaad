/*
 * Connects IAddressListActivity's RecyclerView and add button to layout views by id and sends the
 * button's clicks to onViewClicked(). unbind clears both fields and the listener, and throws if it
 * is called twice.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;

/**
 * 收货地址列表
 */
public class IAddressListActivity_ViewBinding implements Unbinder {
  private IAddressListActivity target;

  /**
   * Kept only so unbind can remove the button's click listener.
   */
  private View sbtnNextView;

  public IAddressListActivity_ViewBinding(IAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IAddressListActivity_ViewBinding(final IAddressListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    // Fails with the quoted names if the layout has no view with this id.
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtnNext' and method 'onViewClicked'");
    target.sbtnNext = Utils.castView(view, R.id.sbtn_next, "field 'sbtnNext'", SuperButton.class);
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IAddressListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the check above.
    this.target = null;

    target.recyclerview = null;
    target.sbtnNext = null;

    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
