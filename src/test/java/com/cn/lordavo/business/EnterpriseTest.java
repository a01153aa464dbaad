/*
 * Drives the company screens for a user whose recruitment authorisation is in place. loginCompany
 * prepares that user, and postJob and jobs create and read posts straight through the backend.
 * rows reaches a pager page's list by the fragment's position, and choose taps a view in the
 * latest picker dialog. Checks run both ways: posts made through the backend must appear on
 * screen, and edits or deletions made on screen must show up in jobs().
 */
package com.cn.lordavo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.IAddPositionActivity;
import com.cn.lordavo.ui.me.activity.IMyEnterpriseActivity;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforTalentDetailsActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** My enterprise header, posted jobs (list, delete, post, edit) and received resumes. */
public class EnterpriseTest extends BusinessCase {

    /** A new user whose company the back office has approved. */
    static void loginCompany() throws Exception {
        // Submits the company authorisation through the backend with placeholder image names, the
        // same company data the header test later expects on screen.
        loginNewUser();
        callAsUser("App.Person.SubmitRecruitAuthInfo", "company_name", "旺财宠物有限公司", "company_owner", "李四", "license_num", "9111",
                "province", "江苏省", "city", "南京市", "area", "玄武区", "address", "中山路3号", "desc", "宠物连锁", "license_img", "x.png", "company_img", "y.png");
        // The 3100 ms pause sits between the submission and the person-info read that follows it;
        // every test here calls loginCompany before opening company screens.
        Thread.sleep(3100);
        callAsUser("App.Person.GetPersonInfo");
    }

    /**
     * Row text and later checks come from these values: city, area, workyear and education form
     * the row line, and the two comma-joined welfare tags must survive an edit.
     */
    static void postJob(String name) {
        callAsUser("App.Person.AddMyCoRecruitPost", "job_name", name, "workyear", "1-3年", "education", "本科", "salary", "5k-8k", "province", "江苏省",
                "city", "南京市", "area", "玄武区", "requirements", "有爱心", "workcontent", "照顾宠物", "welfare", "五险一金,年终奖");
    }

    /**
     * Reads the first 20 of the user's posts as the reply's data.list.info array.
     */
    static JsonArray jobs() {
        return list(callAsUser("App.Person.GetMyCoRecruitPostList", "offset", "0", "limit", "20")).getAsJsonArray("info");
    }

    /**
     * Picks the fragment by its position in the fragment manager: the tests use 0 for posted jobs
     * and 1 for received resumes. Layout then binds the rows as children.
     */
    static RecyclerView rows(Activity a, int page) {
        List<androidx.fragment.app.Fragment> f = ((androidx.fragment.app.FragmentActivity) a).getSupportFragmentManager().getFragments();
        RecyclerView rv = f.get(page).getView().findViewById(R.id.recyclerView);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    /**
     * The picker is shown asynchronously, so this waits for a showing dialog before clicking the
     * view with layoutId inside it.
     */
    static void choose(int layoutId) {
        waitFor("picker", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        click(ShadowDialog.getLatestDialog().findViewById(layoutId));
    }

    @Test
    public void headerJobsAndEmptyList() throws Exception {
        loginCompany();
        IMyEnterpriseActivity a = launch(IMyEnterpriseActivity.class, intent(IMyEnterpriseActivity.class));
        waitForText(a, "旺财宠物有限公司");
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.contains("法人: 李四") && t.contains("简介:  宠物连锁") && t.contains("公司地址: 江苏省南京市玄武区中山路3号"));
        // An empty job list shows a single "暂无数据" text and nothing else.
        waitFor("empty jobs", () -> texts(rows(a, 0)).equals(java.util.Collections.singletonList("暂无数据")));
        click(a.findViewById(R.id.sbtn_next));
        Intent i = started(a);
        assertEquals(IAddPositionActivity.class.getName(), i.getComponent().getClassName());
        // sign 1 opens the position form for a new post; editPostedJob shows a row click passing
        // 2.
        assertEquals(1, i.getIntExtra("sign", 0));

        postJob("宠物护理员");
        // A newly launched screen loads the list again and so includes the job just posted through
        // the backend.
        IMyEnterpriseActivity b = launch(IMyEnterpriseActivity.class, intent(IMyEnterpriseActivity.class));
        waitFor("job row", () -> texts(rows(b, 0)).contains("宠物护理员"));
        // The row joins city, area, work years and education with two spaces each.
        assertTrue(texts(rows(b, 0)).contains("南京市  玄武区  1-3年  本科"));
        click(rows(b, 0).getChildAt(0).findViewById(R.id.tv_btn_delete));
        // Deleting asks for confirmation, and only the dialog's positive button removes the row
        // and the backend post.
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        waitFor("row removed", () -> rows(b, 0).getAdapter().getItemCount() == 0);
        assertEquals(0, jobs().size());
    }

    @Test
    public void postNewJob() throws Exception {
        loginCompany();
        Intent in = intent(IAddPositionActivity.class).putExtra("sign", 1);
        IAddPositionActivity a = launch(IAddPositionActivity.class, in);
        RecyclerView tags = a.findViewById(R.id.rv_welfare);
        // More than three welfare tags must be loaded so that four can be clicked.
        waitFor("welfare", () -> tags.getAdapter().getItemCount() > 3);
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请选择福利", toast());
        tags.measure(0, 0);
        tags.layout(0, 0, 1000, 2000);
        // The fourth click is refused with a toast, leaving three tags selected; the saved welfare
        // string later splits into exactly 3 parts.
        for (int i = 0; i < 4; i++) click(tags.getChildAt(i));
        assertEquals("福利最多选择3项", toast());
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请输入招聘职位", toast());
        type(a, R.id.et_name, "宠物美容师");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请选择学历", toast());
        click(a.findViewById(R.id.ll_btn_education));
        // tv_next confirms each picker on its default entry.
        choose(R.id.tv_next);
        click(a.findViewById(R.id.ll_btn_years));
        choose(R.id.tv_next);
        click(a.findViewById(R.id.ll_btn_salary));
        choose(R.id.tv_next);
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请选择工作地址", toast());
        pickArea(a);
        type(a, R.id.tv_requirements, "持证上岗");
        click(a.findViewById(R.id.sbtn_next));
        assertEquals("请输入岗位职责", toast());
        type(a, R.id.tv_workcontent, "宠物洗护");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("职位发布成功");
        assertTrue(a.isFinishing());
        JsonObject j = jobs().get(0).getAsJsonObject();
        assertEquals("宠物美容师", j.get("job_name").getAsString());
        // The saved education equals whatever the picker's default put on screen, so the test
        // needs no knowledge of the option list.
        assertEquals(((TextView) a.findViewById(R.id.tv_education)).getText().toString(), j.get("education").getAsString());
        assertEquals("南京市", j.get("city").getAsString());
        assertEquals(3, j.get("welfare").getAsString().split(",").length);
    }

    @Test
    public void editPostedJob() throws Exception {
        loginCompany();
        postJob("店员");
        IMyEnterpriseActivity e = launch(IMyEnterpriseActivity.class, intent(IMyEnterpriseActivity.class));
        waitFor("job row", () -> texts(rows(e, 0)).contains("店员"));
        click(rows(e, 0).getChildAt(0));
        Intent in = started(e);
        // A row click opens the same form with sign 2 and fills it from the post, as the address
        // and education checks show.
        assertEquals(2, in.getIntExtra("sign", 0));
        IAddPositionActivity a = launch(IAddPositionActivity.class, in);
        waitFor("welfare", () -> ((RecyclerView) a.findViewById(R.id.rv_welfare)).getAdapter().getItemCount() > 0);
        assertEquals("江苏省南京市玄武区", ((TextView) a.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("本科", ((TextView) a.findViewById(R.id.tv_education)).getText().toString());
        type(a, R.id.et_name, "店长");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("职位保存成功");
        JsonObject j = jobs().get(0).getAsJsonObject();
        // Editing must update the one existing post rather than add a second, and must keep its
        // welfare tags unchanged.
        assertEquals(1, jobs().size());
        assertEquals("店长", j.get("job_name").getAsString());
        assertEquals("五险一金,年终奖", j.get("welfare").getAsString());
    }

    @Test
    public void receivedResumeOpens() throws Exception {
        loginNewUser();
        // The applicant's resume is built while the new user is logged in, using the resumeid that
        // user's work-condition info returns.
        String rid = list(callAsUser("App.Recruit.GetWorkCondInfo")).get("resumeid").getAsString();
        callAsUser("App.Recruit.SaveMyBaseInfo", "resumeid", rid, "realname", "王小明", "mobile", "13900000002", "wantjob", "兽医", "workyear", "3-5年",
                "education", "大专", "salary", "8k-10k");
        // The applicant's openid and token are kept before loginCompany replaces the saved
        // session.
        String[] applicant = {"openid", com.cn.lordavo.utils.SPUtil.getString("user_openid"), "token", com.cn.lordavo.utils.SPUtil.getString("user_token")};
        loginCompany();
        postJob("兽医助理");
        // call with the saved credentials sends the resume as the applicant, not as the company
        // now logged in.
        call("App.Recruit.SendResume", applicant[0], applicant[1], applicant[2], applicant[3], "jobid", jobs().get(0).getAsJsonObject().get("id").getAsString());
        IMyEnterpriseActivity e = launch(IMyEnterpriseActivity.class, intent(IMyEnterpriseActivity.class));
        waitFor("resume row", () -> texts(rows(e, 1)).contains("王小明"));
        assertTrue(texts(rows(e, 1)).toString(), texts(rows(e, 1)).contains("兽医  3-5年  大专"));
        click(rows(e, 1).getChildAt(0));
        Intent in = started(e);
        assertEquals(IRecruitLookforTalentDetailsActivity.class.getName(), in.getComponent().getClassName());
        // The intent carries resumeid as an int, so it is compared to the backend's string id
        // through String.valueOf.
        assertEquals(rid, String.valueOf(in.getIntExtra("resumeid", 0)));
    }
}
