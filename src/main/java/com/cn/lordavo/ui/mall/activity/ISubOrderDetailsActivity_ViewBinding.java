/*
 * Wires the order-details screen's views into fields of an ISubOrderDetailsActivity and routes
 * four clickable areas to its onViewClicked method. The constructor looks up each view by resource
 * id inside a root view, casts it to the field's declared widget type, stores it on the target,
 * and attaches click listeners where needed. unbind reverses this: it clears every target field,
 * detaches the listeners and drops its own references. It can run once per binding, after
 * construction.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.sd.lib.switchbutton.FSwitchButton;

/**
 * Keeps the target and the four clickable views between binding and unbinding, so the listeners
 * can be removed later.
 */
public class ISubOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private ISubOrderDetailsActivity target;

  /**
   * Held only so unbind can clear the listener on this view; the target's own field is nulled
   * separately.
   */
  private View llBtnAddressView;
  private View llBtnAddressNoView;
  private View sbtnNextView;
  /**
   * This view has no matching field on the target, so this reference is the only way unbind can
   * reach it.
   */
  private View llBtnDeductenoughView;

  public ISubOrderDetailsActivity_ViewBinding(ISubOrderDetailsActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // window, not just the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public ISubOrderDetailsActivity_ViewBinding(final ISubOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the requested class; the quoted
    // text names the field in that error message.
    target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
    target.sbtnNotify = Utils.findRequiredViewAsType(source, R.id.sbtn_notify, "field 'sbtnNotify'", FSwitchButton.class);
    target.tvDeductenough = Utils.findRequiredViewAsType(source, R.id.tv_deductenough, "field 'tvDeductenough'", TextView.class);
    target.thumb = Utils.findRequiredViewAsType(source, R.id.thumb, "field 'thumb'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.markeprice = Utils.findRequiredViewAsType(source, R.id.markeprice, "field 'markeprice'", TextView.class);
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
    target.markepriceSub = Utils.findRequiredViewAsType(source, R.id.markeprice_sub, "field 'markepriceSub'", TextView.class);
    target.markepriceAll = Utils.findRequiredViewAsType(source, R.id.markeprice_all, "field 'markepriceAll'", TextView.class);
    target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
    target.etIdentifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'etIdentifier'", EditText.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
    // Lookup and cast happen in two steps so the same uncast view can be both stored in the field
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.ll_btn_address, "field 'llBtnAddress' and method 'onViewClicked'");
    target.llBtnAddress = Utils.castView(view, R.id.ll_btn_address, "field 'llBtnAddress'", LinearLayout.class);
    llBtnAddressView = view;
    // The debouncing listener drops rapid repeat clicks. The click is passed to the shared
    // onViewClicked, which must tell the sources apart by the clicked view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the address area: the field, the stored reference and the listener all point
    // at one view.
    view = Utils.findRequiredView(source, R.id.ll_btn_address_no, "field 'llBtnAddressNo' and method 'onViewClicked'");
    target.llBtnAddressNo = Utils.castView(view, R.id.ll_btn_address_no, "field 'llBtnAddressNo'", LinearLayout.class);
    llBtnAddressNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTvRealnameMobile = Utils.findRequiredViewAsType(source, R.id.tv_tv_realname_mobile, "field 'tvTvRealnameMobile'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etInvoicePrice = Utils.findRequiredViewAsType(source, R.id.et_invoice_price, "field 'etInvoicePrice'", TextView.class);
    target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
    target.tv_creditword = Utils.findRequiredViewAsType(source, R.id.tv_creditword, "field 'tv_creditword'", TextView.class);
    target.tv_creditamount = Utils.findRequiredViewAsType(source, R.id.tv_creditamount, "field 'tv_creditamount'", TextView.class);
    target.sbtn_integral = Utils.findRequiredViewAsType(source, R.id.sbtn_integral, "field 'sbtn_integral'", FSwitchButton.class);
    target.tv_specs = Utils.findRequiredViewAsType(source, R.id.tv_specs, "field 'tv_specs'", TextView.class);
    target.ll_fa_piao = Utils.findRequiredViewAsType(source, R.id.ll_fa_piao, "field 'll_fa_piao'", LinearLayout.class);
    // The next button is bound as a SuperButton, so the layout element with this id must be that
    // class or the cast fails.
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtn_next' and method 'onViewClicked'");
    target.sbtn_next = Utils.castView(view, R.id.sbtn_next, "field 'sbtn_next'", SuperButton.class);
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_full_str = Utils.findRequiredViewAsType(source, R.id.ll_full_str, "field 'll_full_str'", LinearLayout.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Only a listener is bound here, so the lookup description mentions the method and no field.
    view = Utils.findRequiredView(source, R.id.ll_btn_deductenough, "method 'onViewClicked'");
    llBtnDeductenoughView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ISubOrderDetailsActivity target = this.target;
    // A second unbind call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a later call hits the check above even though the remaining
    // work uses the local copy.
    this.target = null;

    target.llInvoice = null;
    target.sbtnNotify = null;
    target.tvDeductenough = null;
    target.thumb = null;
    target.title = null;
    target.markeprice = null;
    target.num = null;
    target.freight = null;
    target.markepriceSub = null;
    target.markepriceAll = null;
    target.etCompany = null;
    target.etIdentifier = null;
    target.etRemark = null;
    target.tvPriceAll = null;
    target.llBtnAddress = null;
    target.llBtnAddressNo = null;
    target.tvTvRealnameMobile = null;
    target.tvAddress = null;
    target.etInvoicePrice = null;
    target.ll_integral = null;
    target.tv_creditword = null;
    target.tv_creditamount = null;
    target.sbtn_integral = null;
    target.tv_specs = null;
    target.ll_fa_piao = null;
    target.sbtn_next = null;
    target.ll_full_str = null;
    target.tv_title = null;

    // Each anonymous listener holds the target, so removing it stops the views from keeping the
    // activity reachable after unbinding.
    llBtnAddressView.setOnClickListener(null);
    llBtnAddressView = null;
    llBtnAddressNoView.setOnClickListener(null);
    llBtnAddressNoView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
    llBtnDeductenoughView.setOnClickListener(null);
    llBtnDeductenoughView = null;
  }
}
