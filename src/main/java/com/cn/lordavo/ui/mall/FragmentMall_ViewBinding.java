/*
 * Connects a FragmentMall to its inflated layout: the constructor looks up the refresh layout, the
 * liked-items list and the phone button, stores them in the fragment's fields and routes phone
 * clicks to onViewClicked, and unbind undoes all of this once.
 */
package com.cn.lordavo.ui.mall;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.roundview.RoundLinearLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentMall_ViewBinding implements Unbinder {
  private FragmentMall target;

  private View llBtnPhoneClickView;

  public FragmentMall_ViewBinding(FragmentMall target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvListLike = Utils.findRequiredViewAsType(source, R.id.rv_list_like, "field 'rvListLike'", RecyclerView.class);
    // Each lookup is required, so a layout lacking one of these ids fails here with the quoted
    // field names in the message.
    view = Utils.findRequiredView(source, R.id.ll_btn_phone, "field 'll_btn_phone' and method 'onViewClicked'");
    target.ll_btn_phone = Utils.castView(view, R.id.ll_btn_phone, "field 'll_btn_phone'", RoundLinearLayout.class);
    llBtnPhoneClickView = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentMall target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvListLike = null;
    target.ll_btn_phone = null;

    llBtnPhoneClickView.setOnClickListener(null);
    llBtnPhoneClickView = null;
  }
}
