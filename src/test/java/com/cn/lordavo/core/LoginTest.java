/*
 * Tests the login, SMS code and registration screens and the return to login when the stored
 * session is no longer accepted. Each test fills the fields, submits and waits for the toast
 * naming the first failed check, so the order of checks on each screen is asserted step by step. A
 * finished login is confirmed three ways: the screen finishes and opens MainActivity, LoginHelper
 * reports logged in, and the server's person info has status 1.
 */
package com.cn.lordavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.login.IRregisterActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.login.LoginPhoneActivity;
import com.cn.lordavo.ui.me.activity.ISetActivity;
import com.cn.lordavo.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, SMS codes, registration and the forced re-login. */
public class LoginTest extends AppTestCase {

    /**
     * Shown on the login, code-login and register screens and held in LoginHelper's index info.
     */
    private static final String SLOGAN = "宠物好物 一站购齐";

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void submitExpecting(Activity a, String toast) {
        // Clears the recorded toasts first, so a toast with the same text from an earlier submit
        // cannot satisfy the wait.
        ShadowToast.reset();
        click(a.findViewById(R.id.sbtn_next));
        waitForToast(toast);
    }

    private static void assertOpened(Activity a, Class<?> type) {
        Intent i = started(a);
        // A missing intent compares as null, so the failure names the expected class instead of
        // throwing.
        assertEquals(type.getName(), i == null ? null : i.getComponent().getClassName());
    }

    private static void assertLoggedInAndMainOpened(Activity a) {
        waitFor("login", () -> a.isFinishing());
        assertOpened(a, MainActivity.class);
        assertTrue(LoginHelper.isLogin());
        assertEquals(1, callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void loginScreensShowLogoAndSlogan() {
        LoginActivity l = launch(LoginActivity.class, intent(LoginActivity.class));
        waitForText(l, SLOGAN);
        assertEquals(SLOGAN, LoginHelper.getIndexInfoData().getData().getList().getSlogan());
        LoginPhoneActivity p = launch(LoginPhoneActivity.class, intent(LoginPhoneActivity.class));
        waitForText(p, SLOGAN);
        assertEquals(SLOGAN, text(launch(IRregisterActivity.class, intent(IRregisterActivity.class)), R.id.tv_login));
        // With everything stored cleared, the register screen still opens and stays open.
        SPUtil.clear();
        assertFalse(launch(IRregisterActivity.class, intent(IRregisterActivity.class)).isFinishing());
    }

    @Test
    public void passwordLogin() {
        String phone = registerUser();
        // urls is taken before the login screen opens and is handed to assertNoPasswordIn once the
        // login is done.
        java.util.List<String> urls = sentUrls();
        LoginActivity l = launch(LoginActivity.class, intent(LoginActivity.class));
        // The checks come in this order: empty mobile, empty password, password format ("abc" is
        // too short), then the server's answer for a wrong password; nothing logs in until the
        // right one.
        submitExpecting(l, "手机号不可为空");
        type(l, R.id.et_mobile, phone);
        submitExpecting(l, "请输入密码");
        type(l, R.id.et_pwd, "abc");
        submitExpecting(l, "请输入8-20位英文数字密码");
        type(l, R.id.et_pwd, "abc123456");
        submitExpecting(l, "手机号或密码错误");
        assertFalse(LoginHelper.isLogin());
        type(l, R.id.et_pwd, PWD);
        click(l.findViewById(R.id.sbtn_next));
        assertLoggedInAndMainOpened(l);
        assertNoPasswordIn(urls);
    }

    @Test
    public void loginScreenLinksAndBack() {
        // The sign 1 passed in comes back on the MainActivity intent that back starts.
        LoginActivity l = launch(LoginActivity.class, intent(LoginActivity.class).putExtra("sign", 1));
        click(l.findViewById(R.id.tv_btn_login_code));
        assertOpened(l, LoginPhoneActivity.class);
        click(l.findViewById(R.id.tv_btn_register));
        // Each link only records its intent, which is checked as the latest one started.
        assertOpened(l, IRregisterActivity.class);
        l.onBackPressed();
        Intent i = started(l);
        assertEquals(MainActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("sign", 0));
        assertTrue(l.isFinishing());
    }

    @Test
    public void codeLogin() {
        String phone = registerUser();
        LoginPhoneActivity p = launch(LoginPhoneActivity.class, intent(LoginPhoneActivity.class));
        click(p.findViewById(R.id.tv_btn_code));
        waitForToast("手机号不可为空");
        type(p, R.id.et_mobile, newPhone());
        click(p.findViewById(R.id.tv_btn_code));
        // An unregistered number gets no code.
        waitForToast("该手机号未注册");
        type(p, R.id.et_mobile, phone);
        click(p.findViewById(R.id.tv_btn_code));
        // The code button's text ending in "秒" shows that the countdown has started.
        waitFor("countdown", () -> text(p, R.id.tv_btn_code).endsWith("秒"));
        String code = smsCode(phone);
        submitExpecting(p, "请输入验证码");
        // The wrong code is chosen to differ from the real one: "111111" if the sent code is
        // "000000", otherwise "000000".
        type(p, R.id.et_code, code.equals("000000") ? "111111" : "000000");
        submitExpecting(p, "验证码错误");
        type(p, R.id.et_code, code);
        click(p.findViewById(R.id.sbtn_next));
        assertLoggedInAndMainOpened(p);
    }

    @Test
    public void registerWithSmsCode() {
        String phone = newPhone();
        java.util.List<String> urls = sentUrls();
        IRregisterActivity r = launch(IRregisterActivity.class, intent(IRregisterActivity.class));
        click(r.findViewById(R.id.tv_btn_code));
        waitForToast("手机号不可为空");
        type(r, R.id.et_mobile, registerUser());
        click(r.findViewById(R.id.tv_btn_code));
        // An already registered number is refused at the code step.
        waitForToast("该手机号已注册");
        type(r, R.id.et_mobile, phone);
        click(r.findViewById(R.id.tv_btn_code));
        waitFor("countdown", () -> text(r, R.id.tv_btn_code).endsWith("秒"));
        String code = smsCode(phone);

        // The checks come in this order: mobile, password, code, matching confirmation, agreement
        // box, then the 8-20 character format, so "abc" passes until the box is ticked.
        type(r, R.id.et_mobile, "");
        submitExpecting(r, "手机号不可为空");
        type(r, R.id.et_mobile, phone);
        submitExpecting(r, "请输入登录密码");
        type(r, R.id.et_pwd, "abc");
        submitExpecting(r, "请输入手机验证码");
        type(r, R.id.et_code, code);
        submitExpecting(r, "两次密码不同");
        type(r, R.id.et_pwd_to, "abc");
        submitExpecting(r, "请同意注册协议以及隐私协议");
        click(r.findViewById(R.id.ll_btn_check));
        submitExpecting(r, "请输入8-20位英文数字密码");
        type(r, R.id.et_pwd, PWD);
        type(r, R.id.et_pwd_to, PWD);
        submitExpecting(r, "注册成功");
        // Registering does not log in; the new password then works in a direct server login.
        assertTrue(r.isFinishing());
        assertNoPasswordIn(urls);
        assertFalse(LoginHelper.isLogin());
        assertEquals(1, call("User.PasswordLogin", "mobile", phone, "pwd", PWD).getAsJsonObject("data").get("status").getAsInt());
    }

    @Test
    public void statusMinusOneSendsUserToLogin() {
        loginNewUser();
        // A stored token that is no longer accepted makes MainActivity finish, open login and
        // clear the stored session.
        SPUtil.saveString("user_token", "stale");
        MainActivity a = launch(MainActivity.class, intent(MainActivity.class));
        waitFor("sent to login", () -> a.isFinishing());
        assertOpened(a, LoginActivity.class);
        assertFalse(LoginHelper.isLogin());
        assertEquals("", LoginHelper.getToken());
        LoginActivity l = launch(LoginActivity.class, intent(LoginActivity.class));
        click(l.findViewById(R.id.tv_btn_register));
        // Register still opens from login after the forced logout.
        assertFalse(launch(IRregisterActivity.class, started(l)).isFinishing());
    }

    /** From the launcher with nothing stored: the forced re-login, logging in there, logging out and in again. */
    @Test
    public void firstStartLogsInAtTheAppsOwnAddress() {
        String phone = registerUser();
        // The default nickname is "用户" plus the phone from index 7 on, which is the last four
        // digits of an 11-digit number.
        String nickname = "用户" + phone.substring(7);
        // A launcher intent with nothing stored sends the user to login first.
        MainActivity start = launch(MainActivity.class, intent(MainActivity.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        waitFor("sent to login", () -> start.isFinishing());
        LoginActivity l = launch(LoginActivity.class, started(start));
        type(l, R.id.et_mobile, phone);
        type(l, R.id.et_pwd, PWD);
        click(l.findViewById(R.id.sbtn_next));
        waitFor("login", () -> l.isFinishing());
        MainActivity me = launch(MainActivity.class, started(l));
        waitForText(me, nickname);

        click(me.findViewById(R.id.ll_btn_set));
        ISetActivity set = launch(ISetActivity.class, started(me));
        // sbtn_next on the settings screen asks for confirmation; the positive button logs out,
        // and the settings screen then starts login.
        click(set.findViewById(R.id.sbtn_next));
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(LoginHelper.isLogin());
        LoginActivity again = launch(LoginActivity.class, started(set));
        type(again, R.id.et_mobile, phone);
        type(again, R.id.et_pwd, PWD);
        click(again.findViewById(R.id.sbtn_next));
        waitFor("login again", () -> again.isFinishing());
        waitForText(launch(MainActivity.class, started(again)), nickname);
    }
}
