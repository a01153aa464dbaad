/*
 * ButterKnife binder for the information details activity. It looks up the web view, the layout
 * and the counter views by id, and wires the like button to onViewClicked through a debouncing
 * listener. unbind undoes all of this. The one-argument constructor binds against the window's
 * decor view, so it only works after setContentView has run.
 */
package com.cn.lordavo.ui.education.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.X5WebView;

public class IEducationInformationDetailsActivity_ViewBinding implements Unbinder {
  private IEducationInformationDetailsActivity target;

  /**
   * Kept so that unbind can detach the click listener it set.
   */
  private View llBtnZan;

  @UiThread
  public IEducationInformationDetailsActivity_ViewBinding(IEducationInformationDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IEducationInformationDetailsActivity_ViewBinding(final IEducationInformationDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.tvViewcount = Utils.findRequiredViewAsType(source, R.id.tv_viewcount, "field 'tvViewcount'", TextView.class);
    target.imgIslike = Utils.findRequiredViewAsType(source, R.id.img_islike, "field 'imgIslike'", ImageView.class);
    target.tvLikecount = Utils.findRequiredViewAsType(source, R.id.tv_likecount, "field 'tvLikecount'", TextView.class);
    // Untyped lookup, because only a click listener is attached and no field is assigned.
    view = Utils.findRequiredView(source, R.id.ll_btn_zan, "method 'onViewClicked'");
    llBtnZan = view;
    // DebouncingOnClickListener ignores clicks until the previous one has been handled, so a quick
    // double tap sends a single like request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    IEducationInformationDetailsActivity target = this.target;
    // Unbinding twice throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.ll_layout = null;
    target.tvViewcount = null;
    target.imgIslike = null;
    target.tvLikecount = null;

    // Clearing the listener drops the anonymous class's hold on the activity.
    llBtnZan.setOnClickListener(null);
    llBtnZan = null;
  }
}
