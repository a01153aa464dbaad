/*
 * Wires an IUserInfoActivity to its layout with Butter Knife. The constructor looks up eleven
 * views by resource id and stores them in the activity's fields. It then attaches a debounced
 * click listener to nine clickable views, all of which forward to the one method
 * target.onViewClicked, so that method must tell them apart by the clicked view. References to
 * those nine views stay in this object so unbind() can detach their listeners and drop every
 * reference, after which the binding cannot be reused. Binding must happen after the activity's
 * content view is in place, because each lookup throws if its id is not found.
 */
package com.cn.lordavo.ui.recruit.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class IUserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); a null value marks the binding as already cleared.
   */
  private IUserInfoActivity target;

  /**
   * The clickable views are kept here only so unbind() can remove their listeners; the activity
   * does not receive them as fields.
   */
  private View llBtnHeadView;
  private View llBtnSexView;
  private View llBtnDateView;
  private View llBtnEducationView;
  private View llBtnYearsView;
  private View llBtnPostView;
  private View llBtnSalaryView;
  private View llBtnAddressView;
  private View sbtnNextView;

  public IUserInfoActivity_ViewBinding(IUserInfoActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run;
    // otherwise the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public IUserInfoActivity_ViewBinding(final IUserInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing from source or the view is not of the given class, so a layout mismatch surfaces at
    // bind time rather than as a later null.
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", CircleImageView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tvSex'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
    target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
    target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
    target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    // The tv_email view is bound and cast as an EditText, so the layout element behind that id has
    // to be an EditText or a subclass for binding to succeed.
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", EditText.class);
    View view;
    // Each clickable view below gets its own listener instance, but all of them call the same
    // onViewClicked(v) and pass the clicked view, so the activity can branch on its id.
    view = Utils.findRequiredView(source, R.id.ll_btn_head, "method 'onViewClicked'");
    llBtnHeadView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // re-enabled, so a rapid double tap runs doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_sex, "method 'onViewClicked'");
    llBtnSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_date, "method 'onViewClicked'");
    llBtnDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_education, "method 'onViewClicked'");
    llBtnEducationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_years, "method 'onViewClicked'");
    llBtnYearsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_post, "method 'onViewClicked'");
    llBtnPostView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_salary, "method 'onViewClicked'");
    llBtnSalaryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_address, "method 'onViewClicked'");
    llBtnAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The next button goes through the same onViewClicked as the rows above rather than through a
    // separate method.
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IUserInfoActivity target = this.target;
    // A second unbind() call fails here instead of nulling the fields again; target is cleared
    // first, so the binding is marked spent before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields releases the views, so activity code that runs after unbind
    // must not use them.
    target.imgHead = null;
    target.etName = null;
    target.tvSex = null;
    target.tvDate = null;
    target.tvEducation = null;
    target.tvYears = null;
    target.tvPost = null;
    target.tvSalary = null;
    target.tvAddress = null;
    target.etMobile = null;
    target.tvEmail = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    llBtnHeadView.setOnClickListener(null);
    llBtnHeadView = null;
    llBtnSexView.setOnClickListener(null);
    llBtnSexView = null;
    llBtnDateView.setOnClickListener(null);
    llBtnDateView = null;
    llBtnEducationView.setOnClickListener(null);
    llBtnEducationView = null;
    llBtnYearsView.setOnClickListener(null);
    llBtnYearsView = null;
    llBtnPostView.setOnClickListener(null);
    llBtnPostView = null;
    llBtnSalaryView.setOnClickListener(null);
    llBtnSalaryView = null;
    llBtnAddressView.setOnClickListener(null);
    llBtnAddressView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
