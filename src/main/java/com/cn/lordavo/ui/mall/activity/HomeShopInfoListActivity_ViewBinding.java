/*
 * Wires HomeShopInfoListActivity's layout views into its fields and click handlers, and later
 * undoes that wiring. The constructor looks up each required view in a source view tree and stores
 * it in the matching activity field. For clickable views it also keeps a private reference and
 * attaches a DebouncingOnClickListener that forwards to the activity's onViewClicked. unbind may
 * run only once after construction. It clears the activity fields and detaches every listener, so
 * the activity no longer holds these views or receives their clicks.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class HomeShopInfoListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, or null once unbind has run; the null state is how a repeated
     * unbind is detected.
     */
    private HomeShopInfoListActivity target;

    /**
     * Each clickable view is kept in one of these fields only so unbind can remove its listener.
     * Each is set once in the constructor and nulled in unbind.
     */
    private View view7f0903a7;

    private View view7f0903a1;

    private View view7f0901a0;

    private View view7f0901cf;

    private View view7f0901bb;

    private View view7f0901eb;

    private View view7f0903bd;

    private View view7f090300;

    private View view7f0902fb;

    private View view7f090301;

    private View view7f0902fc;

    private View view7f0903be;

    /**
     * Searches the activity's window decor view, so the content view must already be set;
     * otherwise the required lookups below will not find their ids.
     */
    public HomeShopInfoListActivity_ViewBinding(HomeShopInfoListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous listeners capture it. They call the activity directly
     * rather than through this.target, so they keep reaching it until unbind detaches them.
     */
    public HomeShopInfoListActivity_ViewBinding(final HomeShopInfoListActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type. The
        // quoted text only names the field or method in that error message.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerview'", RecyclerView.class);
        target.tvIsprice = Utils.findRequiredViewAsType(source, R.id.tv_isprice, "field 'tvIsprice'", TextView.class);
        target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
        target.imgButtom = Utils.findRequiredViewAsType(source, R.id.img_buttom, "field 'imgButtom'", ImageView.class);
        // This view plays two roles: it becomes the tvbtnisprice field and also gets a click
        // listener. It is therefore found once as a plain View and cast afterwards.
        view = Utils.findRequiredView(source, R.id.tv_btn_isprice, "field 'tvbtnisprice' and method 'onViewClicked'");
        target.tvbtnisprice = Utils.castView(view, R.id.tv_btn_isprice, "field 'tvbtnisprice'", TextView.class);
        view7f0903a7 = view;
        // The debouncing listener ignores further clicks on debounced views until the main thread
        // re-enables them after the current one, so a quick double tap reaches onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so the activity can tell the buttons apart; every
                // listener except the cancel button's uses this entry point.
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
        target.ll_type = Utils.findRequiredViewAsType(source, R.id.ll_type, "field 'll_type'", LinearLayout.class);
        // The cancel button is bound by method alone, so the activity has no field for it.
        view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onViewClicked'");
        view7f0903a1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls the no-argument onViewClicked overload, unlike every other listener here,
                // so the handler receives no view.
                target.onViewClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.left_back, "method 'onViewClicked'");
        view7f0901a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_isprice, "method 'onViewClicked'");
        view7f0901cf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_brand, "method 'onViewClicked'");
        view7f0901bb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_type, "method 'onViewClicked'");
        view7f0901eb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close_search, "method 'onViewClicked'");
        view7f0903bd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // sbtn_reset and sbtn_reset_type, sbtn_next and sbtn_next_type, and the two close-search
        // ids are separate views with their own listeners. All of them still route to the same
        // onViewClicked(View).
        view = Utils.findRequiredView(source, R.id.sbtn_reset, "method 'onViewClicked'");
        view7f090300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_next, "method 'onViewClicked'");
        view7f0902fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_reset_type, "method 'onViewClicked'");
        view7f090301 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbtn_next_type, "method 'onViewClicked'");
        view7f0902fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_close_search_type, "method 'onViewClicked'");
        view7f0903be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        HomeShopInfoListActivity target = this.target;
        // A second call throws instead of passing quietly, because the first call left target
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so any later call is caught by the check above.
        this.target = null;

        // Drops the activity's references to the bound views; code that reads these fields after
        // unbind sees null.
        target.refreshLayout = null;
        target.etSearch = null;
        target.recyclerview = null;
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
        target.ll_type = null;

        // Each listener is removed before its reference is dropped, so views that outlive the
        // binding no longer call into the activity.
        view7f0903a7.setOnClickListener(null);
        view7f0903a7 = null;
        view7f0903a1.setOnClickListener(null);
        view7f0903a1 = null;
        view7f0901a0.setOnClickListener(null);
        view7f0901a0 = null;
        view7f0901cf.setOnClickListener(null);
        view7f0901cf = null;
        view7f0901bb.setOnClickListener(null);
        view7f0901bb = null;
        view7f0901eb.setOnClickListener(null);
        view7f0901eb = null;
        view7f0903bd.setOnClickListener(null);
        view7f0903bd = null;
        view7f090300.setOnClickListener(null);
        view7f090300 = null;
        view7f0902fb.setOnClickListener(null);
        view7f0902fb = null;
        view7f090301.setOnClickListener(null);
        view7f090301 = null;
        view7f0902fc.setOnClickListener(null);
        view7f0902fc = null;
        view7f0903be.setOnClickListener(null);
        view7f0903be = null;
    }
}
