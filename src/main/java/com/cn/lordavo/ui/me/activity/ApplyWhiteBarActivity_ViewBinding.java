/*
 * Butter Knife binding for ApplyWhiteBarActivity. The constructor looks up the required views by
 * id, fills the activity's fields, and routes clicks on both photo views and the apply button to
 * onViewClicked. unbind reverses all of it once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class ApplyWhiteBarActivity_ViewBinding implements Unbinder {
  private ApplyWhiteBarActivity target;

  private View sfzZimgView;

  private View imgSfzFimgView;

  private View tvApplyView;

  @UiThread
  public ApplyWhiteBarActivity_ViewBinding(ApplyWhiteBarActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyWhiteBarActivity_ViewBinding(final ApplyWhiteBarActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    // findRequiredView throws when the id is absent from the layout; the description text names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.sfz_zimg, "field 'sfzZimg' and method 'onViewClicked'");
    target.sfzZimg = Utils.castView(view, R.id.sfz_zimg, "field 'sfzZimg'", ImageView.class);
    sfzZimgView = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_sfz_fimg, "field 'imgSfzFimg' and method 'onViewClicked'");
    target.imgSfzFimg = Utils.castView(view, R.id.img_sfz_fimg, "field 'imgSfzFimg'", ImageView.class);
    imgSfzFimgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "method 'onViewClicked'");
    tvApplyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyWhiteBarActivity target = this.target;
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etIdCard = null;
    target.sfzZimg = null;
    target.imgSfzFimg = null;

    // Listeners are removed so the views no longer hold references back to the activity.
    sfzZimgView.setOnClickListener(null);
    sfzZimgView = null;
    imgSfzFimgView.setOnClickListener(null);
    imgSfzFimgView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
  }
}
