/*
 * Tests the job posting screen, sending a resume, the company page and a talent's resume, using
 * the server's seeded jobs and resumes. job() opens a posting by job and company id and waits for
 * a text expected for that job before returning, so callers always read a loaded screen. Most
 * tests run logged out. sendResumeOnce logs in and saves a resume partway through, to step through
 * the send button's three outcomes.
 */
package com.cn.lordavo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.me.activity.MyPostActivity;
import com.cn.lordavo.ui.recruit.activity.IEnterpriseInfoListActivity;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforJobDetailsActivity;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforTalentDetailsActivity;

import org.junit.Test;

import java.util.List;

/** Job posting, sending a resume, the company page and a talent's resume. */
public class JobDetailsTest extends RecruitTestCase {

    private IRecruitLookforJobDetailsActivity job(int jobid, int companyId) {
        IRecruitLookforJobDetailsActivity a = launch(IRecruitLookforJobDetailsActivity.class,
                intent(IRecruitLookforJobDetailsActivity.class).putExtra("jobid", jobid).putExtra("company_id", companyId));
        // Only jobs 1 and 3 are opened here; any job other than 1 is expected to show 持美容师证书.
        waitForText(a, jobid == 1 ? "有执业兽医师资格证" : "持美容师证书");
        return a;
    }

    @Test
    public void postingShowsJobAndCompany() {
        IRecruitLookforJobDetailsActivity a = job(1, 1);
        List<String> t = texts(a.getWindow().getDecorView());
        // All of job 1's seeded fields must be on screen; the full text list is printed on
        // failure.
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("宠物医生", "8000-12000", "深圳市福田区", "3-5年", "本科",
                "喵喵宠物医院有限公司", "张三", "猫科门诊接诊", "广东省深圳市福田区", "五险一金", "带薪年假", "年终奖")));
        click(a.findViewById(R.id.sbt_chat));
        // The chat button only shows a toast here.
        waitForToast("进入聊天界面");
    }

    @Test
    public void sendResumeOnce() {
        loginNewUser();
        IRecruitLookforJobDetailsActivity a = job(1, 1);
        click(a.findViewById(R.id.sbt_throw));
        // A new user has no resume yet, so sending is refused with this prompt.
        waitForToast("请先完善您的简历");
        saveResume();
        click(a.findViewById(R.id.sbt_throw));
        waitForToast("投递成功");
        assertEquals("已投递", ((TextView) a.findViewById(R.id.sbt_throw)).getText().toString());
        click(a.findViewById(R.id.sbt_throw));
        // A third press gives the 已投递 toast instead of sending again.
        waitForToast("已投递");
        IRecruitLookforJobDetailsActivity again = job(1, 1);
        // A newly opened posting must also show the job as already sent.
        waitFor("has_send", () -> "已投递".equals(((TextView) again.findViewById(R.id.sbt_throw)).getText().toString()));
    }

    @Test
    public void sendResumeLoggedOutGoesToLogin() {
        // Run without logging in; job 3 belongs to company 2.
        IRecruitLookforJobDetailsActivity a = job(3, 2);
        click(a.findViewById(R.id.sbt_throw));
        waitFor("login", () -> {
            Intent i = started(a);
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }

    @Test
    public void companyPageListsItsJobs() {
        IRecruitLookforJobDetailsActivity a = job(1, 1);
        click(a.findViewById(R.id.ll_btn_other));
        Intent i = started(a);
        assertEquals(IEnterpriseInfoListActivity.class.getName(), i.getComponent().getClassName());
        // Opening the company page finishes the posting screen.
        assertTrue(a.isFinishing());
        IEnterpriseInfoListActivity c = launch(IEnterpriseInfoListActivity.class, i);
        waitForText(c, "简介：专业猫科诊疗医院。");
        List<String> t = texts(c.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("喵喵宠物医院有限公司", "张三", "广东省深圳市福田区中心路8号")));
        RecyclerView rows = c.findViewById(R.id.recyclerView);
        waitFor("jobs", () -> rows.getAdapter().getItemCount() == 2);
        // Row 1 of company 1's two jobs is expected to be job 1.
        tapRow(rows, 1);
        Intent open = started(c);
        assertEquals(IRecruitLookforJobDetailsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getExtras().getInt("jobid"));
        assertEquals(1, open.getExtras().getInt("company_id"));
        // The job row joins area, experience and education with three spaces.
        waitForText(c, "广东省深圳市福田区   3-5年   本科");
    }

    @Test
    public void talentResumeShowsHistoryAndPosts() {
        IRecruitLookforTalentDetailsActivity a = launch(IRecruitLookforTalentDetailsActivity.class,
                intent(IRecruitLookforTalentDetailsActivity.class).putExtra("resumeid", 1));
        waitForText(a, "五年宠物医院经验。");
        frames();
        List<String> t = texts(a.getWindow().getDecorView());
        assertTrue(t.toString(), t.containsAll(java.util.Arrays.asList("张三", "宠物医生", "12000以上", "广东省深圳市南山区", "本科", "在职-考虑机会")));
        String all = String.join("|", t);
        // Each history row starts its own text, hence the leading |. Only names and the start of
        // the date, "20", are pinned.
        assertTrue(all, all.contains("|汪汪宠物连锁  宠物医生   20") && all.contains("|华南农业大学  动物医学  本科   20")
                && all.contains("|宠物医师协会  猫科临床培训   20"));
        click(a.findViewById(R.id.sbt_throw));
        Intent i = started(a);
        assertEquals(MyPostActivity.class.getName(), i.getComponent().getClassName());
        // The talent's button opens MyPostActivity with sign 2 and the talent's memid 1.
        assertEquals(2, i.getExtras().getInt("sign"));
        assertEquals(1, i.getExtras().getInt("memid"));
    }
}
