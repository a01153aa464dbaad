/*
 * Binds an IAddPositionActivity to its layout. The constructor stores eight required views in the
 * activity's fields and wires five clickable views so that each click goes to the activity's
 * single onViewClicked(View), which tells them apart by the view it receives. The clickable views
 * are kept here so that unbind can detach their listeners, and unbind works only once per
 * instance.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

public class IAddPositionActivity_ViewBinding implements Unbinder {
  private IAddPositionActivity target;

  private View llBtnEducation;

  private View llBtnYears;

  private View llBtnSalary;

  private View llBtnAddress;

  private View sbtnNext;

  public IAddPositionActivity_ViewBinding(IAddPositionActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set when this runs or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public IAddPositionActivity_ViewBinding(final IAddPositionActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the source hierarchy or the view is
    // not of the given class, and the quoted text names the field in that error.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // These tv-prefixed fields are bound as EditText, so the activity must declare them with a
    // type that an EditText can be assigned to.
    target.tvRequirements = Utils.findRequiredViewAsType(source, R.id.tv_requirements, "field 'tvRequirements'", EditText.class);
    target.tvWorkcontent = Utils.findRequiredViewAsType(source, R.id.tv_workcontent, "field 'tvWorkcontent'", EditText.class);
    target.rvWelfare = Utils.findRequiredViewAsType(source, R.id.rv_welfare, "field 'rvWelfare'", RecyclerView.class);
    // Looked up as a plain View because only its click listener matters; the field keeps the
    // reference so that unbind can clear it.
    view = Utils.findRequiredView(source, R.id.ll_btn_education, "method 'onViewClicked'");
    llBtnEducation = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled, so a fast double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_years, "method 'onViewClicked'");
    llBtnYears = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_salary, "method 'onViewClicked'");
    llBtnSalary = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_address, "method 'onViewClicked'");
    llBtnAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and cleared first, so a second call fails with the exception below
    // instead of clearing the fields twice.
    IAddPositionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.tvEducation = null;
    target.tvYears = null;
    target.tvSalary = null;
    target.tvAddress = null;
    target.tvRequirements = null;
    target.tvWorkcontent = null;
    target.rvWelfare = null;

    llBtnEducation.setOnClickListener(null);
    llBtnEducation = null;
    llBtnYears.setOnClickListener(null);
    llBtnYears = null;
    llBtnSalary.setOnClickListener(null);
    llBtnSalary = null;
    llBtnAddress.setOnClickListener(null);
    llBtnAddress = null;
    sbtnNext.setOnClickListener(null);
    sbtnNext = null;
  }
}
