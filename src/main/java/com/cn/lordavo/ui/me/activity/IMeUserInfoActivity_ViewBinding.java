/*
 * Connects IMeUserInfoActivity to its layout by finding the avatar, nickname, date, sex and
 * tvEducation views by id and storing them in the activity's fields. It also routes clicks on the
 * head, date, sex and save controls to onViewClicked. Each clickable view is kept in its own field
 * so that unbind can detach its listener. Unbind then sets every reference to null, and it may run
 * only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IMeUserInfoActivity_ViewBinding implements Unbinder {
  private IMeUserInfoActivity target;

  private View llBtnHeadView;

  private View llBtnDateView;

  private View llBtnSexView;

  private View sbtnNextView;

  public IMeUserInfoActivity_ViewBinding(IMeUserInfoActivity target) {
    // Without an explicit root the activity's decor view is searched, so every id must exist in
    // the window's content.
    this(target, target.getWindow().getDecorView());
  }

  public IMeUserInfoActivity_ViewBinding(final IMeUserInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is absent, and the quoted text names the field or
    // method in that failure.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_btn_head, "method 'onViewClicked'");
    llBtnHeadView = view;
    // All four controls call the same onViewClicked, which tells them apart by the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_date, "method 'onViewClicked'");
    llBtnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_sex, "method 'onViewClicked'");
    llBtnSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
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
    IMeUserInfoActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgHead = null;
    target.etName = null;
    target.tvDate = null;
    target.tvSex = null;
    target.tvEducation = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // captures the activity and would keep it reachable through the view.
    llBtnHeadView.setOnClickListener(null);
    llBtnHeadView = null;
    llBtnDateView.setOnClickListener(null);
    llBtnDateView = null;
    llBtnSexView.setOnClickListener(null);
    llBtnSexView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
