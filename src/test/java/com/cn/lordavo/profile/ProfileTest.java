package com.cn.lordavo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.me.activity.IAddressListActivity;
import com.cn.lordavo.ui.me.activity.IFeedbackActivity;
import com.cn.lordavo.ui.me.activity.IMeUserInfoActivity;
import com.cn.lordavo.ui.me.activity.MyCollectionActivity;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

/** P1-P3: basic info, editing it with a new avatar, feedback with pictures; the forced re-login. */
public class ProfileTest extends ProfileTestCase {

    @Test
    public void basicInfoShowsStoredProfile() {
        loginNewUser();
        callAsUser("App.Setup.EditSaveMyBaseInfo", "avatar", "", "nickname", "小白", "birthyear", "1990", "birthmonth", "5", "birthday", "3", "gender", "1");
        IMeUserInfoActivity a = launch(IMeUserInfoActivity.class, intent(IMeUserInfoActivity.class));
        waitFor("profile", () -> text(a, R.id.et_name).equals("小白"));
        assertEquals("1990 - 5 - 3", text(a, R.id.tv_date));
        assertEquals("女", text(a, R.id.tv_sex));
    }

    @Test
    public void editBasicInfoWithNewAvatar() throws Exception {
        loginNewUser();
        IMeUserInfoActivity a = launch(IMeUserInfoActivity.class, intent(IMeUserInfoActivity.class));
        waitFor("profile", () -> text(a, R.id.et_name).startsWith("用户"));
        type(a, R.id.et_name, " 阿黄 ");
        click(a.findViewById(R.id.ll_btn_sex));
        pickItem(1);
        click(a.findViewById(R.id.ll_btn_date));
        pickWheels(1995, 6, 15);
        click(a.findViewById(R.id.ll_btn_head));
        pickItem(1);
        answerPicker(a, "avatar");
        waitFor("avatar upload", () -> String.valueOf(field(a, "pathHead")).contains("/uploads/"));
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        JsonObject me = callAsUser("App.Setup.GetMyBaseInfo").getAsJsonObject("data").getAsJsonObject("list");
        assertEquals("阿黄", me.get("nickname").getAsString());
        assertEquals(1, me.get("gender").getAsInt());
        assertEquals("1995-6-15", me.get("birthyear").getAsString() + "-" + me.get("birthmonth").getAsString() + "-" + me.get("birthday").getAsString());
        assertEquals(field(a, "pathHead"), me.get("avatar").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackSendsOnlyKeptPictures() throws Exception {
        loginNewUser();
        IFeedbackActivity a = launch(IFeedbackActivity.class, intent(IFeedbackActivity.class));
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请输入您反馈的内容");
        RecyclerView grid = a.findViewById(R.id.recyclerviewpic);
        click(row(grid, 0).findViewById(R.id.fiv));
        answerPicker(a, "fb1", "fb2");
        List<String> urls = (List<String>) field(a, "strPics");
        waitFor("two uploads", () -> urls.size() == 2);
        Thread.sleep(900); // the picker library ignores a second open within 800 ms
        click(row(grid, 2).findViewById(R.id.fiv));
        answerPicker(a, "fb1");
        assertEquals(1, urls.size());
        String kept = urls.get(0);
        type(a, R.id.et_description, "发货太慢");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("感谢您的反馈");
        assertTrue(a.isFinishing());
        String log = new String(Files.readAllBytes(Paths.get("target/server/server.log")), "UTF-8");
        assertTrue(log.contains("content=发货太慢, images=" + kept + ", openid"));
    }

    @Test
    public void staleLoginGoesToLogin() {
        loginNewUser();
        SPUtil.saveString("user_token", "stale");
        for (Class<? extends Activity> c : new Class[]{IMeUserInfoActivity.class, IAddressListActivity.class, MyCollectionActivity.class}) {
            Activity a = launch(c, intent(c));
            waitFor("login for " + c.getSimpleName(), () -> {
                android.content.Intent i = started(a);
                return i != null && i.getComponent().getClassName().equals(LoginActivity.class.getName());
            });
            SPUtil.saveString("user_token", "stale");
        }
    }
}
