/*
 * Tests the resume's work, education and training experience screens. check runs one kind through
 * a full cycle: empty list, add form with each required field checked in turn, list entry,
 * pre-filled edit, and confirmed delete. rows reads the stored entries from the server to confirm
 * the save and the delete. The resumeid field is shared by rows and list, so it must be set before
 * either is called. listPagesOnPullUp seeds 21 entries and drags the list upward to load the
 * second page.
 */
package com.cn.lordavo.recruit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.recruit.activity.IEducationExperienceAddActivity;
import com.cn.lordavo.ui.recruit.activity.IEducationExperienceListActivity;
import com.cn.lordavo.ui.recruit.activity.ITrainExperienceAddActivity;
import com.cn.lordavo.ui.recruit.activity.ITrainExperienceListActivity;
import com.cn.lordavo.ui.recruit.activity.IWorkExperienceAddActivity;
import com.cn.lordavo.ui.recruit.activity.IWorkExperienceListActivity;
import com.google.gson.JsonArray;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * List, add (with its checks), edit and delete for each kind of experience. Each form step is
 * {view id, toast while it is empty, value}; a null value means a picker fills it.
 */
public class ExperienceTest extends RecruitTestCase {

    /**
     * Set from the server's work-conditions info at the start of each test; rows and list read it.
     */
    private String resumeid;

    private JsonArray rows(String kind) {
        return callAsUser("App.Recruit.GetMy" + kind + "Experience", "resumeid", resumeid, "offset", "0", "limit", "20")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info");
    }

    private Activity list(Class<? extends Activity> type) {
        // The list screen gets resumeid as an int, while the server calls use it as a string.
        Activity a = launch(type, intent(type).putExtra("resumeid", Integer.parseInt(resumeid)));
        frames();
        return a;
    }

    /**
     * Both add and edit use the same screen; sign is 1 when it is opened by the add button and 2
     * when it is opened by tapping a row.
     */
    private Activity open(Activity from, Class<? extends Activity> add, int sign) {
        Intent i = started(from);
        assertEquals(add.getName(), i.getComponent().getClassName());
        assertEquals(sign, i.getExtras().getInt("sign"));
        return launch(add, i);
    }

    private void check(String kind, Class<? extends Activity> listType, Class<? extends Activity> add, Object[][] steps,
                       String row, String field) {
        loginNewUser();
        resumeid = field(callAsUser("App.Recruit.GetWorkCondInfo"), "resumeid");
        // list: empty
        Activity l = list(listType);
        waitForText(l, "暂无数据");
        // add, with each check before sending
        click(l.findViewById(R.id.sbtn_next));
        Activity a = open(l, add, 1);
        assertEquals(Integer.parseInt(resumeid), a.getIntent().getExtras().getInt("resumeid"));
        // Each step presses save while its field is still empty, expects that field's toast, then
        // fills it. The steps therefore follow the form's check order. For work, the first press
        // gives 请输入公司名称 and et_name then gets 喵喵宠物店.
        for (Object[] s : steps) {
            click(a.findViewById(R.id.sbtn_next));
            waitForToast((String) s[1]);
            TextView v = a.findViewById((Integer) s[0]);
            if (s[2] != null) {
                v.setText((String) s[2]);
            } else {
                // The dialog count is taken before the click, so the wait notices the picker that
                // the click opens.
                int n = ShadowDialog.getShownDialogs().size();
                click(v);
                waitFor("picker", () -> ShadowDialog.getShownDialogs().size() > n);
                // A picker with a 确定 button is confirmed with it; any other kind is stepped
                // through by pickerNext.
                if (find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定") != null) tapInDialog("确定");
                else pickerNext();
                // Either way, the picker must have written a value into the field.
                assertTrue(v.getText().length() > 0);
            }
        }
        // The start time is kept here to compare with the edit screen's pre-filled value.
        String start = ((TextView) a.findViewById(R.id.tv_time_start)).getText().toString();
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("添加成功");
        assertTrue(a.isFinishing());
        // list shows the new entry
        l = list(listType);
        // steps[0][2] is the first field's value, e.g. 喵喵宠物店 for work.
        waitForText(l, (String) steps[0][2]);
        String all = String.join("|", texts(l.getWindow().getDecorView()));
        // The texts are joined with | so a failure prints all of them. The row value must be
        // followed by three spaces in the list item.
        assertTrue(all, all.contains(row + "   "));
        // edit: pre-filled, then saved
        tapRow(l.findViewById(R.id.recyclerView), 0);
        Activity e = open(l, add, 2);
        assertEquals(start, ((TextView) e.findViewById(R.id.tv_time_start)).getText().toString());
        // The second step's field must come back holding the row value, e.g. et_post holding 店员
        // for work.
        assertEquals(row, ((TextView) e.findViewById((Integer) steps[1][0])).getText().toString());
        ((TextView) e.findViewById((Integer) steps[0][0])).setText("改后名称");
        click(e.findViewById(R.id.sbtn_next));
        waitForToast("保存成功");
        // field is the server column for the first form field: companyname, schoolname or
        // organization.
        assertEquals("改后名称", rows(kind).get(0).getAsJsonObject().get(field).getAsString());
        // delete from the edit screen, after confirming
        l = list(listType);
        waitForText(l, "改后名称");
        tapRow(l.findViewById(R.id.recyclerView), 0);
        Activity d = open(l, add, 2);
        click(d.findViewById(R.id.top_right_view));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(String.join("|", texts(confirm.getWindow().getDecorView())).contains("确定要删除吗？"));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功");
        // No entry may remain on the server after the delete.
        assertEquals(0, rows(kind).size());
    }

    @Test
    @Config(qualifiers = "h470dp")
    public void listPagesOnPullUp() {
        loginNewUser();
        resumeid = field(callAsUser("App.Recruit.GetWorkCondInfo"), "resumeid");
        // 21 entries, one more than the first page of 20 checked below, so the second page adds
        // exactly one.
        for (int k = 0; k < 21; k++) {
            callAsUser("App.Recruit.AddSaveMyWorkExperience", "resumeid", resumeid, "companyname", "店" + k, "jobname", "岗" + k,
                    "workcontent", "内容", "starttime", "1420070400", "endtime", "1577836800");
        }
        Activity l = list(IWorkExperienceListActivity.class);
        RecyclerView rv = l.findViewById(R.id.recyclerView);
        waitFor("first page", () -> rv.getAdapter().getItemCount() == 20);
        // Scrolls to the last loaded row, so the list is at its bottom before the drag.
        rv.scrollToPosition(19);
        frames();
        View pull = l.findViewById(R.id.refreshLayout);
        long t = SystemClock.uptimeMillis();
        // All four events share one timestamp and x = 100. The finger goes down at y 600, moves to
        // 500 and then 100, and lifts at 100, an upward drag of 500 px.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 600}, {MotionEvent.ACTION_MOVE, 500}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_UP, 100}}) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
        waitFor("second page", () -> rv.getAdapter().getItemCount() == 21);
    }

    @Test
    public void workExperiences() {
        // Work form: the two time fields use pickers, the list row shows the post 店员, and the
        // server stores the name as companyname.
        check("Work", IWorkExperienceListActivity.class, IWorkExperienceAddActivity.class, new Object[][]{
                {R.id.et_name, "请输入公司名称", "喵喵宠物店"}, {R.id.et_post, "请输入职务名称", "店员"},
                {R.id.tv_time_start, "请选择工作开始时间", null}, {R.id.tv_time_end, "请选择工作结束时间", null},
                {R.id.et_content, "请输入工作内容", "收银理货"}}, "店员", "companyname");
    }

    @Test
    public void educationEntries() {
        // Education adds a picker for the degree; the row shows the major, and the name is stored
        // as schoolname.
        check("Edu", IEducationExperienceListActivity.class, IEducationExperienceAddActivity.class, new Object[][]{
                {R.id.et_name, "请输入学校名", "农业大学"}, {R.id.et_major, "请输入专业", "动物医学"},
                {R.id.tv_education, "请选择学历", null}, {R.id.tv_time_start, "请选择在校开始时间", null},
                {R.id.tv_time_end, "请选择在校结束时间", null}, {R.id.et_content, "请输入在校经历", "学习"}}, "动物医学", "schoolname");
    }

    @Test
    public void trainingEntries() {
        // For training the second field is the course name, so the row shows 美容培训; the first field
        // is stored as organization.
        check("Train", ITrainExperienceListActivity.class, ITrainExperienceAddActivity.class, new Object[][]{
                {R.id.et_mechanism, "请输入培训机构", "宠物协会"}, {R.id.et_name, "请输入培训名称", "美容培训"},
                {R.id.et_certificate, "请输入证书名称", "结业证"}, {R.id.tv_time_start, "请选择培训开始时间", null},
                {R.id.tv_time_end, "请选择培训结束时间", null}, {R.id.et_content, "请输入培训内容", "修剪"}}, "美容培训", "organization");
    }
}
