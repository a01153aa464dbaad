/*
 * Tests the recruit tab of MainActivity: its job and talent lists, the filter bar and the
 * my-resume button. recruit() launches MainActivity, switches to the recruit tab and returns the
 * fragment tagged "recruit". list() returns the RecyclerView of the child fragment of a given
 * class. main is set by recruit() and is where started screens and filter views are read, so
 * recruit() must run first. The filter checks compare counts with the unfiltered count rather than
 * fixed numbers.
 */
package com.cn.lordavo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.recruit.activity.IMeResumeActivity;
import com.cn.lordavo.ui.recruit.activity.IMeResumeDetailsActivity;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforJobDetailsActivity;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforTalentDetailsActivity;
import com.cn.lordavo.ui.recruit.fragment.IRecruitLookforJobFragment;
import com.cn.lordavo.ui.recruit.bean.ForObjListBean;
import com.cn.lordavo.ui.recruit.fragment.IRecruitLookforTalentFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The recruit tab: filters, job and talent lists, the "my resume" button. */
public class RecruitTabTest extends RecruitTestCase {

    /**
     * Replaced on each recruit() call, so it always holds the latest launch.
     */
    private MainActivity main;

    private Fragment recruit() {
        main = launch(MainActivity.class, intent(MainActivity.class).putExtra("sign", 1));
        click(main.findViewById(R.id.layout_recruit));
        frames();
        return main.getSupportFragmentManager().findFragmentByTag("recruit");
    }

    private RecyclerView list(Fragment recruit, Class<?> tab) {
        for (Fragment f : recruit.getChildFragmentManager().getFragments()) {
            if (tab.isInstance(f)) return f.getView().findViewById(R.id.recyclerView);
        }
        // Fails the test, naming the class, when no child fragment is of that type.
        throw new AssertionError(tab);
    }

    @Test
    public void jobListOpensPosting() {
        RecyclerView jobs = list(recruit(), IRecruitLookforJobFragment.class);
        // The test expects at least 4 jobs to be listed.
        waitFor("jobs", () -> jobs.getAdapter().getItemCount() >= 4);
        tapRow(jobs, 0);
        Intent i = started(main);
        assertEquals(IRecruitLookforJobDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The tapped row's bean is read back from the adapter to compare its ids with the extras.
        ForObjListBean.DataBean.ListBean.InfoBean row =
                (ForObjListBean.DataBean.ListBean.InfoBean) ((BaseQuickAdapter<?, ?>) jobs.getAdapter()).getItem(0);
        assertEquals(row.getId(), i.getExtras().getInt("jobid"));
        assertEquals(row.getCompany_id(), i.getExtras().getInt("company_id"));
    }

    @Test
    public void filtersNarrowJobList() {
        Fragment recruit = recruit();
        RecyclerView jobs = list(recruit, IRecruitLookforJobFragment.class);
        waitFor("jobs", () -> jobs.getAdapter().getItemCount() >= 4);
        // The unfiltered count that every later filter result is compared with.
        int all = jobs.getAdapter().getItemCount();
        click(main.findViewById(R.id.ll_btn_Post));
        RecyclerView posts = main.findViewById(R.id.rv_post);
        waitFor("posts", () -> posts.getAdapter().getItemCount() > 1);
        // Row 1 picks a concrete post; row 0 resets the filter to 岗位, as checked further down.
        tapRow(posts, 1);
        String post = ((TextView) main.findViewById(R.id.tv_post)).getText().toString();
        // The filtered list must be non-empty and shorter than the full one.
        waitFor("filtered", () -> jobs.getAdapter().getItemCount() >= 1 && jobs.getAdapter().getItemCount() < all);
        click(main.findViewById(R.id.ll_btn_years));
        RecyclerView years = main.findViewById(R.id.rv_years);
        waitFor("years", () -> years.getAdapter().getItemCount() > 1);
        // Opening the years filter closes the post list.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.layout_post_list).getVisibility());
        click(main.findViewById(R.id.ll_btn_education));
        RecyclerView edu = main.findViewById(R.id.rv_education);
        waitFor("education", () -> edu.getAdapter().getItemCount() > 1);
        click(main.findViewById(R.id.ll_btn_Post));
        tapRow(posts, 0);
        assertEquals("岗位", ((TextView) main.findViewById(R.id.tv_post)).getText().toString());
        waitFor("unfiltered", () -> jobs.getAdapter().getItemCount() == all);
        click(main.findViewById(R.id.ll_btn_address));
        // The dialog's 城市选择 title is the sign that the provinces have loaded.
        waitFor("provinces loaded", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "城市选择") != null);
        tapInDialog("确定");
        // Confirming the default selection gives 玄武区.
        assertEquals("玄武区", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        // only jobs that other tests posted there, none of the seed's
        waitFor("fewer jobs there", () -> jobs.getAdapter().getItemCount() < all);
        click(main.findViewById(R.id.ll_btn_address));
        // 不限 clears the location filter, and the label returns to 地点.
        tapInDialog("不限");
        assertEquals("地点", ((TextView) main.findViewById(R.id.tv_address)).getText().toString());
        waitFor("all jobs", () -> jobs.getAdapter().getItemCount() == all);
        assertTrue(post.length() > 0);
    }

    @Test
    public void talentTabOpensResume() {
        RecyclerView talents = list(recruit(), IRecruitLookforTalentFragment.class);
        waitFor("talents", () -> talents.getAdapter().getItemCount() > 0);
        tapRow(talents, 0);
        Intent i = started(main);
        assertEquals(IRecruitLookforTalentDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getExtras().getInt("resumeid") > 0);
    }

    @Test
    public void myResumeButtonFollowsLoginAndResume() {
        Fragment recruit = recruit();
        // While logged out, the button opens the login screen.
        click(main.findViewById(R.id.tv_btn_rigth));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
        loginNewUser();
        // The tab is launched again after login, so it is built with the new login state.
        recruit = recruit();
        RecyclerView jobs = list(recruit, IRecruitLookforJobFragment.class);
        waitFor("jobs", () -> jobs.getAdapter().getItemCount() >= 4);
        click(main.findViewById(R.id.tv_btn_rigth));
        // Logged in without a resume, the button opens the resume details screen.
        assertEquals(IMeResumeDetailsActivity.class.getName(), started(main).getComponent().getClassName());
        saveResume();
        recruit = recruit();
        RecyclerView jobs2 = list(recruit, IRecruitLookforJobFragment.class);
        waitFor("jobs", () -> jobs2.getAdapter().getItemCount() >= 4);
        click(main.findViewById(R.id.tv_btn_rigth));
        // Once a resume is saved, the button opens IMeResumeActivity instead.
        assertEquals(IMeResumeActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
