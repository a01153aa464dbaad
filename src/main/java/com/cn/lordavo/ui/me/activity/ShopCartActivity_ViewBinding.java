/*
 * Assigns ShopCartActivity's view fields from views found by id under a root view and routes
 * clicks on the select-all box and the submit button to onViewClicked; unbind undoes all of this.
 * The one-argument constructor uses the window's decor view as the root. Clicks go through
 * DebouncingOnClickListener, which filters out rapid repeat clicks.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCartActivity_ViewBinding implements Unbinder {
  private ShopCartActivity target;

  private View cbAllSelectView;
  private View tvSubmitView;

  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and the
    // description string names the field in that message.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvShopCart = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart, "field 'rvShopCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'cbAllSelect' and method 'onViewClicked'");
    target.cbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'cbAllSelect'", CheckBox.class);
    // The clickable views are kept so that unbind can clear their listeners after the target's
    // fields have been nulled.
    cbAllSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvShopCart = null;
    target.cbAllSelect = null;
    target.tvTotalAmount = null;
    target.tvSubmit = null;

    // Clearing the listeners stops the views from holding the activity through the anonymous click
    // handlers.
    cbAllSelectView.setOnClickListener(null);
    cbAllSelectView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
