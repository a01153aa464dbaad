/*
 * Checks the education screens: an article list and a video lesson list on pages 0 and 1 of the
 * main activity's vp_type pager, their detail screens, view counts, likes, VIP-only content and
 * the login prompt. Rows are found by their visible title through rowWith, and server state is
 * read back with listItem. The tests rely on lessons seeded on the server, such as articles 1 and
 * 3 and video 1.
 */
package com.cn.lordavo.community;

import static com.cn.lordavo.community.CommunityTest.assertLoginStarted;
import static com.cn.lordavo.community.CommunityTest.page;
import static com.cn.lordavo.community.CommunityTest.row;
import static com.cn.lordavo.community.CommunityTest.text;
import static com.cn.lordavo.community.CommunityTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.education.activity.IEducationInformationDetailsActivity;
import com.cn.lordavo.ui.education.activity.IEducationVideoDetailsActivity;
import com.cn.lordavo.ui.login.bean.LoginBean;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.annotation.Config;


/** Education tab: articles and video lessons, reading, watching and liking them. */
public class EducationTest extends AppTestCase {

    /**
     * Unlike openCommunity it waits for nothing; callers wait through rowWith.
     */
    static MainActivity openEducation() {
        MainActivity a = launch(MainActivity.class, intent(MainActivity.class));
        click(a.findViewById(R.id.layout_education));
        return a;
    }

    /** The row of the list page whose view with this id shows this text. */
    static View rowWith(View page, int id, String text) {
        // Waits first so the list has loaded, then takes the first view with this id whose text
        // equals the given text and climbs to its row; a page without such a row fails in get()
        // with NoSuchElementException.
        waitFor(text, () -> texts(page).contains(text));
        return row(views(page, id).stream().filter(v -> ((TextView) v).getText().toString().equals(text)).findFirst().get());
    }

    static JsonObject listItem(int type, int index) {
        // Fetches up to 20 entries of one list type from the server; type 0 with index 0 is the
        // article with id 1 that readAndLikeArticle opens.
        return callAsUser("App.Education.GetList", "type", "" + type, "offset", "0", "limit", "20")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info").get(index).getAsJsonObject();
    }

    /**
     * The 2000dp-tall screen gives the list room to lay out both rows looked for, including the
     * lower one.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    public void browseArticles() {
        loginNewUser();
        MainActivity a = openEducation();
        View articles = page(a, R.id.vp_type, 0);
        View first = rowWith(articles, R.id.tv_title, "新手养猫指南"), second = rowWith(articles, R.id.tv_title, "狗狗常见皮肤病");
        assertTrue(texts(first).contains("从零开始了解猫咪"));
        // The non-VIP badge is INVISIBLE in article rows, while video rows use GONE; the
        // assertions check those exact states.
        assertEquals(View.INVISIBLE, first.findViewById(R.id.isvip).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.isvip).getVisibility());
    }

    @Test
    public void readAndLikeArticle() {
        loginNewUser();
        MainActivity a = openEducation();
        View first = rowWith(page(a, R.id.vp_type, 0), R.id.tv_title, "新手养猫指南");
        // The row's view count is read before opening, for example 10; once the detail loads, both
        // the detail and the same list row must show 11, so the list row updates without a reload.
        int views = Integer.parseInt(((TextView) first.findViewById(R.id.tv_viewcount)).getText().toString());
        int likes = listItem(0, 0).get("likecount").getAsInt();
        click(first);
        Intent next = started(a);
        // The first article row carries id 1.
        assertEquals(1, next.getIntExtra("id", 0));
        IEducationInformationDetailsActivity d = launch(IEducationInformationDetailsActivity.class, next);
        waitFor("article", () -> d.findViewById(R.id.ll_layout).getVisibility() == View.VISIBLE);
        assertEquals("" + (views + 1), text(d, R.id.tv_viewcount));
        assertEquals("" + (views + 1), ((TextView) first.findViewById(R.id.tv_viewcount)).getText().toString());
        // The WebView is the first child of the webView container, and its last
        // loadDataWithBaseURL call must hold the article body.
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) d.findViewById(R.id.webView)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("准备猫砂盆、猫粮和猫抓板。"));

        click(d.findViewById(R.id.ll_btn_zan));
        // The like count goes from likes to likes + 1 and back, and the server's islike for that
        // item follows as 1, then 0.
        waitFor("liked", () -> text(d, R.id.tv_likecount).equals("" + (likes + 1)));
        assertEquals(1, listItem(0, 0).get("islike").getAsInt());
        click(d.findViewById(R.id.ll_btn_zan));
        waitFor("unliked", () -> text(d, R.id.tv_likecount).equals("" + likes));
        assertEquals(0, listItem(0, 0).get("islike").getAsInt());
    }

    @Test
    public void articleErrors() {
        loginNewUser();
        IEducationInformationDetailsActivity gone = launch(IEducationInformationDetailsActivity.class,
                intent(IEducationInformationDetailsActivity.class).putExtra("id", 999));
        // An unknown id shows a toast and the screen closes itself.
        waitForToast("内容不存在");
        assertTrue(gone.isFinishing());
        IEducationInformationDetailsActivity d = launch(IEducationInformationDetailsActivity.class,
                intent(IEducationInformationDetailsActivity.class).putExtra("id", 3));
        waitFor("article", () -> d.findViewById(R.id.ll_layout).getVisibility() == View.VISIBLE);
        // With an unusable token, tapping like on a loaded article must open login.
        SPUtil.saveString("user_token", "expired");
        click(d.findViewById(R.id.ll_btn_zan));
        assertLoginStarted(d);
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void vipArticleOnlyForVipMembers() {
        loginNewUser();
        MainActivity a = openEducation();
        View vip = rowWith(page(a, R.id.vp_type, 0), R.id.tv_title, "狗狗常见皮肤病");
        click(vip);
        // A non-VIP user is refused with a toast and a finishing activity, and ll_layout is never
        // made visible.
        IEducationInformationDetailsActivity refused = launch(IEducationInformationDetailsActivity.class, started(a));
        waitForToast("该内容仅限学习VIP会员观看");
        assertTrue(refused.isFinishing());
        assertTrue(refused.findViewById(R.id.ll_layout).getVisibility() != View.VISIBLE);

        // Switches the stored session to a seeded VIP account by a direct password login, without
        // restarting MainActivity; tapping the same row again then loads the body.
        LoginBean b = new Gson().fromJson(call("User.PasswordLogin", "mobile", "13500000001", "pwd", PWD), LoginBean.class);
        SPUtil.saveString("user_openid", b.getData().getList().getOpenid());
        SPUtil.saveString("user_token", b.getData().getList().getToken());
        click(vip);
        IEducationInformationDetailsActivity d = launch(IEducationInformationDetailsActivity.class, started(a));
        waitFor("article", () -> d.findViewById(R.id.ll_layout).getVisibility() == View.VISIBLE);
        android.webkit.WebView web = (android.webkit.WebView) ((ViewGroup) d.findViewById(R.id.webView)).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("保持干燥，定期洗护。"));
    }

    @Test
    public void browseVideoLessons() {
        loginNewUser();
        MainActivity a = openEducation();
        View videos = page(a, R.id.vp_type, 1);
        View first = rowWith(videos, R.id.title, "如何给猫咪剪指甲"), second = rowWith(videos, R.id.title, "犬类基础训练");
        assertTrue(texts(first).contains("03:20"));
        assertTrue(texts(second).contains("12:05"));
        // Non-VIP video rows hide the badge with GONE, not INVISIBLE as the article rows do.
        assertEquals(View.GONE, first.findViewById(R.id.isvip).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.isvip).getVisibility());
    }

    @Test
    public void watchAndLikeVideoLesson() {
        loginNewUser();
        MainActivity a = openEducation();
        View first = rowWith(page(a, R.id.vp_type, 1), R.id.title, "如何给猫咪剪指甲");
        // The row's view count, for example 5, must read 6 once the lesson has loaded, while the
        // list stays where it is.
        int views = Integer.parseInt(((TextView) first.findViewById(R.id.viewcount)).getText().toString());
        click(first);
        IEducationVideoDetailsActivity d = launch(IEducationVideoDetailsActivity.class, started(a));
        View player = d.findViewById(R.id.video_player);
        waitFor("lesson", () -> texts(player).contains("如何给猫咪剪指甲"));
        assertEquals("" + (views + 1), ((TextView) first.findViewById(R.id.viewcount)).getText().toString());

        // The like count toggles on tv_zan_num: likes, then likes + 1, then likes again.
        int likes = Integer.parseInt(text(d, R.id.tv_zan_num));
        click(d.findViewById(R.id.ll_btn_zan));
        waitFor("liked", () -> text(d, R.id.tv_zan_num).equals("" + (likes + 1)));
        click(d.findViewById(R.id.ll_btn_zan));
        waitFor("unliked", () -> text(d, R.id.tv_zan_num).equals("" + likes));
        // ll_btnClose finishes the lesson screen.
        click(d.findViewById(R.id.ll_btnClose));
        assertTrue(d.isFinishing());
    }

    @Test
    public void videoLikeAsksForLoginFirst() {
        // There is no loginNewUser here, so nobody is logged in when like is tapped.
        IEducationVideoDetailsActivity d = launch(IEducationVideoDetailsActivity.class, intent(IEducationVideoDetailsActivity.class).putExtra("id", 1));
        waitFor("lesson", () -> texts(d.findViewById(R.id.video_player)).contains("如何给猫咪剪指甲"));
        String likes = text(d, R.id.tv_zan_num);
        click(d.findViewById(R.id.ll_btn_zan));
        assertTrue(started(d).getComponent().getClassName().endsWith("LoginActivity"));
        // After idle the count must be unchanged, so the tap did nothing but start login.
        idle();
        assertEquals(likes, text(d, R.id.tv_zan_num));
    }
}
