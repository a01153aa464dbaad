/*
 * Connects ISearchListActivity to its layout. The constructor looks up each required view by id,
 * stores most of them in the activity's fields, and attaches click listeners that forward to the
 * activity's onViewClicked. The clickable views are also kept here, so unbind can later detach
 * their listeners and drop every view reference from the activity. The constructor runs once
 * before unbind, and unbind may run only once; a second call throws.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Holds the activity until unbind clears it, and a null target is how a repeated unbind is
 * detected. Each View field below keeps one clicked view so its listener can be removed later,
 * including views that have no matching field on the activity.
 */
public class ISearchListActivity_ViewBinding implements Unbinder {
  private ISearchListActivity target;

  private View leftBackView;

  private View tvBtnIspriceView;

  private View tvBtnCancelView;

  private View llBtnIspriceView;

  private View llBtnBrandView;

  private View llBtnTypeView;

  private View tvCloseSearchView;

  private View sbtnResetView;

  private View sbtnNextView;

  private View sbtnResetTypeView;

  private View sbtnNextTypeView;

  private View tvCloseSearchTypeView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups will throw.
   */
  public ISearchListActivity_ViewBinding(ISearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: if an id is missing from source, or the view is not of the requested
   * class, the library throws and names the quoted field or method in its message. The layout and
   * the activity's field types must therefore stay in step.
   */
  public ISearchListActivity_ViewBinding(final ISearchListActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field where
    // there is one, saved in its own field for unbind, and then given a listener.
    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
    // left_back is both a field and a click target. It is fetched untyped first and cast
    // separately, so the same instance can be saved in leftBackView.
    view = Utils.findRequiredView(source, R.id.left_back, "field 'left_back' and method 'onViewClicked'");
    target.left_back = Utils.castView(view, R.id.left_back, "field 'left_back'", RelativeLayout.class);
    leftBackView = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click's
    // re-enable has been posted. It forwards the clicked view so that onViewClicked can switch on
    // its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvIsprice = Utils.findRequiredViewAsType(source, R.id.tv_isprice, "field 'tvIsprice'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.imgButtom = Utils.findRequiredViewAsType(source, R.id.img_buttom, "field 'imgButtom'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_btn_isprice, "field 'tvbtnisprice' and method 'onViewClicked'");
    target.tvbtnisprice = Utils.castView(view, R.id.tv_btn_isprice, "field 'tvbtnisprice'", TextView.class);
    tvBtnIspriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.layoutBrandList = Utils.findRequiredViewAsType(source, R.id.layout_brand_list, "field 'layoutBrandList'", LinearLayout.class);
    target.rvBrand = Utils.findRequiredViewAsType(source, R.id.rv_brand, "field 'rvBrand'", TagFlowLayout.class);
    target.tvStrBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvStrBrand'", TextView.class);
    target.layoutTypeList = Utils.findRequiredViewAsType(source, R.id.layout_type_list, "field 'layoutTypeList'", LinearLayout.class);
    target.tvStrType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvStrType'", TextView.class);
    target.rvType = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rvType'", RecyclerView.class);
    target.rvType2 = Utils.findRequiredViewAsType(source, R.id.rv_type2, "field 'rvType2'", RecyclerView.class);
    target.rvType3 = Utils.findRequiredViewAsType(source, R.id.rv_type3, "field 'rvType3'", RecyclerView.class);
    // tv_btn_cancel has no activity field, and its listener calls the no-argument onViewClicked,
    // which is a different overload from the one taking the view. Renaming or removing either
    // overload breaks only this button or only the others.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
    tvBtnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // The remaining buttons are click-only: nothing is stored on the activity, only the local
    // field used to detach the listener in unbind.
    view = Utils.findRequiredView(source, R.id.ll_btn_isprice, "method 'onViewClicked'");
    llBtnIspriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_brand, "method 'onViewClicked'");
    llBtnBrandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_btn_type, "method 'onViewClicked'");
    llBtnTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_search, "method 'onViewClicked'");
    tvCloseSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_reset, "method 'onViewClicked'");
    sbtnResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
    sbtnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_reset_type, "method 'onViewClicked'");
    sbtnResetTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sbtn_next_type, "method 'onViewClicked'");
    sbtnNextTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_search_type, "method 'onViewClicked'");
    tvCloseSearchTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target into a local before clearing this.target, so the clearing below uses that
    // reference while any second call fails at the null check.
    ISearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the activity no longer holds on to the view tree
    // after unbinding.
    target.refreshLayout = null;
    target.etSearch = null;
    target.recyclerview = null;
    target.left_back = null;
    target.tvIsprice = null;
    target.imgTop = null;
    target.imgButtom = null;
    target.tvbtnisprice = null;
    target.layoutBrandList = null;
    target.rvBrand = null;
    target.tvStrBrand = null;
    target.layoutTypeList = null;
    target.tvStrType = null;
    target.rvType = null;
    target.rvType2 = null;
    target.rvType3 = null;

    // Each anonymous listener captures target, so a view that outlives unbind would still call
    // into the activity unless its listener is removed here.
    leftBackView.setOnClickListener(null);
    leftBackView = null;
    tvBtnIspriceView.setOnClickListener(null);
    tvBtnIspriceView = null;
    tvBtnCancelView.setOnClickListener(null);
    tvBtnCancelView = null;
    llBtnIspriceView.setOnClickListener(null);
    llBtnIspriceView = null;
    llBtnBrandView.setOnClickListener(null);
    llBtnBrandView = null;
    llBtnTypeView.setOnClickListener(null);
    llBtnTypeView = null;
    tvCloseSearchView.setOnClickListener(null);
    tvCloseSearchView = null;
    sbtnResetView.setOnClickListener(null);
    sbtnResetView = null;
    sbtnNextView.setOnClickListener(null);
    sbtnNextView = null;
    sbtnResetTypeView.setOnClickListener(null);
    sbtnResetTypeView = null;
    sbtnNextTypeView.setOnClickListener(null);
    sbtnNextTypeView = null;
    tvCloseSearchTypeView.setOnClickListener(null);
    tvCloseSearchTypeView = null;
  }
}
