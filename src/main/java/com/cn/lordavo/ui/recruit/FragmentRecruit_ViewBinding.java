/*
 * Binds the recruit fragment's views and clicks. The constructor finds each required view under
 * the given root and stores it in the fragment's fields. It then attaches debounced listeners that
 * call the fragment's onViewClicked methods. The eight view fields keep those clickable views so
 * that unbind can detach their listeners. Binding needs the inflated layout, and unbind may run
 * only once, after which the fragment's view fields are null again.
 */
package com.cn.lordavo.ui.recruit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cn.lordavo.R;
import com.flyco.tablayout.SlidingTabLayout;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class FragmentRecruit_ViewBinding implements Unbinder {
    private FragmentRecruit target;

    /**
     * Each of these fields keeps a clickable view found in the constructor, stored only so unbind
     * can remove its listener and drop the reference.
     */
    private View view2131297242;
    private View view2131297353;
    private View view2131297352;
    private View view2131297350;
    private View view2131297351;
    private View view2131297434;
    private View view2131297433;
    private View view2131297432;

    public FragmentRecruit_ViewBinding(final FragmentRecruit target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field when the id is missing from
        // source or the view has another type. A layout change that drops or retypes one of these
        // views therefore breaks binding at once rather than on first use.
        target.slitab = Utils.findRequiredViewAsType(source, R.id.slitab, "field 'slitab'", SlidingTabLayout.class);
        target.vpType = Utils.findRequiredViewAsType(source, R.id.vp_type, "field 'vpType'", ViewPager.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvYears = Utils.findRequiredViewAsType(source, R.id.tv_years, "field 'tvYears'", TextView.class);
        target.tvEducation = Utils.findRequiredViewAsType(source, R.id.tv_education, "field 'tvEducation'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.rvPost = Utils.findRequiredViewAsType(source, R.id.rv_post, "field 'rvPost'", RecyclerView.class);
        target.layoutPostList = Utils.findRequiredViewAsType(source, R.id.layout_post_list, "field 'layoutPostList'", LinearLayout.class);
        target.rvYears = Utils.findRequiredViewAsType(source, R.id.rv_years, "field 'rvYears'", RecyclerView.class);
        target.layoutYearsList = Utils.findRequiredViewAsType(source, R.id.layout_years_list, "field 'layoutYearsList'", LinearLayout.class);
        target.rvEducation = Utils.findRequiredViewAsType(source, R.id.rv_education, "field 'rvEducation'", RecyclerView.class);
        target.layoutEducationList = Utils.findRequiredViewAsType(source, R.id.layout_education_list, "field 'layoutEducationList'", LinearLayout.class);
        // The right title button is the only one routed to the no-argument onViewClicked; the
        // quoted text only feeds the error message if the view is absent.
        view2131297242 = Utils.findRequiredView(source, R.id.tv_btn_rigth, "method 'onViewClicked'");
        // The debouncing listener ignores repeated taps that arrive in quick succession, so a
        // burst of taps triggers one callback.
        view2131297242.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // The four open buttons and the three close texts below all forward the clicked view, so
        // the fragment's handler must tell them apart by view id.
        view2131297434 = Utils.findRequiredView(source, R.id.ll_btn_Post, "method 'onViewClicked'");
        view2131297434.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297433 = Utils.findRequiredView(source, R.id.ll_btn_years, "method 'onViewClicked'");
        view2131297433.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297432 = Utils.findRequiredView(source, R.id.ll_btn_education, "method 'onViewClicked'");
        view2131297432.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297353 = Utils.findRequiredView(source, R.id.ll_btn_address, "method 'onViewClicked'");
        view2131297353.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297350 = Utils.findRequiredView(source, R.id.tv_close_post, "method 'onViewClicked'");
        view2131297350.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297352 = Utils.findRequiredView(source, R.id.tv_close_years, "method 'onViewClicked'");
        view2131297352.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131297351 = Utils.findRequiredView(source, R.id.tv_close_education, "method 'onViewClicked'");
        view2131297351.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FragmentRecruit target = this.target;
        // A second unbind throws because the target is already null; clearing this.target first
        // makes every later call fail the same way.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields lets the old view tree be freed even while the fragment
        // object is still held.
        target.slitab = null;
        target.vpType = null;
        target.tvPost = null;
        target.tvYears = null;
        target.tvEducation = null;
        target.tvAddress = null;
        target.rvPost = null;
        target.layoutPostList = null;
        target.rvYears = null;
        target.layoutYearsList = null;
        target.rvEducation = null;
        target.layoutEducationList = null;

        // Each listener is removed before its field is cleared, because the listener captures the
        // target and would otherwise keep it reachable through the view.
        view2131297242.setOnClickListener(null);
        view2131297242 = null;
        view2131297434.setOnClickListener(null);
        view2131297434 = null;
        view2131297433.setOnClickListener(null);
        view2131297433 = null;
        view2131297432.setOnClickListener(null);
        view2131297432 = null;
        view2131297353.setOnClickListener(null);
        view2131297353 = null;
        view2131297350.setOnClickListener(null);
        view2131297350 = null;
        view2131297352.setOnClickListener(null);
        view2131297352 = null;
        view2131297351.setOnClickListener(null);
        view2131297351 = null;
    }
}
