/*
 * Tests the invite-share screen and the collection list against the server. The share test reads
 * the user's invite code from the server and expects it on screen. It then taps the WeChat button
 * in the share popup; the app shows a toast and the popup closes. The collection test checks the
 * empty state, collects two goods through the API, then expects the first server row's title and
 * price on screen. It also expects that row's id to be passed to the goods details screen.
 */
package com.cn.lordavo.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.me.activity.IShareActivity;
import com.cn.lordavo.ui.me.activity.MyCollectionActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** Share my invite code; browse my collection (and its selection, for deleting). */
public class ShareCollectionTest extends ProfileTestCase {

    @Test
    public void shareShowsInviteCode() {
        loginNewUser();
        // reccode from the person info is the code the share screen must show.
        String code = callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list").get("reccode").getAsString();
        IShareActivity a = launch(IShareActivity.class, intent(IShareActivity.class));
        waitForText(a, code);
        click(a.findViewById(R.id.top_right_view));
        // The popup is not part of the activity's view tree, so it is taken from the application
        // shadow's latest popup window.
        PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(R.id.tv_btn_wx));
        waitForToast("请安装微信");
        assertFalse(popup.isShowing());
    }

    static JsonArray collected() {
        // Reads the first page of up to 20 collected items from the server.
        return callAsUser("App.Person.GetMyCollectList", "offset", "0", "limit", "20").getAsJsonObject("data")
                .getAsJsonObject("list").getAsJsonArray("info");
    }

    static View row(MyCollectionActivity a, int i, int id) {
        View row = row((RecyclerView) a.findViewById(R.id.rv_my_collection), i);
        // An id of 0 means the whole row; any other id picks a view inside it.
        return id == 0 ? row : row.findViewById(id);
    }

    @Test
    public void browseCollection() {
        loginNewUser();
        MyCollectionActivity empty = launch(MyCollectionActivity.class, intent(MyCollectionActivity.class));
        waitForText(empty, "暂无数据");
        callAsUser("App.HomePage.CollectGoods", "goodsid", "2");
        callAsUser("App.HomePage.CollectGoods", "goodsid", "5");
        // The server's first row is the reference, so the test does not rely on the order the two
        // goods were collected in.
        JsonObject first = collected().get(0).getAsJsonObject();
        MyCollectionActivity a = launch(MyCollectionActivity.class, intent(MyCollectionActivity.class));
        waitForText(a, first.get("title").getAsString());
        List<String> t = texts(a.getWindow().getDecorView());
        // The list shows the price with a ¥ prefix.
        assertTrue(t.contains("¥" + first.get("price").getAsString()));
        assertFalse(t.contains("暂无数据"));
        click(row(a, 0, 0));
        Intent details = started(a);
        assertEquals(ICommodityDetailsActivity.class.getName(), details.getComponent().getClassName());
        // Tapping the row passes its id to the details screen as the goodsid extra.
        assertEquals(first.get("id").getAsInt(), details.getIntExtra("goodsid", 0));
    }
}
