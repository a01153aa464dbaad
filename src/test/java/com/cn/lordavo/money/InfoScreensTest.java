/*
 * Checks two read-only screens. The member-level page renders its rules into a WebView and sends
 * the user to login when the stored token is rejected. The review list for a goods item shows its
 * header, review rows and picture preview, or an empty placeholder when the item has no reviews.
 */
package com.cn.lordavo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.CommentListActivity;
import com.cn.lordavo.ui.me.activity.IMeMemberLevelActivity;
import com.cn.lordavo.utils.SPUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Member-level rules, all reviews of a goods item. */
public class InfoScreensTest extends AppTestCase {

    /**
     * Reads the HTML last passed to loadDataWithBaseURL on the WebView that is the first child of
     * the webView container. It returns "" until anything is loaded, so the contains checks simply
     * stay false while waitFor polls.
     */
    static String page(IMeMemberLevelActivity a) {
        WebView web = (WebView) ((ViewGroup) a.findViewById(R.id.webView)).getChildAt(0);
        return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void memberLevelRulesLoad() {
        loginNewUser();
        IMeMemberLevelActivity a = launch(IMeMemberLevelActivity.class, intent(IMeMemberLevelActivity.class));
        waitFor("rules", () -> page(a).contains("当前等级：普通会员"));
        assertTrue(page(a).contains("金卡会员：累计积分达到 2000"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("会员等级"));

        // Overwriting the stored token makes the next launch's request fail authentication;
        // WalletTest.startedLogin then checks that a LoginActivity intent was started.
        SPUtil.saveString("user_token", "expired");
        IMeMemberLevelActivity b = launch(IMeMemberLevelActivity.class, intent(IMeMemberLevelActivity.class));
        waitFor("login screen", () -> WalletTest.startedLogin(b));
    }

    /**
     * goodsid selects whose reviews are fetched, and the other extras only fill the header texts
     * checked below.
     */
    static CommentListActivity open(int goodsid) {
        return launch(CommentListActivity.class, intent(CommentListActivity.class).putExtra("goodsid", goodsid)
                .putExtra("goodsImg", "").putExtra("goodsTitle", "宠康幼犬粮 2kg").putExtra("goodsPrice", "89.00"));
    }

    @Test
    public void allReviewsOfGoods() {
        CommentListActivity a = open(1);
        waitForText(a, "狗狗很爱吃。");
        assertTrue(texts(a.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("全部评价", "宠康幼犬粮 2kg", "89.00", "宠友张三")));
        RecyclerView pics = ((RecyclerView) a.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.rv_pics);
        // The nested picture list gets no layout pass on its own, so it is measured at 480 px wide
        // and laid out by hand; without this, getChildAt(0) has no view to click.
        pics.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        pics.layout(0, 0, 480, pics.getMeasuredHeight());
        click(pics.getChildAt(0));
        // Tapping a picture is expected to show a preview dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // Goods 2 has no reviews, so the list falls back to its empty text.
        CommentListActivity none = open(2);
        waitForText(none, "暂无数据");
    }
}
