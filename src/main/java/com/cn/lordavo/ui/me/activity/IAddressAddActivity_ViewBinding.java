/*
 * Connects IAddressAddActivity's fields to layout views by id and sends clicks on the region
 * label, the delete link and the submit button to its onViewClicked. Those three views are kept so
 * unbind can remove their listeners. The one-argument constructor binds against the activity
 * window's decor view. unbind clears every bound field and listener, and throws if it is called a
 * second time.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.sd.lib.switchbutton.FSwitchButton;

/**
 * 添加或修改收货地址
 */
public class IAddressAddActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private IAddressAddActivity target;

  /**
   * Kept only so unbind can remove its click listener; the same applies to the two fields below.
   */
  private View etAddView;

  private View tvDeleteView;

  private View sbtnNextView;

  public IAddressAddActivity_ViewBinding(IAddressAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IAddressAddActivity_ViewBinding(final IAddressAddActivity target, View source) {
    this.target = target;

    View view;
    // Fails with the quoted field name if the layout lacks the id or the view has a different
    // type.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.et_add, "field 'etAdd' and method 'onViewClicked'");
    target.etAdd = Utils.castView(view, R.id.et_add, "field 'etAdd'", TextView.class);
    etAddView = view;
    // The debouncing listener stops a rapid second tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.sbtnNotify = Utils.findRequiredViewAsType(source, R.id.sbtn_notify, "field 'sbtnNotify'", FSwitchButton.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtn_next' and method 'onViewClicked'");
    target.sbtn_next = Utils.castView(view, R.id.sbtn_next, "field 'sbtn_next'", SuperButton.class);
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IAddressAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind throws at the check above.
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etAdd = null;
    target.etAddress = null;
    target.sbtnNotify = null;
    target.tvDelete = null;
    target.sbtn_next = null;

    // Removing the listeners drops the references they hold to the activity.
    etAddView.setOnClickListener(null);
    etAddView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
