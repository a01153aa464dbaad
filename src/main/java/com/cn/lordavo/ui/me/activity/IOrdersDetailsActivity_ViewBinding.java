/*
 * Binds the order-details screen's views into fields of an IOrdersDetailsActivity and wires its
 * clickable views. The constructor looks up every view by id inside a source view, casts it to the
 * field's type and stores it on the target. Seven clickable views (the invoice-image row plus six
 * SuperButtons) all route clicks to target.onViewClicked. Each clickable view is also kept in a
 * field here so that unbind can later detach its listener. unbind clears every field it set, and
 * it must be called exactly once after construction.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;

public class IOrdersDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays set until unbind, and null afterwards marks the binding as
   * already cleared.
   */
  private IOrdersDetailsActivity target;

  /**
   * Keeps the invoice-image row so unbind can remove its click listener. The six View fields below
   * do the same for the cancel, rights, delete-rights, confirm, logistics and pay buttons.
   */
  private View view7f0901ce;

  private View view7f0902f5;

  private View view7f090302;

  private View view7f0902f8;

  private View view7f0902f7;

  private View view7f0902fa;

  private View view7f0902fe;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set. Otherwise the required lookups in the other constructor throw because their ids are
   * not found.
   */
  public IOrdersDetailsActivity_ViewBinding(IOrdersDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is "required": a missing id or a view of the wrong class throws at bind time
   * rather than leaving a null field for later code.
   */
  public IOrdersDetailsActivity_ViewBinding(final IOrdersDetailsActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field, so an exception from this lookup says which binding
    // failed.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    target.tvStatusDes = Utils.findRequiredViewAsType(source, R.id.tv_status_des, "field 'tvStatusDes'", TextView.class);
    target.tvUserNamePhone = Utils.findRequiredViewAsType(source, R.id.tv_user_name_phone, "field 'tvUserNamePhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrdersn = Utils.findRequiredViewAsType(source, R.id.tv_ordersn, "field 'tvOrdersn'", TextView.class);
    target.tvGoodsprice = Utils.findRequiredViewAsType(source, R.id.tv_goodsprice, "field 'tvGoodsprice'", TextView.class);
    target.tvOlddispatchprice = Utils.findRequiredViewAsType(source, R.id.tv_olddispatchprice, "field 'tvOlddispatchprice'", TextView.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    target.tvInvoicename = Utils.findRequiredViewAsType(source, R.id.tv_invoicename, "field 'tvInvoicename'", TextView.class);
    target.tvInvoicenum = Utils.findRequiredViewAsType(source, R.id.tv_invoicenum, "field 'tvInvoicenum'", TextView.class);
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    target.imgInvoiceimg = Utils.findRequiredViewAsType(source, R.id.img_invoiceimg, "field 'imgInvoiceimg'", ImageView.class);
    // Clickable views are found and cast in two steps so the same View object can be stored in the
    // activity, kept in view7f0901ce and given a listener. The description mentions both the field
    // and the handler.
    view = Utils.findRequiredView(source, R.id.ll_btn_invoiceimg, "field 'llBtnInvoiceimg' and method 'onViewClicked'");
    target.llBtnInvoiceimg = Utils.castView(view, R.id.ll_btn_invoiceimg, "field 'llBtnInvoiceimg'", LinearLayout.class);
    view7f0901ce = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One handler serves all seven clickable views, so onViewClicked has to tell them apart by
        // the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.tvCreatetime = Utils.findRequiredViewAsType(source, R.id.tv_createtime, "field 'tvCreatetime'", TextView.class);
    target.tvPaytime = Utils.findRequiredViewAsType(source, R.id.tv_paytime, "field 'tvPaytime'", TextView.class);
    target.llPaytime = Utils.findRequiredViewAsType(source, R.id.ll_paytime, "field 'llPaytime'", LinearLayout.class);
    target.tvSendtime = Utils.findRequiredViewAsType(source, R.id.tv_sendtime, "field 'tvSendtime'", TextView.class);
    target.llSendtime = Utils.findRequiredViewAsType(source, R.id.ll_sendtime, "field 'llSendtime'", LinearLayout.class);
    target.tvFinishtime = Utils.findRequiredViewAsType(source, R.id.tv_finishtime, "field 'tvFinishtime'", TextView.class);
    target.llFinishtime = Utils.findRequiredViewAsType(source, R.id.ll_finishtime, "field 'llFinishtime'", LinearLayout.class);
    target.tvRefundtime = Utils.findRequiredViewAsType(source, R.id.tv_refundtime, "field 'tvRefundtime'", TextView.class);
    target.llRefundtime = Utils.findRequiredViewAsType(source, R.id.ll_refundtime, "field 'llRefundtime'", LinearLayout.class);
    target.tvRefundtype = Utils.findRequiredViewAsType(source, R.id.tv_refundtype, "field 'tvRefundtype'", TextView.class);
    target.llRefundtype = Utils.findRequiredViewAsType(source, R.id.ll_refundtype, "field 'llRefundtype'", LinearLayout.class);
    target.tvRefundprice = Utils.findRequiredViewAsType(source, R.id.tv_refundprice, "field 'tvRefundprice'", TextView.class);
    target.llRefundprice = Utils.findRequiredViewAsType(source, R.id.ll_refundprice, "field 'llRefundprice'", LinearLayout.class);
    target.tvRefundstatus = Utils.findRequiredViewAsType(source, R.id.tv_refundstatus, "field 'tvRefundstatus'", TextView.class);
    target.llRefundstatus = Utils.findRequiredViewAsType(source, R.id.ll_refundstatus, "field 'llRefundstatus'", LinearLayout.class);
    // The six SuperButtons that follow use the same find, cast, keep and listen pattern as the
    // invoice row. Each gets its own listener instance, but all of them call the same handler.
    view = Utils.findRequiredView(source, R.id.sbtn_cancel, "field 'sbtnCancel' and method 'onViewClicked'");
    target.sbtnCancel = Utils.castView(view, R.id.sbtn_cancel, "field 'sbtnCancel'", SuperButton.class);
    view7f0902f5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_rights, "field 'sbtnRights' and method 'onViewClicked'");
    target.sbtnRights = Utils.castView(view, R.id.sbtn_rights, "field 'sbtnRights'", SuperButton.class);
    view7f090302 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_delete_rights, "field 'sbtnDeleteRights' and method 'onViewClicked'");
    target.sbtnDeleteRights = Utils.castView(view, R.id.sbtn_delete_rights, "field 'sbtnDeleteRights'", SuperButton.class);
    view7f0902f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_confirm, "field 'sbtnConfirm' and method 'onViewClicked'");
    target.sbtnConfirm = Utils.castView(view, R.id.sbtn_confirm, "field 'sbtnConfirm'", SuperButton.class);
    view7f0902f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_logistics, "field 'sbtnLogistics' and method 'onViewClicked'");
    target.sbtnLogistics = Utils.castView(view, R.id.sbtn_logistics, "field 'sbtnLogistics'", SuperButton.class);
    view7f0902fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is the last view given a listener. The views after it are display-only and
    // have no View field here.
    view = Utils.findRequiredView(source, R.id.sbtn_pay, "field 'sbtnPay' and method 'onViewClicked'");
    target.sbtnPay = Utils.castView(view, R.id.sbtn_pay, "field 'sbtnPay'", SuperButton.class);
    view7f0902fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These lookups work on their own, so their order matters only for which missing id is
    // reported first.
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.ll_isusecredit = Utils.findRequiredViewAsType(source, R.id.ll_isusecredit, "field 'll_isusecredit'", LinearLayout.class);
    target.tv_creditdeduct = Utils.findRequiredViewAsType(source, R.id.tv_creditdeduct, "field 'tv_creditdeduct'", TextView.class);
    target.tv_deductenough = Utils.findRequiredViewAsType(source, R.id.tv_deductenough, "field 'tv_deductenough'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local first, because the field is cleared before the activity's
    // view fields are nulled.
    IOrdersDetailsActivity target = this.target;
    // A second unbind, or an unbind after the binding was cleared, fails here instead of touching
    // an activity that is no longer bound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views. After this, any code in the
    // activity that reads these fields sees null.
    target.recyclerview = null;
    target.tvStatusDes = null;
    target.tvUserNamePhone = null;
    target.tvAddress = null;
    target.tvOrdersn = null;
    target.tvGoodsprice = null;
    target.tvOlddispatchprice = null;
    target.tvPriceAll = null;
    target.tvInvoicename = null;
    target.tvInvoicenum = null;
    target.tvInvoicePrice = null;
    target.imgInvoiceimg = null;
    target.llBtnInvoiceimg = null;
    target.llInvoice = null;
    target.tvCreatetime = null;
    target.tvPaytime = null;
    target.llPaytime = null;
    target.tvSendtime = null;
    target.llSendtime = null;
    target.tvFinishtime = null;
    target.llFinishtime = null;
    target.tvRefundtime = null;
    target.llRefundtime = null;
    target.tvRefundtype = null;
    target.llRefundtype = null;
    target.tvRefundprice = null;
    target.llRefundprice = null;
    target.tvRefundstatus = null;
    target.llRefundstatus = null;
    target.sbtnCancel = null;
    target.sbtnRights = null;
    target.sbtnDeleteRights = null;
    target.sbtnConfirm = null;
    target.sbtnLogistics = null;
    target.sbtnPay = null;
    target.tvRemark = null;
    target.llRemark = null;
    target.ll_isusecredit = null;
    target.tv_creditdeduct = null;
    target.tv_deductenough = null;

    // The listener is removed before the reference is dropped. Each anonymous listener captures
    // target, so a view that outlives the activity would otherwise keep it reachable.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
    view7f0902f5.setOnClickListener(null);
    view7f0902f5 = null;
    view7f090302.setOnClickListener(null);
    view7f090302 = null;
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
    view7f0902f7.setOnClickListener(null);
    view7f0902f7 = null;
    view7f0902fa.setOnClickListener(null);
    view7f0902fa = null;
    view7f0902fe.setOnClickListener(null);
    view7f0902fe = null;
  }
}
