/*
 * Looks up the three views that IMeAgentOrderActivity marks with @BindView and later releases
 * them. The one-argument constructor searches the window's decor view. Each lookup fails if the id
 * is missing or the view is of another type. unbind() may run only once: it clears target first,
 * so a second call throws IllegalStateException, and then it nulls each bound field.
 */
package com.cn.lordavo.ui.me.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.tablayout.SlidingTabLayout;

public class IMeAgentOrderActivity_ViewBinding implements Unbinder {
  private IMeAgentOrderActivity target;

  public IMeAgentOrderActivity_ViewBinding(IMeAgentOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IMeAgentOrderActivity_ViewBinding(IMeAgentOrderActivity target, View source) {
    this.target = target;

    target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
    target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    IMeAgentOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slitab = null;
    target.vpType = null;
    target.tvNum = null;
  }
}
