/*
 * Connects IMyEnterpriseActivity's annotated fields to the views in its layout and wires the next
 * button's click to onViewClicked. The constructor looks up each required view by id and casts it
 * to the field's type. unbind clears those fields and the click listener, and it may be called
 * only once.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperButton;
import com.cn.lordavo.R;
import com.flyco.tablayout.SlidingTabLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class IMyEnterpriseActivity_ViewBinding implements Unbinder {
  private IMyEnterpriseActivity target;

  private View sbtnNextView;

  public IMyEnterpriseActivity_ViewBinding(IMyEnterpriseActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up in the activity's whole
    // view tree.
    this(target, target.getWindow().getDecorView());
  }

  public IMyEnterpriseActivity_ViewBinding(final IMyEnterpriseActivity target, View source) {
    this.target = target;

    // A required view that is missing or of the wrong type throws at binding time, so the layout
    // must contain every id listed here.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvCompanyOwner = Utils.findRequiredViewAsType(source, R.id.tv_company_owner, "field 'tvCompanyOwner'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDese = Utils.findRequiredViewAsType(source, R.id.tv_dese, "field 'tvDese'", TextView.class);
    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sbtn_next, "field 'sbtn_next' and method 'onViewClicked'");
    target.sbtn_next = Utils.castView(view, R.id.sbtn_next, "field 'sbtn_next'", SuperButton.class);
    sbtnNextView = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so one tap triggers
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    IMyEnterpriseActivity target = this.target;
    // target becomes null after the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatar = null;
    target.tvCompanyName = null;
    target.tvCompanyOwner = null;
    target.tvAddress = null;
    target.tvDese = null;
    target.slitab = null;
    target.vpType = null;
    target.sbtn_next = null;

    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
  }
}
