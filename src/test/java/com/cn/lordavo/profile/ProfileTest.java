/*
 * Robolectric tests of the profile screens, run against a test server that the tests also call
 * directly. Each test first logs in a new user, then either seeds data through server calls or
 * drives the screen with clicks and picker answers. It then checks the screen's text or reads back
 * what the server stored. The feedback test also reads the server's log and upload folder under
 * target/server, to see which pictures reached the request.
 */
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Basic info, editing it with a new avatar, feedback with pictures; the forced re-login. */
public class ProfileTest extends ProfileTestCase {

    @Test
    public void basicInfoShowsStoredProfile() {
        loginNewUser();
        // Saves the profile through the server before the screen opens. The asserts below expect
        // gender 1 to read 女 and the birth fields to show as "1990 - 5 - 3".
        callAsUser("App.Setup.EditSaveMyBaseInfo", "avatar", "", "nickname", "小白", "birthyear", "1990", "birthmonth", "5", "birthday", "3", "gender", "1");
        IMeUserInfoActivity a = launch(IMeUserInfoActivity.class, intent(IMeUserInfoActivity.class));
        // The profile arrives after launch, so the date and gender are checked only once the
        // nickname is in place.
        waitFor("profile", () -> text(a, R.id.et_name).equals("小白"));
        assertEquals("1990 - 5 - 3", text(a, R.id.tv_date));
        assertEquals("女", text(a, R.id.tv_sex));
    }

    @Test
    public void editBasicInfoWithNewAvatar() throws Exception {
        loginNewUser();
        IMeUserInfoActivity a = launch(IMeUserInfoActivity.class, intent(IMeUserInfoActivity.class));
        // Waits for the loaded default name, which starts with 用户, so the name typed next is not
        // replaced when the load arrives.
        waitFor("profile", () -> text(a, R.id.et_name).startsWith("用户"));
        // The spaces around the name are typed on purpose; the server check below expects 阿黄
        // stored without them.
        type(a, R.id.et_name, " 阿黄 ");
        click(a.findViewById(R.id.ll_btn_sex));
        // The gender menu's item 1 is the one the server check expects as gender 1.
        pickItem(1);
        click(a.findViewById(R.id.ll_btn_date));
        // pickWheels sets the wheels in the order it finds them, here year, month and day.
        pickWheels(1995, 6, 15);
        click(a.findViewById(R.id.ll_btn_head));
        pickItem(1);
        // The head menu's item 1 opens the picture picker, which is answered with one small file
        // named avatar.
        answerPicker(a, "avatar");
        // Save is pressed only after pathHead holds the uploaded path; that same value must come
        // back as the stored avatar.
        waitFor("avatar upload", () -> String.valueOf(field(a, "pathHead")).contains("/uploads/"));
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("保存成功");
        assertTrue(a.isFinishing());
        JsonObject me = callAsUser("App.Setup.GetMyBaseInfo").getAsJsonObject("data").getAsJsonObject("list");
        assertEquals("阿黄", me.get("nickname").getAsString());
        assertEquals(1, me.get("gender").getAsInt());
        // The three birth fields are joined into one string. Month and day come back without
        // leading zeros, e.g. "1995-6-15".
        assertEquals("1995-6-15", me.get("birthyear").getAsString() + "-" + me.get("birthmonth").getAsString() + "-" + me.get("birthday").getAsString());
        assertEquals(field(a, "pathHead"), me.get("avatar").getAsString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void feedbackSendsOnlyKeptPictures() throws Exception {
        loginNewUser();
        IFeedbackActivity a = launch(IFeedbackActivity.class, intent(IFeedbackActivity.class));
        click(a.findViewById(R.id.sbtn_next));
        // Pressing send with an empty description gives this prompt and sends nothing.
        waitForToast("请输入您反馈的内容");
        RecyclerView grid = a.findViewById(R.id.recyclerviewpic);
        // Clicking row 0's picture opens the picker that answerPicker then replies to.
        click(row(grid, 0).findViewById(R.id.fiv));
        answerPicker(a, "fb1", "fb2");
        // the picker library ignores a second open within 800 ms
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        // Row 2 is the slot after fb1 and fb2; clicking it opens the picker again.
        click(row(grid, 2).findViewById(R.id.fiv));
        // while the uploads run the user drops fb2 in the gallery, adds fb3 and fb4, then removes fb3 with ×
        answerPicker(a, "fb1", "fb3", "fb4");
        // After the reply the rows are fb1, fb3 and fb4. Row 1's × removes fb3, leaving fb1 and
        // fb4.
        click(row(grid, 1).findViewById(R.id.iv_del));
        // Waits until no entry of strPics is empty, meaning every kept picture has its upload
        // reply.
        waitFor("uploads", () -> !((List<String>) field(a, "strPics")).contains(""));
        type(a, R.id.et_description, "发货太慢");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("感谢您的反馈");
        assertTrue(a.isFinishing());
        String log = new String(Files.readAllBytes(Paths.get("target/server/server.log")), "UTF-8");
        Matcher m = Pattern.compile("content=发货太慢, images=(\\S*), openid").matcher(log);
        String images = null;
        while (m.find()) images = m.group(1);
        String sent = "";
        for (String url : images.split(",")) {
            // ISO-8859-1 maps each byte to one char, so the PNG header keeps its 12-char length in
            // the string.
            String body = new String(Files.readAllBytes(Paths.get("target/server/uploads", url.substring(url.lastIndexOf('/') + 1))), "ISO-8859-1");
            // answerPicker writes a 12-byte PNG header before the name, so substring(12) leaves
            // names such as "fb1".
            sent += body.substring(12) + " ";
        }
        // Only fb1 and fb4 arrive, in that order: fb2 was dropped in the gallery and fb3 was
        // deleted with ×.
        assertEquals("fb1 fb4 ", sent);
    }

    @Test
    public void staleLoginGoesToLogin() {
        loginNewUser();
        // Replaces the stored token with an invalid one, so each screen's request fails its login
        // check.
        SPUtil.saveString("user_token", "stale");
        for (Class<? extends Activity> c : new Class[]{IMeUserInfoActivity.class, IAddressListActivity.class, MyCollectionActivity.class}) {
            Activity a = launch(c, intent(c));
            waitFor("login for " + c.getSimpleName(), () -> {
                android.content.Intent i = started(a);
                return i != null && i.getComponent().getClassName().equals(LoginActivity.class.getName());
            });
            // Saved again so that the next screen also starts with the stale token.
            SPUtil.saveString("user_token", "stale");
        }
    }
}
