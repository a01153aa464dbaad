/*
 * Drives the community screens end to end against the test server. Each test logs in a fresh user
 * and seeds posts, comments or likes through callAsUser, then opens activities with launch and
 * checks both what the views show and what the server reports afterwards. Navigation is followed
 * step by step: a click records an intent, started reads it back, and the test launches the next
 * activity from it. The static helpers page, views, row, text, openCommunity and
 * assertLoginStarted are imported by the other community tests.
 */
package com.cn.lordavo.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.adapter.PagerAdapter;
import com.cn.lordavo.ui.community.activity.ICommunitysDetailsActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.me.activity.MyPostActivity;
import com.cn.lordavo.ui.recruit.activity.IRecruitLookforTalentDetailsActivity;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Community tab: the post lists, one post with its comments, likes, comments, my posts and a member's posts. */
public class CommunityTest extends AppTestCase {

    static MainActivity openCommunity() {
        MainActivity a = launch(MainActivity.class, intent(MainActivity.class));
        click(a.findViewById(R.id.layout_community));
        // Returns only after the category tabs have loaded, shown by the "经验分享" tab text, so
        // callers can look up pager pages straight away.
        waitFor("types", () -> texts(a.findViewById(R.id.slitab)).contains("经验分享"));
        return a;
    }

    /** The view of page i of the pager with the given id. */
    static View page(Activity a, int pager, int i) {
        // The cast means the pager must use the app's PagerAdapter; any other adapter makes this
        // throw ClassCastException.
        return ((PagerAdapter) ((ViewPager) a.findViewById(pager)).getAdapter()).getItem(i).getView();
    }

    /** Visible views with the given id under root. */
    static List<View> views(View root, int id) {
        List<View> out = new ArrayList<>();
        // A view that is not VISIBLE is skipped with its whole subtree, so children of an
        // INVISIBLE or GONE parent are never returned, even if they are visible themselves.
        if (root.getVisibility() == View.VISIBLE) {
            // The walk is depth-first with the parent before its children, so get(0) is the first
            // match in layout order; an id of -1 matches views that have no id.
            if (root.getId() == id) out.add(root);
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(views(((ViewGroup) root).getChildAt(i), id));
            }
        }
        return out;
    }

    @Test
    public void browsePostsByCategory() {
        loginNewUser();
        // nanoTime makes the title unique, so the contains checks cannot match a post left by
        // another test.
        String title = "分类" + System.nanoTime();
        // Type 2 lands on page index 1 of vp_type, and the two comma-separated image paths should
        // give two img_pic views in its row.
        newPost(2, title, "/static/a.png,/static/b.png");
        MainActivity a = openCommunity();
        View second = page(a, R.id.vp_type, 1);
        waitFor("posts of type 2", () -> texts(second).contains(title));
        // The body is shown as "正文" plus the title, which is how newPost builds the content, and a
        // "0" count appears for the new post.
        assertTrue(texts(second).containsAll(java.util.Arrays.asList("正文" + title, "0")));
        // Page 0 must not list it, so each page shows only its own type.
        assertFalse(texts(page(a, R.id.vp_type, 0)).contains(title));
        List<View> pics = views(row(views(second, R.id.title).get(0)), R.id.img_pic);
        assertEquals(2, pics.size());
        // The click goes to the second image's parent, and the latest Robolectric dialog must then
        // be showing.
        click((View) pics.get(1).getParent());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** A new post by the logged-in user; returns its id. */
    static int newPost(String title) {
        // Type 1 with no images.
        return newPost(1, title, "");
    }

    static int newPost(int type, String title, String images) {
        // The submit reply is not read. The id is taken from the first entry of the user's own
        // list of that type, fetched with limit 1, which is the new post when the user has no
        // other post of that type, as with a fresh user.
        callAsUser("App.Community.SubmitPostComma", "type", "" + type, "title", title, "content", "正文" + title, "images", images);
        return callAsUser("App.Person.GetMyPostList", "type", "" + type, "offset", "0", "limit", "1").getAsJsonObject("data")
                .getAsJsonObject("list").getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsInt();
    }

    static ICommunitysDetailsActivity openPost(int id) {
        Intent i = intent(ICommunitysDetailsActivity.class).putExtra("id", id);
        ICommunitysDetailsActivity a = launch(ICommunitysDetailsActivity.class, i);
        // tv_commentcount turning non-empty is taken as the sign that the post detail has arrived.
        waitFor("post", () -> !text(a, R.id.tv_commentcount).isEmpty());
        return a;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The row (list item view) holding the given view. */
    static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static void assertLoginStarted(Activity a) {
        waitFor("login", () -> {
            Intent i = started(a);
            // started may return null until something is launched, hence the null check inside the
            // wait.
            return i != null && i.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    @Test
    public void readPostWithComments() {
        loginNewUser();
        String title = "帖子" + System.nanoTime();
        int id = newPost(title);
        // The comment is made through the API before the screen opens, so the detail screen must
        // fetch it.
        callAsUser("App.Community.CommentPost", "id", String.valueOf(id), "content", "沙发");
        MainActivity a = openCommunity();
        View first = page(a, R.id.vp_type, 0);
        waitFor("new post", () -> texts(first).contains(title));
        // Picks the title view whose text equals this title exactly, because other posts on page 0
        // also have title views.
        View title0 = views(first, R.id.title).stream().filter(v -> ((TextView) v).getText().toString().equals(title)).findFirst().get();
        click(row(title0));
        Intent next = started(a);
        // The row click passes the post id as the extra "id"; Robolectric does not start the
        // activity itself, so it is launched from the recorded intent.
        assertEquals(id, next.getIntExtra("id", 0));
        ICommunitysDetailsActivity d = launch(ICommunitysDetailsActivity.class, next);
        // The post and its comments are two requests.
        waitFor("post", () -> text(d, R.id.tv_title).equals(title));
        waitFor("comments", () -> texts(d.findViewById(R.id.rv_comments)).contains("沙发"));
        assertTrue(texts(d.getWindow().getDecorView()).contains("正文" + title));
        // One comment and no likes yet.
        assertEquals("1", text(d, R.id.tv_commentcount));
        assertEquals("0", text(d, R.id.likecount));
    }

    @Test
    public void likeAndUnlikePost() {
        loginNewUser();
        int id = newPost("赞");
        ICommunitysDetailsActivity d = openPost(id);
        // ll_btn_zan toggles: the first tap takes the count from 0 to 1, the second back to 0, and
        // each state is also checked on the server.
        click(d.findViewById(R.id.ll_btn_zan));
        waitFor("liked", () -> text(d, R.id.likecount).equals("1"));
        assertEquals(1, callAsUser("App.Community.GetPostDetail", "id", String.valueOf(id)).getAsJsonObject("data").getAsJsonObject("list").get("islike").getAsInt());
        click(d.findViewById(R.id.ll_btn_zan));
        waitFor("unliked", () -> text(d, R.id.likecount).equals("0"));
        assertEquals(0, callAsUser("App.Community.GetPostDetail", "id", String.valueOf(id)).getAsJsonObject("data").getAsJsonObject("list").get("likecount").getAsInt());
        // With the stored token replaced, a third tap must send the user to login instead.
        SPUtil.saveString("user_token", "expired");
        click(d.findViewById(R.id.ll_btn_zan));
        assertLoginStarted(d);
    }

    @Test
    public void likeAndUnlikeComment() {
        loginNewUser();
        int id = newPost("评论赞");
        callAsUser("App.Community.CommentPost", "id", String.valueOf(id), "content", "第一条");
        ICommunitysDetailsActivity d = openPost(id);
        View rv = d.findViewById(R.id.rv_comments);
        waitFor("comment", () -> texts(rv).contains("第一条"));
        // Only one comment exists here, so index 0 is its like button.
        click(views(rv, R.id.ll_btn_zan).get(0));
        waitFor("comment liked", () -> ((TextView) views(rv, R.id.tv_likecount).get(0)).getText().toString().equals("1"));
        JsonObject c = callAsUser("App.Community.GetCommentlist", "id", String.valueOf(id), "offset", "0", "limit", "20")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals(1, c.get("islike").getAsInt());
        // Liking a comment leaves the post's own like count at 0, both on screen and on the
        // server.
        assertEquals("0", text(d, R.id.likecount));
        assertEquals(0, callAsUser("App.Community.GetPostDetail", "id", String.valueOf(id)).getAsJsonObject("data").getAsJsonObject("list").get("likecount").getAsInt());
        click(views(rv, R.id.ll_btn_zan).get(0));
        waitFor("comment unliked", () -> ((TextView) views(rv, R.id.tv_likecount).get(0)).getText().toString().equals("0"));
    }

    @Test
    public void commentOnPost() {
        loginNewUser();
        int id = newPost("评论");
        ICommunitysDetailsActivity d = openPost(id);
        EditText input = d.findViewById(R.id.et_content);
        // A blank comment is submitted first; the later count of 1 and the server list size of 1
        // show that it created nothing.
        input.setText("   ");
        click(d.findViewById(R.id.tv_btn_next));
        input.setText(" 好帖 ");
        // The surrounding spaces are trimmed: the server stores "好帖" and the input is cleared on
        // success.
        click(d.findViewById(R.id.tv_btn_next));
        waitForToast("评论成功");
        assertEquals("1", text(d, R.id.tv_commentcount));
        assertEquals("", input.getText().toString());
        waitFor("new comment", () -> texts(d.findViewById(R.id.rv_comments)).contains("好帖"));
        JsonArray all = callAsUser("App.Community.GetCommentlist", "id", String.valueOf(id), "offset", "0", "limit", "20")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info");
        assertEquals(1, all.size());
        assertEquals("好帖", all.get(0).getAsJsonObject().get("content").getAsString());
    }

    @Test
    public void myPostsAndDeleteOne() {
        loginNewUser();
        newPost("我的帖");
        MainActivity main = launch(MainActivity.class, intent(MainActivity.class));
        // ll_btn_release opens MyPostActivity with sign 1, the mode in which rows show delete
        // buttons; sign 2 in anotherMembersPosts shows none.
        click(main.findViewById(R.id.ll_btn_release));
        Intent next = started(main);
        assertEquals(1, next.getIntExtra("sign", 0));
        MyPostActivity m = launch(MyPostActivity.class, next);
        waitFor("types", () -> texts(m.findViewById(R.id.slitab)).contains("经验分享"));
        View first = page(m, R.id.vp_post, 0), second = page(m, R.id.vp_post, 1);
        waitFor("my post", () -> texts(first).contains("我的帖"));
        assertTrue(texts(first).contains("已发布"));
        // Page 1 has no post of its type, so it shows the empty text.
        waitFor("empty type", () -> texts(second).contains("暂无数据"));
        click(views(first, R.id.ll_btn_delte).get(0));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除吗？"));
        // Deleting goes through a confirm dialog, and the positive button confirms it.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        waitForToast("删除成功");
        assertFalse(texts(first).contains("我的帖"));
        // The server's type 1 list is empty afterwards, not just the screen.
        assertEquals(0, callAsUser("App.Person.GetMyPostList", "type", "1", "offset", "0", "limit", "20")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info").size());
    }

    @Test
    public void anotherMembersPosts() {
        loginNewUser();
        // Resume 1 and the member's post are seed data on the server: the resume shows "宠物医生" and
        // the member's first page lists "我家猫咪的一天".
        IRecruitLookforTalentDetailsActivity t = launch(IRecruitLookforTalentDetailsActivity.class,
                intent(IRecruitLookforTalentDetailsActivity.class).putExtra("resumeid", 1));
        waitFor("resume", () -> texts(t.getWindow().getDecorView()).contains("宠物医生"));
        click(t.findViewById(R.id.sbt_throw));
        Intent next = started(t);
        // sbt_throw opens the same MyPostActivity with sign 2, and there the rows have no delete
        // buttons.
        assertEquals(2, next.getIntExtra("sign", 0));
        MyPostActivity m = launch(MyPostActivity.class, next);
        waitFor("types", () -> texts(m.findViewById(R.id.slitab)).contains("经验分享"));
        View first = page(m, R.id.vp_post, 0);
        waitFor("member's post", () -> texts(first).contains("我家猫咪的一天"));
        assertTrue(views(first, R.id.ll_btn_delte).isEmpty());
    }
}
