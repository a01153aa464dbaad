/*
 * Drives the app shell in Robolectric, from the package's launch intent through the main
 * activity's consent dialog, bottom tabs, double back press and the register screen's agreement
 * pages. Which tab is showing is read from fragment tags, so the tags in TABS must match the tags
 * the activity uses when it adds each tab's fragment. Consent is kept in the "is_App" preference:
 * accepting writes it, and one test clears it so the dialog appears again. Most tests log in first
 * with loginNewUser, but the tab test starts as a guest and logs in partway through.
 */
package com.cn.lordavo.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Process;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.base.MyApplication;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.login.IAgreementActivity;
import com.cn.lordavo.ui.login.IRregisterActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The app shell: start, consent, tabs, leaving, and the agreement pages. */
public class MainShellTest extends AppTestCase {

    /**
     * Fragment tags in bottom-bar order; the tab test checks TABS[k + 1] after tapping education,
     * recruit and community in turn, so reordering this array breaks that loop.
     */
    private static final String[] TABS = {"mall", "education", "recruit", "community", "me"};

    /**
     * Returns the tag of the one fragment that exists and is not hidden, or null if none is. A
     * second visible tab fails the test, so each call also checks that switching tabs hid the
     * previous fragment.
     */
    private static String visibleTab(Activity a) {
        String shown = null;
        for (String t : TABS) {
            Fragment f = ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag(t);
            if (f != null && !f.isHidden()) {
                assertNull("two tabs shown", shown);
                shown = t;
            }
        }
        return shown;
    }

    private static Dialog consentDialog() {
        // Relies on the consent dialog being the latest dialog created, and waits until it is
        // actually showing.
        waitFor("consent dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Taps the consent text's links in order and returns the sign each one sent. */
    private static List<Integer> linkSigns(Activity a, Dialog d) {
        TextView content = d.findViewById(R.id.tv_content);
        List<Integer> signs = new ArrayList<>();
        Spanned s = (Spanned) content.getText();
        ClickableSpan[] links = s.getSpans(0, s.length(), ClickableSpan.class);
        // getSpans does not promise text order, so the links are sorted by start offset; callers
        // compare the signs as an ordered list such as [3, 2].
        Arrays.sort(links, (x, y) -> s.getSpanStart(x) - s.getSpanStart(y));
        for (ClickableSpan l : links) {
            l.onClick(content);
            // Each link tap must start an agreement screen; a missing "sign" extra reads as 0 and
            // would show up as 0 in the list.
            Intent i = started(a);
            assertEquals(IAgreementActivity.class.getName(), i.getComponent().getClassName());
            signs.add(i.getIntExtra("sign", 0));
        }
        return signs;
    }

    /** Opens the page the intent names and returns its title and the HTML it shows. */
    private static String page(Intent i) throws Exception {
        // Launches the page with the very intent the tap produced, so its extras reach the page
        // unchanged.
        Activity p = launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        ViewGroup web = p.findViewById(R.id.webView);
        // The web view is the first child of the webView container; this waits until HTML has been
        // passed to loadDataWithBaseURL.
        waitFor("page html", () -> shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadDataWithBaseURL() != null);
        // Title and HTML are joined with "|" so a caller can check both with one regex such as
        // "title\\|.*title.*".
        return ((TextView) p.findViewById(R.id.top_title)).getText() + "|"
                + shadowOf((android.webkit.WebView) web.getChildAt(0)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void launcherOpensShellWithIndexInfoAndRecruitTab() throws Exception {
        loginNewUser();
        Intent i = MyApplication.getContext().getPackageManager().getLaunchIntentForPackage(MyApplication.getContext().getPackageName());
        Activity a = launch(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i);
        assertTrue(a instanceof MainActivity);
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(Arrays.asList("商城", "教育", "招聘", "社区", "我的")));
        // With no "sign" extra and a logged-in user the shell opens on the "me" tab, whereas sign
        // 1 in the tab test opens on "mall".
        assertEquals("me", visibleTab(a));
        consentDialog();
        // The slogan fetched straight from the server must equal what LoginHelper cached, which
        // shows that the shell requested the index info itself.
        String slogan = call("User.GetLoginIndexInfo").getAsJsonObject("data").getAsJsonObject("list").get("slogan").getAsString();
        assertEquals(slogan, LoginHelper.getIndexInfoData().getData().getList().getSlogan());
        assertEquals(View.VISIBLE, a.findViewById(R.id.layout_recruit).getVisibility());
        assertFalse(a.isFinishing());
    }

    @Test
    public void consentLinksAcceptAndDecline() throws Exception {
        loginNewUser();
        MainActivity a = launch(MainActivity.class, intent(MainActivity.class));
        Dialog d = consentDialog();
        assertEquals(Arrays.asList(3, 2), linkSigns(a, d));
        click(d.findViewById(R.id.tv_btn));
        assertFalse(d.isShowing());
        // Accepting stores "1" under "is_App". The next launch then passes only if the latest
        // dialog is still the old one or is not showing.
        assertEquals("1", SPUtil.getString("is_App"));
        launch(MainActivity.class, intent(MainActivity.class));
        assertFalse(ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog().isShowing());

        // Overwriting the consent flag makes the next launch ask again, so the decline path can be
        // tested in the same run.
        SPUtil.saveString("is_App", "");
        MainActivity b = launch(MainActivity.class, intent(MainActivity.class));
        Dialog d2 = consentDialog();
        assertEquals(Arrays.asList(3, 2), linkSigns(b, d2));
        click(d2.findViewById(R.id.tv_btn_no));
        assertTrue(b.isFinishing());
        // ShadowProcess records the kill instead of ending the test process, so declining can be
        // seen to both finish the activity and kill the process.
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void tabsSwitchAndMeAsksForLogin() {
        // No login has happened yet, so the tabs are tapped as a guest until loginNewUser further
        // down.
        Intent i = intent(MainActivity.class).putExtra("sign", 1);
        MainActivity a = launch(MainActivity.class, i);
        assertEquals("mall", visibleTab(a));
        List<RxBusBean> posted = new ArrayList<>();
        // The subscription is opened just before tapping the already-shown mall tab and closed
        // right after, so only events posted by that tap are collected; the first must have id 11.
        rx.Subscription sub = RxBus.getDefault().toObservable(RxBusBean.class).subscribe(posted::add);
        click(a.findViewById(R.id.layout_mall));
        sub.unsubscribe();
        assertEquals(11, posted.get(0).getId());
        int[] ids = {R.id.layout_education, R.id.layout_recruit, R.id.layout_community};
        for (int k = 0; k < ids.length; k++) {
            click(a.findViewById(ids[k]));
            assertEquals(TABS[k + 1], visibleTab(a));
        }
        click(a.findViewById(R.id.layout_me));
        // As a guest, tapping "me" starts the login screen and leaves the community tab showing;
        // after logging in, the same tap switches to "me".
        assertEquals(LoginActivity.class.getName(), started(a).getComponent().getClassName());
        assertEquals("community", visibleTab(a));
        loginNewUser();
        click(a.findViewById(R.id.layout_me));
        assertEquals("me", visibleTab(a));
    }

    @Test
    public void secondBackWithinTwoSecondsLeaves() {
        MainActivity a = launch(MainActivity.class, intent(MainActivity.class).putExtra("sign", 1));
        // The first back press only shows the toast. No clock time passes between the two calls,
        // so the second press falls inside the exit window and finishes the activity.
        a.onBackPressed();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }

    @Test
    public void agreementPagesShowTheirOwnText() throws Exception {
        loginNewUser();
        IRregisterActivity r = launch(IRregisterActivity.class, intent(IRregisterActivity.class));
        click(r.findViewById(R.id.tv_btn_agr));
        // Each button's page must carry its own heading both in the title bar and in the loaded
        // HTML.
        assertTrue(page(started(r)).matches("注册协议\\|.*注册协议.*"));
        click(r.findViewById(R.id.tv_btn_privacy));
        assertTrue(page(started(r)).matches("隐私政策\\|.*隐私政策.*"));
    }
}
