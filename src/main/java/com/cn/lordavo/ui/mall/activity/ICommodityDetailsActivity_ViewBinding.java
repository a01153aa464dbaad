/*
 * Connects ICommodityDetailsActivity to its views. The constructor finds each required view in a
 * source tree and assigns it to the activity's field. It then attaches a debouncing click listener
 * to six views, all forwarding the clicked view to onViewClicked(View). unbind may run only once.
 * It nulls those fields and removes the listeners, so the activity stops holding the views and
 * receiving their clicks.
 */
package com.cn.lordavo.ui.mall.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.cn.lordavo.view.X5WebView;
import com.youth.banner.Banner;

public class ICommodityDetailsActivity_ViewBinding implements Unbinder {
    private ICommodityDetailsActivity target;

    /**
     * Kept only so unbind can detach the listeners; none of these six views is exposed as an
     * activity field.
     */
    private View view7f0901c2;

    private View view7f0901e8;

    private View view7f0901be;

    private View view7f0901c1;

    private View view7f0902f1;

    private View view7f0902f0;

    /**
     * Uses the window decor view as the search root, so the activity's content view must be set
     * before this runs.
     */
    public ICommodityDetailsActivity_ViewBinding(ICommodityDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the listener classes below capture it.
     */
    public ICommodityDetailsActivity_ViewBinding(final ICommodityDetailsActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a wrong widget type throws here. Fields assigned before the failing
        // lookup stay set on the activity.
        target.tv_give_des = Utils.findRequiredViewAsType(source, R.id.tv_give_des, "field 'tv_give_des'", TextView.class);
        target.ll_param = Utils.findRequiredViewAsType(source, R.id.ll_param, "field 'll_param'", LinearLayout.class);
        target.rv_param = Utils.findRequiredViewAsType(source, R.id.rv_param, "field 'rv_param'", RecyclerView.class);
        target.rv_full = Utils.findRequiredViewAsType(source, R.id.rv_full, "field 'rv_full'", RecyclerView.class);
        // The view at this id must be an X5WebView; a different widget type fails the type check.
        target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", X5WebView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvMarketprice = Utils.findRequiredViewAsType(source, R.id.tv_marketprice, "field 'tvMarketprice'", TextView.class);
        target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
        target.imgIsFavorite = Utils.findRequiredViewAsType(source, R.id.img_is_favorite, "field 'imgIsFavorite'", ImageView.class);
        target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.tv_comment_no = Utils.findRequiredViewAsType(source, R.id.tv_comment_no, "field 'tv_comment_no'", TextView.class);
        target.ll_comment_yes = Utils.findRequiredViewAsType(source, R.id.ll_comment_yes, "field 'll_comment_yes'", LinearLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        // Click targets are found as plain View because they need a listener but no typed field.
        view = Utils.findRequiredView(source, R.id.ll_btn_comment, "method 'onViewClicked'");
        view7f0901c2 = view;
        // Debouncing ignores a quick second tap on any bound view until the main thread re-enables
        // clicks, so actions such as add to cart fire once per tap burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All six buttons share this handler, which must tell them apart from v.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_sp_numer, "method 'onViewClicked'");
        view7f0901e8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_cars, "method 'onViewClicked'");
        view7f0901be = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_btn_collection, "method 'onViewClicked'");
        view7f0901c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbn_add_cart, "method 'onViewClicked'");
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sbn_add_buy, "method 'onViewClicked'");
        view7f0902f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ICommodityDetailsActivity target = this.target;
        // Throws on a second call, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops the activity's references to its views; any later read of these fields gets null.
        target.tv_give_des = null;
        target.ll_param = null;
        target.rv_param = null;
        target.rv_full = null;
        target.webView = null;
        target.banner = null;
        target.tvTitle = null;
        target.tvMarketprice = null;
        target.tvSales = null;
        target.imgIsFavorite = null;
        target.tvNum = null;
        target.tvContent = null;
        target.tv_comment_no = null;
        target.ll_comment_yes = null;
        target.recyclerView = null;

        // Each listener is removed before its reference is dropped. The views stay in the layout
        // but no longer forward clicks to the activity.
        view7f0901c2.setOnClickListener(null);
        view7f0901c2 = null;
        view7f0901e8.setOnClickListener(null);
        view7f0901e8 = null;
        view7f0901be.setOnClickListener(null);
        view7f0901be = null;
        view7f0901c1.setOnClickListener(null);
        view7f0901c1 = null;
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;
        view7f0902f0.setOnClickListener(null);
        view7f0902f0 = null;
    }
}
