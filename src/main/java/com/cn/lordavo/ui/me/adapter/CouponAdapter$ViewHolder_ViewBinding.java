/*
 * ButterKnife binding for CouponAdapter.ViewHolder. The constructor finds six views in the
 * inflated item by id and assigns them to the holder's fields; unbind sets them back to null.
 * findRequiredViewAsType throws if an id is missing from the layout or its view has another type.
 */
package com.cn.lordavo.ui.me.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class CouponAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CouponAdapter.ViewHolder target;

  @UiThread
  public CouponAdapter$ViewHolder_ViewBinding(CouponAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_coupon_price, "field 'tvCouponPrice'", TextView.class);
    target.tvCouponName = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tvCouponName'", TextView.class);
    target.tvUseRange = Utils.findRequiredViewAsType(source, R.id.tv_use_range, "field 'tvUseRange'", TextView.class);
    target.tvExpData = Utils.findRequiredViewAsType(source, R.id.tv_exp_data, "field 'tvExpData'", TextView.class);
    target.ivIsLapse = Utils.findRequiredViewAsType(source, R.id.iv_is_lapse, "field 'ivIsLapse'", ImageView.class);
    target.tvReceive = Utils.findRequiredViewAsType(source, R.id.tv_receive, "field 'tvReceive'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponAdapter.ViewHolder target = this.target;
    // unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind call fails fast instead of clearing
    // fields again.
    this.target = null;

    target.tvCouponPrice = null;
    target.tvCouponName = null;
    target.tvUseRange = null;
    target.tvExpData = null;
    target.ivIsLapse = null;
    target.tvReceive = null;
  }
}
