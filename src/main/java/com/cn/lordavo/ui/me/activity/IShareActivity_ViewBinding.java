/*
 * Binder for IShareActivity. It finds the status bar text, the two top buttons, the QR image and
 * the code label in the root view. The buttons are cast to RelativeLayout and their clicks go to
 * onViewClicked with debouncing. unbind, which is allowed once, clears the fields and detaches
 * both listeners.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IShareActivity_ViewBinding implements Unbinder {
  private IShareActivity target;

  private View viewTopLeft;
  private View viewTopRight;

  public IShareActivity_ViewBinding(IShareActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IShareActivity_ViewBinding(final IShareActivity target, View source) {
    this.target = target;

    View view;
    target.topTvStatusBar = Utils.findRequiredViewAsType(source, R.id.top_tv_status_bar, "field 'topTvStatusBar'", TextView.class);
    // Each top button is both a field and a click target, so the view is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.top_left_view, "field 'topLeftView' and method 'onViewClicked'");
    // castView fails at bind time if the layout declares a different view type for this id.
    target.topLeftView = Utils.castView(view, R.id.top_left_view, "field 'topLeftView'", RelativeLayout.class);
    viewTopLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.top_right_view, "field 'topRightView' and method 'onViewClicked'");
    target.topRightView = Utils.castView(view, R.id.top_right_view, "field 'topRightView'", RelativeLayout.class);
    viewTopRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgUlr = Utils.findRequiredViewAsType(source, R.id.img_ulr, "field 'imgUlr'", ImageView.class);
    target.tvReccode = Utils.findRequiredViewAsType(source, R.id.tv_reccode, "field 'tvReccode'", TextView.class);
  }

  @Override
  public void unbind() {
    IShareActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTvStatusBar = null;
    target.topLeftView = null;
    target.topRightView = null;
    target.imgUlr = null;
    target.tvReccode = null;

    viewTopLeft.setOnClickListener(null);
    viewTopLeft = null;
    viewTopRight.setOnClickListener(null);
    viewTopRight = null;
  }
}
