/*
 * Connects an AddCommentActivity to its layout: the constructor stores the product icon, title,
 * price, text box, counter, picture grid and submit button in the activity's fields and sends
 * submit clicks to onClick, and unbind clears them once.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.roundview.RoundTextView;

public class AddCommentActivity_ViewBinding implements Unbinder {
  private AddCommentActivity target;

  private View tvBtnCommentClickView;

  public AddCommentActivity_ViewBinding(AddCommentActivity target) {
    // Uses the window's decor view as the root to search, so the activity's content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AddCommentActivity_ViewBinding(AddCommentActivity target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvCountNum = Utils.findRequiredViewAsType(source, R.id.tv_count_num, "field 'tvCountNum'", TextView.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    // The message names both the field and the method, since this one view serves both; a layout
    // without it fails here.
    view = Utils.findRequiredView(source, R.id.tv_btn_comment, "field 'tvBtnComment' and method 'onClick'");
    target.tvBtnComment = Utils.castView(view, R.id.tv_btn_comment, "field 'tvBtnComment'", RoundTextView.class);
    tvBtnCommentClickView = view;
    // Debouncing means a fast double tap calls onClick, and so submits, only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AddCommentActivity target = this.target;
    // Unbinding twice throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.price = null;
    target.etContent = null;
    target.tvCountNum = null;
    target.recyclerviewpic = null;
    target.tvBtnComment = null;

    // The stored click view lets the listener be removed after the fields are cleared.
    tvBtnCommentClickView.setOnClickListener(null);
    tvBtnCommentClickView = null;
  }
}
