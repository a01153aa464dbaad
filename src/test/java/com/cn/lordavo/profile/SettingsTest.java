/*
 * Tests the settings screen. Both log out and account cancellation must open LoginActivity with
 * sign 1, finish the screen and clear the login state. The agreement, privacy and about rows must
 * open their pages showing their content. settings() launches the screen with its two extras set
 * to 0, and assertLoginOpened holds the checks that both exit paths share. Cancellation is also
 * checked against the server, which must then reject a password login.
 */
package com.cn.lordavo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.cn.lordavo.R;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.login.IAgreementActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.me.activity.IAboutUsActivity;
import com.cn.lordavo.ui.me.activity.ISetActivity;

import org.junit.Test;

/** Log out, cancel the account, agreement / privacy / about pages from the settings screen. */
public class SettingsTest extends ProfileTestCase {

    static ISetActivity settings() {
        return launch(ISetActivity.class, intent(ISetActivity.class).putExtra("isSetPay", 0).putExtra("isAuth", 0));
    }

    static void assertLoginOpened(ISetActivity set) {
        // The last started screen must be login with sign 1, the settings screen must be
        // finishing, and LoginHelper must report logged out with an empty token.
        Intent login = started(set);
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals(1, login.getIntExtra("sign", 0));
        assertTrue(set.isFinishing());
        assertFalse(LoginHelper.isLogin());
        assertEquals("", LoginHelper.getToken());
    }

    @Test
    public void logOut() {
        loginNewUser();
        ISetActivity set = settings();
        click(set.findViewById(R.id.sbtn_next));
        // The logout runs only after the confirmation dialog's positive button is pressed.
        confirm();
        assertLoginOpened(set);
    }

    @Test
    public void cancelAccount() {
        String phone = loginNewUser();
        ISetActivity set = settings();
        click(set.findViewById(R.id.ll_btn_cancellation));
        confirm();
        waitForToast("账号已注销");
        assertLoginOpened(set);
        // The same phone and password are now rejected, which shows the account is gone and not
        // only logged out.
        assertEquals("手机号或密码错误", call("User.PasswordLogin", "mobile", phone, "pwd", PWD).get("msg").getAsString());
    }

    @Test
    public void agreementPrivacyAbout() {
        loginNewUser();
        ISetActivity set = settings();
        // Agreement and privacy open the same activity, told apart by sign: 3 for the user
        // agreement and 2 for privacy.
        IAgreementActivity user = open(set, R.id.ll_btn_yh, IAgreementActivity.class);
        assertEquals(3, user.getIntent().getIntExtra("sign", 0));
        waitForText(user, "用户协议");
        IAgreementActivity privacy = open(set, R.id.ll_btn_ys, IAgreementActivity.class);
        assertEquals(2, privacy.getIntent().getIntExtra("sign", 0));
        waitForText(privacy, "隐私政策");
        IAboutUsActivity about = open(set, R.id.ll_btn_about, IAboutUsActivity.class);
        WebView web = findWebView(about.getWindow().getDecorView());
        // The about page loads HTML through loadDataWithBaseURL, so the test waits for the last
        // loaded data to contain 宠物行业.
        waitFor("about text", () -> shadowOf(web).getLastLoadDataWithBaseURL() != null
                && shadowOf(web).getLastLoadDataWithBaseURL().data.contains("宠物行业"));
    }

    /**
     * Depth-first search of the view tree; returns the first WebView found, or null if there is
     * none.
     */
    static WebView findWebView(android.view.View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                WebView w = findWebView(((android.view.ViewGroup) v).getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
