/*
 * Connects the views of the shopping-cart order screen to fields on ShopCartOrderActivity and
 * sends clicks on four of those views to its single onViewClicked method. The constructor looks up
 * every id under one root view and assigns the results straight into the activity's fields. unbind
 * then clears those fields and removes the listeners. The expected order is one construction, then
 * at most one unbind: a second unbind throws.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.sd.lib.switchbutton.FSwitchButton;

public class ShopCartOrderActivity_ViewBinding implements Unbinder {

    private ShopCartOrderActivity target;

    /**
     * The views given click listeners are held here so unbind can detach their listeners later.
     * The deduct-enough row is held only here, since the activity has no field for it.
     */
    private View viewLlBtnAddress;
    private View viewLlBtnAddressNo;
    private View viewSbtnNext;
    private View viewLlBtnDeductenough;

    public ShopCartOrderActivity_ViewBinding(ShopCartOrderActivity target) {
        // The window's decor view is used as the search root, so ids are found anywhere in the
        // activity's content. The content view must therefore already be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    public ShopCartOrderActivity_ViewBinding(final ShopCartOrderActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout missing this view fails here
        // instead of leaving a null field. The description string only feeds that exception's
        // message.
        view = Utils.findRequiredView(source, R.id.ll_btn_address_no, "field 'llBtnAddressNo' and method 'onViewClicked'");
        target.llBtnAddressNo = Utils.castView(view, R.id.ll_btn_address_no, "field 'llBtnAddressNo'", LinearLayout.class);
        viewLlBtnAddressNo = view;
        // A debouncing listener stops a rapid double tap from calling onViewClicked twice. All
        // four listeners call the same method, so the activity must tell them apart by the clicked
        // view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // findRequiredViewAsType does the lookup and the cast together. It throws if the view is
        // missing or is not of the given class, so a layout whose widget type changes breaks at
        // bind time.
        target.tvTvRealnameMobile = Utils.findRequiredViewAsType(source, R.id.tv_tv_realname_mobile, "field 'tvTvRealnameMobile'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_btn_address, "field 'llBtnAddress' and method 'onViewClicked'");
        target.llBtnAddress = Utils.castView(view, R.id.ll_btn_address, "field 'llBtnAddress'", LinearLayout.class);
        viewLlBtnAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvShopCart = Utils.findRequiredViewAsType(source, R.id.rv_shop_cart, "field 'rvShopCart'", RecyclerView.class);
        target.freight = Utils.findRequiredViewAsType(source, R.id.freight, "field 'freight'", TextView.class);
        target.markepriceAll = Utils.findRequiredViewAsType(source, R.id.markeprice_all, "field 'markepriceAll'", TextView.class);
        target.sbtnNotify = Utils.findRequiredViewAsType(source, R.id.sbtn_notify, "field 'sbtnNotify'", FSwitchButton.class);
        target.etInvoicePrice = Utils.findRequiredViewAsType(source, R.id.et_invoice_price, "field 'etInvoicePrice'", EditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etIdentifier = Utils.findRequiredViewAsType(source, R.id.et_identifier, "field 'etIdentifier'", EditText.class);
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
        target.llInvoice = Utils.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
        target.tvPriceAll = Utils.findRequiredViewAsType(source, R.id.tv_price_all, "field 'tvPriceAll'", TextView.class);
        target.ll_integral = Utils.findRequiredViewAsType(source, R.id.ll_integral, "field 'll_integral'", LinearLayout.class);
        target.tv_creditword = Utils.findRequiredViewAsType(source, R.id.tv_creditword, "field 'tv_creditword'", TextView.class);
        target.tv_creditamount = Utils.findRequiredViewAsType(source, R.id.tv_creditamount, "field 'tv_creditamount'", TextView.class);
        target.sbtn_integral = Utils.findRequiredViewAsType(source, R.id.sbtn_integral, "field 'sbtn_integral'", FSwitchButton.class);
        target.tvDeductenough = Utils.findRequiredViewAsType(source, R.id.tv_deductenough, "field 'tvDeductenough'", TextView.class);
        target.ll_fa_piao = Utils.findRequiredViewAsType(source, R.id.ll_fa_piao, "field 'll_fa_piao'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtn_next' and method 'onViewClicked'");
        target.sbtn_next = Utils.castView(view, R.id.sbtn_next, "field 'sbtn_next'", SuperButton.class);
        viewSbtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This row is bound only for its click, with no activity field, so its description
        // mentions only the method.
        view = Utils.findRequiredView(source, R.id.ll_btn_deductenough, "method 'onViewClicked'");
        viewLlBtnDeductenough = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShopCartOrderActivity target = this.target;
        // The target is nulled before anything else, so a repeated unbind hits this check instead
        // of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field stops the activity from holding view references after its layout is
        // torn down. Any later access to these fields will see null.
        target.llBtnAddressNo = null;
        target.tvTvRealnameMobile = null;
        target.tvAddress = null;
        target.llBtnAddress = null;
        target.rvShopCart = null;
        target.freight = null;
        target.markepriceAll = null;
        target.sbtnNotify = null;
        target.etInvoicePrice = null;
        target.etCompany = null;
        target.etIdentifier = null;
        target.etRemark = null;
        target.llInvoice = null;
        target.tvPriceAll = null;
        target.ll_integral = null;
        target.tv_creditword = null;
        target.tv_creditamount = null;
        target.sbtn_integral = null;
        target.tvDeductenough = null;
        target.ll_fa_piao = null;
        target.sbtn_next = null;

        // Each anonymous listener captures the activity. Removing it from the view, and dropping
        // the view reference, stops the view hierarchy from keeping the activity reachable.
        viewLlBtnAddressNo.setOnClickListener(null);
        viewLlBtnAddressNo = null;
        viewLlBtnAddress.setOnClickListener(null);
        viewLlBtnAddress = null;
        viewSbtnNext.setOnClickListener(null);
        viewSbtnNext = null;
        viewLlBtnDeductenough.setOnClickListener(null);
        viewLlBtnDeductenough = null;
    }
}
