/*
 * Connects IFeedbackActivity to its layout. The constructor looks up the description field and the
 * picture grid and routes taps on the submit button to onViewClicked; unbind clears those
 * references again.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IFeedbackActivity_ViewBinding implements Unbinder {
  private IFeedbackActivity target;

  private View sbtnNextView;

  public IFeedbackActivity_ViewBinding(IFeedbackActivity target) {
    // When only the activity is given, its window's decor view is the root searched for the views.
    this(target, target.getWindow().getDecorView());
  }

  public IFeedbackActivity_ViewBinding(final IFeedbackActivity target, View source) {
    this.target = target;

    View view;
    // A missing view, or one of another type, makes ButterKnife throw here with the field named in
    // the message.
    target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
    target.recyclerviewpic = Utils.findRequiredViewAsType(source, R.id.recyclerviewpic, "field 'recyclerviewpic'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IFeedbackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etDescription = null;
    target.recyclerviewpic = null;

    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
