/*
 * Drives the settings screens for the login password, the pay password and real-name verification.
 * Each form's validation toasts are checked in order, and the result is then proven through a
 * direct backend call. checks fills the forms and expects one toast per row. Request URLs are
 * captured before each form is used and inspected afterwards with assertNoPasswordIn. Which screen
 * the pay password row opens depends on the isSetPay extra passed to settings.
 */
package com.cn.lordavo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.me.activity.ILoginForgetPwdActivity;
import com.cn.lordavo.ui.me.activity.ILoginPwdActivity;
import com.cn.lordavo.ui.me.activity.IPayPwdActivity;
import com.cn.lordavo.ui.me.activity.IPayPwdForgetActivity;
import com.cn.lordavo.ui.me.activity.IPayPwdUpActivity;
import com.cn.lordavo.ui.me.activity.IRealNameCertificateActivity;
import com.cn.lordavo.ui.me.activity.ISetActivity;

import org.junit.Test;

/** Login and pay passwords (change, set, reset by SMS) and real-name verification, from the settings screen. */
public class PasswordTest extends ProfileTestCase {

    static ISetActivity settings(int isSetPay, int isAuth) {
        // The two extras tell the settings screen whether a pay password is set and whether the
        // user is verified. With isSetPay 1 the pay row opens the change screen; with 0 it opens
        // the set screen.
        Intent i = intent(ISetActivity.class).putExtra("isSetPay", isSetPay).putExtra("isAuth", isAuth);
        return launch(ISetActivity.class, i);
    }

    /** Each row: the texts of the given fields, then the toast the button must give. */
    static void checks(Activity a, int button, int[] fields, String[][] rows) {
        for (String[] row : rows) {
            for (int i = 0; i < fields.length; i++) {
                // Entry i fills fields[i], and the entry just past the fields, row[fields.length],
                // is the expected toast. For example, with three fields, {PWD, "", "", "请输入新密码"}
                // types PWD and two blanks, then waits for the last string.
                type(a, fields[i], row[i]);
            }
            click(a.findViewById(button));
            waitForToast(row[fields.length]);
        }
    }

    static int status(com.google.gson.JsonObject r) {
        // Reads data.status of a backend reply; the tests treat 1 as success.
        return r.getAsJsonObject("data").get("status").getAsInt();
    }

    @Test
    public void changeLoginPassword() {
        String phone = loginNewUser();
        java.util.List<String> urls = sentUrls();
        ILoginPwdActivity a = open(settings(0, 0), R.id.ll_btn_user_login_pwd, ILoginPwdActivity.class);
        int[] f = {R.id.et_pwd, R.id.et_pwd_to, R.id.et_pwd_to_};
        // The rows run from empty fields through a mismatch, a too-short password and a wrong old
        // password to the accepted change; each row fails on its first broken rule.
        checks(a, R.id.sbtn_next, f, new String[][]{
                {"", "", "", "请输入旧密码"}, {PWD, "", "", "请输入新密码"}, {PWD, "new12345", "", "请再次输入新密码"},
                {PWD, "new12345", "new12346", "俩次密码不同"}, {PWD, "abc", "abc", "请输入8-20位英文数字密码"},
                {"wrong123", "new12345", "new12345", "旧密码错误"}, {PWD, "new12345", "new12345", "密码修改成功"}});
        assertTrue(a.isFinishing());
        assertNoPasswordIn(urls);
        // Logging in with the new password through the API proves the change took effect.
        assertEquals(1, status(call("User.PasswordLogin", "mobile", phone, "pwd", "new12345")));
    }

    @Test
    public void resetLoginPasswordBySms() {
        String phone = registerUser();
        java.util.List<String> urls = sentUrls();
        ILoginForgetPwdActivity a = open(launch(LoginActivity.class, intent(LoginActivity.class)), R.id.tv_btn_pwd, ILoginForgetPwdActivity.class);
        // Asking for a code with an empty phone number is refused before any request is made.
        click(a.findViewById(R.id.tv_btn_code));
        waitForToast("手机号不可为空");
        int[] f = {R.id.et_mobile, R.id.et_code, R.id.et_pwd, R.id.et_pwd_to};
        // Code "1" is enough in these rows, since each one is refused before the code matters.
        checks(a, R.id.sbtn_next, f, new String[][]{
                {"", "", "", "", "请输入手机号码"}, {phone, "", "", "", "请输入验证码"}, {phone, "1", "", "", "请输入新密码"},
                {phone, "1", "reset123", "", "请再次输入新密码"}, {phone, "1", "reset123", "reset124", "两次密码不同"},
                {phone, "1", "abc", "abc", "请输入8-20位英文数字密码"}});
        click(a.findViewById(R.id.tv_btn_code));
        // Waiting for the button to show its countdown confirms the code was requested before
        // smsCode reads it.
        waitFor("countdown", () -> text(a, R.id.tv_btn_code).endsWith("秒"));
        checks(a, R.id.sbtn_next, f, new String[][]{{phone, smsCode(phone), "reset123", "reset123", "密码重置成功"}});
        assertTrue(a.isFinishing());
        assertNoPasswordIn(urls);
        assertEquals(1, status(call("User.PasswordLogin", "mobile", phone, "pwd", "reset123")));
    }

    @Test
    public void setPayPassword() {
        loginNewUser();
        java.util.List<String> urls = sentUrls();
        ISetActivity set = settings(0, 0);
        IPayPwdActivity a = open(set, R.id.ll_btn_user_pay_pwd, IPayPwdActivity.class);
        checks(a, R.id.sbtn_next, new int[]{R.id.et_pwd, R.id.et_pwd_to}, new String[][]{
                {"", "", "请输入6位数字密码"}, {"123456", "", "请再次输入支付密码"}, {"123456", "123457", "俩次支付密码不同"},
                {"12345", "12345", "请输入6位数字支付密码"}, {"123456", "123456", "支付密码设置成功"}});
        assertTrue(a.isFinishing());
        assertNoPasswordIn(urls);
        // Once the pay password is set, the same row on the same settings screen opens the change
        // screen instead.
        open(set, R.id.ll_btn_user_pay_pwd, IPayPwdUpActivity.class);
        assertEquals(1, callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("is_setpay").getAsInt());
    }

    @Test
    public void changePayPassword() {
        loginNewUser();
        callAsUser("App.Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        java.util.List<String> urls = sentUrls();
        IPayPwdUpActivity a = open(settings(1, 0), R.id.ll_btn_user_pay_pwd, IPayPwdUpActivity.class);
        // Both the old and the new pay password must be six digits; 12345 and 6543 are each
        // rejected with the same toast.
        checks(a, R.id.sbtn_next, new int[]{R.id.et_pwd, R.id.et_pwd_to, R.id.et_pwd_to_}, new String[][]{
                {"", "", "", "请输入旧支付密码"}, {"123456", "", "", "请输入新支付密码"}, {"123456", "654321", "", "请再次输入支付新密码"},
                {"12345", "654321", "654321", "请输入6位数字支付密码"}, {"123456", "6543", "6543", "请输入6位数字支付密码"},
                {"123456", "654321", "654320", "俩次支付密码不同"},
                {"111111", "654321", "654321", "旧支付密码错误"}, {"123456", "654321", "654321", "支付密码修改成功"}});
        assertTrue(a.isFinishing());
        assertNoPasswordIn(urls);
        // Changing 654321 to itself succeeds only if 654321 is now the pay password.
        assertEquals(1, status(callAsUser("App.Setup.EditSavePayPassword", "oldpwd", "654321", "newpwd", "654321", "renewpwd", "654321")));
    }

    @Test
    public void resetPayPasswordBySms() {
        String phone = loginNewUser();
        callAsUser("App.Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        java.util.List<String> urls = sentUrls();
        IPayPwdUpActivity up = open(settings(1, 0), R.id.ll_btn_user_pay_pwd, IPayPwdUpActivity.class);
        // The reset screen is reached from the change screen.
        IPayPwdForgetActivity a = open(up, R.id.tv_btn_pwd, IPayPwdForgetActivity.class);
        int[] f = {R.id.et_mobile, R.id.et_code, R.id.et_pwd, R.id.et_pwd_to};
        checks(a, R.id.sbtn_next, f, new String[][]{
                {"", "", "", "", "请输入手机号码"}, {phone, "", "", "", "请输入验证码"}, {phone, "1", "", "", "请输入新支付密码"},
                {phone, "1", "222222", "", "请再次输入新支付密码"}, {phone, "1", "222222", "222223", "两次支付密码不同"},
                {phone, "1", "2222", "2222", "请输入6位数字支付密码"}});
        click(a.findViewById(R.id.tv_btn_code));
        waitFor("countdown", () -> text(a, R.id.tv_btn_code).endsWith("秒"));
        checks(a, R.id.sbtn_next, f, new String[][]{{phone, smsCode(phone), "222222", "222222", "支付密码重置成功"}});
        assertTrue(a.isFinishing());
        assertNoPasswordIn(urls);
        // Performs the same self-change check with the reset password 222222.
        assertEquals(1, status(callAsUser("App.Setup.EditSavePayPassword", "oldpwd", "222222", "newpwd", "222222", "renewpwd", "222222")));
    }

    @Test
    public void realNameVerification() {
        loginNewUser();
        ISetActivity set = settings(0, 0);
        IRealNameCertificateActivity a = open(set, R.id.ll_btn_user_certificate, IRealNameCertificateActivity.class);
        // A 14-digit ID number is refused as malformed, while an 18-digit one passes.
        checks(a, R.id.sbtn_next, new int[]{R.id.et_name, R.id.et_id}, new String[][]{
                {"", "", "请输入您的姓名"}, {"张三", "", "请输入您的身份证"}, {"张三", "11010119900307", "身份证号格式不正确"},
                {"张三", "110101199003071234", "实名认证成功"}});
        assertTrue(a.isFinishing());
        waitForText(set, "已认证");
        click(set.findViewById(R.id.ll_btn_user_certificate));
        // Once the user is verified, tapping the row starts no screen.
        assertEquals(null, started(set));
        assertEquals(1, callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("is_auth").getAsInt());
    }
}
