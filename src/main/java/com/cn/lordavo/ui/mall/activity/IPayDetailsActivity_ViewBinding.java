/*
 * Binds the views of an IPayDetailsActivity's layout into the activity's fields and routes clicks
 * on four of them to its onViewClicked method. The constructor looks up every view under one root.
 * It stores the results in the target's fields and keeps the four clickable views in its own
 * fields. unbind reverses this and may run only once: it nulls the target's fields and detaches
 * the click listeners through those kept references, so no view calls into the activity
 * afterwards.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IPayDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the binding as already released.
   */
  private IPayDetailsActivity target;

  /**
   * Clickable views are kept here so unbind can remove their listeners, even for views the
   * activity holds no field for.
   */
  private View viewLlBtnInvoiceimg;
  private View viewSbtnCancel;
  private View viewSbtnNext;
  private View viewLlBtnDeductenough;

  public IPayDetailsActivity_ViewBinding(IPayDetailsActivity target) {
    // Uses the window's decor view as the root, so every id below is searched for in the
    // activity's whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public IPayDetailsActivity_ViewBinding(final IPayDetailsActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has
    // another type, so the layout must contain all of these ids.
    target.tvStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_status_des, "field 'tvStatusDes'", TextView.class);
    target.tvUserNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_phone, "field 'tvUserNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrdersn'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", TextView.class);
    target.tvOlddispatchprice = Utils.findRequiredViewAsType(source, R.id.tv_olddispatchprice, "field 'tvOlddispatchprice'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    target.tvInvoicename = Utils.findRequiredViewAsType(source, R.id.tv_invoicename, "field 'tvInvoicename'", TextView.class);
    target.tvInvoicenum = Utils.findRequiredViewAsType(source, R.id.tv_invoicenum, "field 'tvInvoicenum'", TextView.class);
    target.imgInvoiceimg = Utils.findRequiredViewAsType(source, R.id.img_invoiceimg, "field 'imgInvoiceimg'", ImageView.class);
    // This view is both a field and a click target, so it is found once untyped, then cast for the
    // field and reused for the listener.
    View view = Utils.findRequiredView(source, R.id.ll_btn_invoiceimg, "field 'llBtnInvoiceimg' and method 'onViewClicked'");
    target.llBtnInvoiceimg = Utils.castView(view, R.id.ll_btn_invoiceimg, "field 'llBtnInvoiceimg'", LinearLayout.class);
    viewLlBtnInvoiceimg = view;
    // The debouncing listener drops repeat taps that arrive in quick succession, so a fast double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.rvShopCart = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart, "field 'rvShopCart'", RecyclerView.class);
    target.tvDeductenough = Utils.findRequiredViewAsType(source, R.id.tv_deductenough, "field 'tvDeductenough'", TextView.class);
    target.ll_isusecredit = Utils.findRequiredViewAsType(source, R.id.ll_isusecredit, "field 'll_isusecredit'", LinearLayout.class);
    target.tv_creditdeduct = Utils.findRequiredViewAsType(source, R.id.tv_creditdeduct, "field 'tv_creditdeduct'", TextView.class);
    // Cancel, next and deduct are click targets only; the activity has no field for them, so these
    // kept references are the only way to release their listeners.
    view = Utils.findRequiredView(source, R.id.sbtn_cancel, "method 'onViewClicked'");
    viewSbtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    viewSbtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_deductenough, "method 'onViewClicked'");
    viewLlBtnDeductenough = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    IPayDetailsActivity target = this.target;
    // A second unbind call fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to every bound view.
    target.tvStatusDes = null;
    target.tvUserNamePhone = null;
    target.tvAddress = null;
    target.tvOrdersn = null;
    target.tvGoodsprice = null;
    target.tvOlddispatchprice = null;
    target.tvPriceAll = null;
    target.tvInvoicePrice = null;
    target.tvInvoicename = null;
    target.tvInvoicenum = null;
    target.imgInvoiceimg = null;
    target.llBtnInvoiceimg = null;
    target.llInvoice = null;
    target.tvCreatetime = null;
    target.tvRemark = null;
    target.rvShopCart = null;
    target.tvDeductenough = null;
    target.ll_isusecredit = null;
    target.tv_creditdeduct = null;

    // Each anonymous listener holds the activity, so the listeners are removed before the
    // references are dropped; otherwise the views would keep the activity reachable.
    viewLlBtnInvoiceimg.setOnClickListener(null);
    viewLlBtnInvoiceimg = null;
    viewSbtnCancel.setOnClickListener(null);
    viewSbtnCancel = null;
    viewSbtnNext.setOnClickListener(null);
    viewSbtnNext = null;
    viewLlBtnDeductenough.setOnClickListener(null);
    viewLlBtnDeductenough = null;
  }
}
