/*
 * Drives the resume screens under Robolectric: it taps buttons and form fields, waits on toasts
 * and started intents, then reads the stored values back through callAsUser or call and compares
 * them with what the screens showed. Save buttons check one field at a time and name the first
 * missing one in a toast. So the tests fill each form in exactly that order and wait for each
 * toast before the next step. Picker values are mostly the pickers' defaults and are read off the
 * screen rather than fixed in the test.
 */
package com.cn.lordavo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.recruit.activity.IEducationExperienceListActivity;
import com.cn.lordavo.ui.recruit.activity.IMeResumeActivity;
import com.cn.lordavo.ui.recruit.activity.IMeResumeDetailsActivity;
import com.cn.lordavo.ui.recruit.activity.ITrainExperienceListActivity;
import com.cn.lordavo.ui.recruit.activity.IUserInfoActivity;
import com.cn.lordavo.ui.recruit.activity.IWorkExperienceListActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

/** The resume root (status, self-introduction), the published resume and the basic-info form with its avatar. */
public class ResumeTest extends RecruitTestCase {

    /**
     * Reads a view's shown text; the id must belong to a TextView (or subclass) in this activity,
     * otherwise the cast or the null lookup fails the test.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Taps a button and checks that the next started activity is the given screen, with the resume
     * id passed as an int extra. The int is turned into a string to match the string id read from
     * the server, and a missing extra reads as 0.
     */
    private static void opens(Activity a, int button, Class<?> screen, String resumeid) {
        click(a.findViewById(button));
        Intent i = started(a);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        assertEquals(resumeid, String.valueOf(i.getExtras().getInt("resumeid")));
    }

    @Test
    public void statusAndIntroductionSaved() {
        loginNewUser();
        IMeResumeDetailsActivity a = launch(IMeResumeDetailsActivity.class, intent(IMeResumeDetailsActivity.class));
        // Save is tapped again and again until the work-status toast appears, which the test takes
        // as the screen having loaded; the resumeid extras checked below depend on it.
        waitFor("resume id", () -> { click(a.findViewById(R.id.sbtn_next)); return "请选择您工作的状态".equals(ShadowToast.getTextOfLatestToast()); });
        String id = field(callAsUser("App.Recruit.GetWorkCondInfo"), "resumeid");
        opens(a, R.id.ll_btn_user, IUserInfoActivity.class, id);
        opens(a, R.id.ll_btn_work, IWorkExperienceListActivity.class, id);
        opens(a, R.id.ll_btn_education, IEducationExperienceListActivity.class, id);
        opens(a, R.id.ll_btn_train, ITrainExperienceListActivity.class, id);
        click(a.findViewById(R.id.ll_btn_start));
        waitFor("status picker", () -> ShadowDialog.getLatestDialog() != null);
        // Confirms the status picker's preselected entry, so the chosen state is not fixed here
        // but read back from tv_start.
        pickerNext();
        String state = text(a, R.id.tv_start);
        assertTrue(state.length() > 0);
        ((EditText) a.findViewById(R.id.et_evaluate)).setText("三年猫舍经验");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("保存成功");
        // A successful save closes the screen.
        assertTrue(a.isFinishing());
        JsonObject r = callAsUser("App.Recruit.GetWorkCondInfo");
        assertEquals(state, field(r, "working_state"));
        assertEquals("三年猫舍经验", field(r, "selfintroduction"));
        // has_resume of 1 in the job-seeker list shows that the saved status now makes the resume
        // count as published.
        assertEquals("1", field(callAsUser("App.Recruit.GetSeekJobList", "offset", "0", "limit", "20"), "has_resume"));
    }

    @Test
    public void resumeRootLoggedOutGoesToLogin() {
        // There is no login call here, so opening the resume root must start LoginActivity;
        // waitFor allows that redirect to arrive some time after the launch.
        IMeResumeDetailsActivity a = launch(IMeResumeDetailsActivity.class, intent(IMeResumeDetailsActivity.class));
        waitFor("login", () -> {
            Intent i = started(a);
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }

    @Test
    public void publishedResumeShownAndRefreshed() {
        loginNewUser();
        IMeResumeActivity empty = launch(IMeResumeActivity.class, intent(IMeResumeActivity.class));
        frames();
        // With no resume saved yet, the refresh button only shows the no-resume toast.
        click(empty.findViewById(R.id.sbtn_next));
        waitForToast("暂无简历，请编辑您简历");
        // saveResume and the two direct calls store the status, the basic info and one work entry
        // on the server before the screen is opened again.
        String id = saveResume();
        callAsUser("App.Recruit.SaveMyBaseInfo", "resumeid", id, "realname", "李四", "mobile", "13900000000", "wantjob", "店长",
                "salary", "8000-12000", "province", "广东省", "city", "广州市", "area", "天河区", "education", "大专", "birthday", "1990-01-01");
        callAsUser("App.Recruit.AddSaveMyWorkExperience", "resumeid", id, "companyname", "喵喵店", "jobname", "店员",
                "workcontent", "收银", "starttime", "1420070400", "endtime", "1577836800");
        IMeResumeActivity a = launch(IMeResumeActivity.class, intent(IMeResumeActivity.class));
        waitForText(a, "李四");
        frames();
        // Joining all visible texts with '|' makes the checks match whole texts: '|店长|' fails if
        // 店长 appears only inside a longer text. The work line is matched only up to the first
        // digits of its date.
        String all = String.join("|", texts(a.getWindow().getDecorView()));
        assertTrue(all, all.contains("|店长|") && all.contains("8000-12000") && all.contains("广东省广州市天河区") && all.contains("|大专|")
                && all.contains("|在职|") && all.contains("|喵喵店  店员   20"));
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("简历已刷新");
        // After the refresh, this resume must be first in the unfiltered talent list (all filters
        // empty, first 20).
        JsonObject first = call("App.Recruit.GetRecruitTalentList", "offset", "0", "limit", "20", "job_name", "", "workyear", "",
                "education", "", "province", "", "city", "", "area", "").getAsJsonObject("data").getAsJsonObject("list")
                .getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals(id, first.get("id").getAsString());
        // The top-right button leads back to the resume root for editing.
        click(a.findViewById(R.id.top_right_view));
        assertEquals(IMeResumeDetailsActivity.class.getName(), started(a).getComponent().getClassName());
    }

    @Test
    public void basicInfoChecksAvatarAndSave() throws Exception {
        loginNewUser();
        String id = field(callAsUser("App.Recruit.GetWorkCondInfo"), "resumeid");
        // An empty avatar makes the avatar check the first to fail, and the stored name gives
        // waitForText something to wait for once the form has loaded.
        callAsUser("App.Recruit.SaveMyBaseInfo", "resumeid", id, "avatar", "", "realname", "旧名", "mobile", "13900000000");
        IUserInfoActivity a = launch(IUserInfoActivity.class, intent(IUserInfoActivity.class).putExtra("resumeid", Integer.parseInt(id)));
        waitForText(a, "旧名");
        ((EditText) a.findViewById(R.id.et_name)).setText("");
        ((EditText) a.findViewById(R.id.et_mobile)).setText("");
        // Name and mobile were just emptied so that their checks fire later, after the avatar
        // check.
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请选择头像");
        // avatar: the menu's gallery entry starts the picker; its result comes back as the library builds it
        click(a.findViewById(R.id.ll_btn_head));
        // Item 1 of the head menu is the gallery entry; its startActivityForResult intent is
        // captured so that a result can be fed back to it.
        tapMenu(1);
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        // The picked image is a small file in the cache directory, passed back only by its path as
        // the LocalMedia compress path.
        File img = new File(a.getCacheDir(), "head.png");
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia m = new LocalMedia();
        m.setCompressPath(img.getPath());
        // PictureSelector.putIntentResult builds the result intent in the form the library's
        // callers read, so the activity handles it as a normal pick.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m))));
        // Repeats save until the name toast appears: the avatar check passes only once the picked
        // image has been uploaded.
        waitFor("upload", () -> { click(a.findViewById(R.id.sbtn_next)); return "请输入姓名".equals(ShadowToast.getTextOfLatestToast()); });
        ((EditText) a.findViewById(R.id.et_name)).setText("王五");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请选择性别");
        click(a.findViewById(R.id.ll_btn_sex));
        // Item 1 of the gender menu; the server is expected to store it as 女.
        tapMenu(1);
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请选择出生日期");
        click(a.findViewById(R.id.ll_btn_date));
        // Confirms the date picker's default date; the stored birthday is later compared with
        // tv_date instead of a fixed date.
        tapInDialog("确定");
        String[] pickers = {"请选择您的学历", "请选择工作年限", "请选择求职岗位", "请选择期望薪资"};
        int[] buttons = {R.id.ll_btn_education, R.id.ll_btn_years, R.id.ll_btn_post, R.id.ll_btn_salary};
        for (int k = 0; k < 4; k++) {
            click(a.findViewById(R.id.sbtn_next));
            waitForToast(pickers[k]);
            int b = buttons[k];
            // Counting the shown dialogs first makes the wait end on the newly opened picker, not
            // on one left over from an earlier step; pickerNext then confirms the latest dialog's
            // default.
            int n = ShadowDialog.getShownDialogs().size();
            click(a.findViewById(b));
            waitFor("picker", () -> ShadowDialog.getShownDialogs().size() > n);
            pickerNext();
        }
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请选择工作地点");
        // The address picker, confirmed at its defaults, gives the province, city and district
        // asserted below.
        click(a.findViewById(R.id.ll_btn_address));
        tapInDialog("确定");
        assertEquals("江苏省南京市玄武区", text(a, R.id.tv_address));
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请输入联系方式");
        ((EditText) a.findViewById(R.id.et_mobile)).setText("13911112222");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请输入电子邮箱");
        ((TextView) a.findViewById(R.id.tv_email)).setText("w@example.com");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        JsonObject r = callAsUser("App.Recruit.GetMyBaseInfo", "resumeid", id);
        assertEquals("王五", field(r, "realname"));
        assertEquals("女", field(r, "gender"));
        // Picker-chosen fields are compared with what the screen displays, because the test takes
        // each picker's default.
        assertEquals(text(a, R.id.tv_date), field(r, "birthday"));
        assertEquals(text(a, R.id.tv_education), field(r, "education"));
        assertEquals(text(a, R.id.tv_salary), field(r, "salary"));
        assertEquals("江苏省", field(r, "province"));
        assertEquals("玄武区", field(r, "area"));
        assertEquals("13911112222", field(r, "mobile"));
        // An https URL on the upload host shows that the local image was replaced by the uploaded
        // one.
        assertTrue(field(r, "avatar"), field(r, "avatar").startsWith("https://api.app.example/"));
        // Reopening the form shows the saved name and rebuilds the address line from the stored
        // province, city and area.
        IUserInfoActivity again = launch(IUserInfoActivity.class, intent(IUserInfoActivity.class).putExtra("resumeid", Integer.parseInt(id)));
        waitForText(again, "王五");
        assertEquals("江苏省南京市玄武区", text(again, R.id.tv_address));
    }
}
