/*
 * Tests the collection and footprint screens. A new user's data is set up through the backend:
 * viewing goods details records footprints and CollectGoods adds favourites. The screen is then
 * opened and top_right_view toggles management mode, where rows are ticked and deleted. Each test
 * checks the list's item count and the backend list count after every change. Both screens use the
 * same list id, so rows serves them both.
 */
package com.cn.lordavo.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.me.activity.MyCollectionActivity;
import com.cn.lordavo.ui.me.activity.MyFootPrintActivity;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.JsonObject;

import org.junit.Test;

/** My collection (delete) and my footprints (browse, delete). */
public class FootprintTest extends AppTestCase {

    /**
     * Layout makes the list bind its rows so getChildAt can reach them.
     */
    static RecyclerView rows(android.app.Activity a) {
        RecyclerView rv = a.findViewById(R.id.rv_my_collection);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 5000);
        return rv;
    }

    static void select(android.app.Activity a, int row) {
        click(rows(a).getChildAt(row).findViewById(R.id.iv_collection_select));
    }

    static int count(JsonObject r) {
        return r.getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info").size();
    }

    @Test
    public void browseFootprintsAndOpenOne() {
        loginNewUser();
        // Viewing goods 3 and then goods 5 records two footprints; row 1 opens goods 3, so the
        // newest footprint comes first.
        callAsUser("App.HomePage.GetGoodsDetailInfo", "goodsid", "3");
        callAsUser("App.HomePage.GetGoodsDetailInfo", "goodsid", "5");
        MyFootPrintActivity a = launch(MyFootPrintActivity.class, intent(MyFootPrintActivity.class));
        waitForText(a, "喵星人成猫粮 5kg");
        assertTrue(texts(a.getWindow().getDecorView()).contains("萌爪鸡肉干 400g"));
        click(rows(a).getChildAt(1));
        Intent i = started(a);
        assertEquals(ICommodityDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("goodsid", 0));
    }

    @Test
    public void deleteSelectedFootprints() {
        loginNewUser();
        for (String id : new String[]{"1", "3", "5"}) callAsUser("App.HomePage.GetGoodsDetailInfo", "goodsid", id);
        MyFootPrintActivity a = launch(MyFootPrintActivity.class, intent(MyFootPrintActivity.class));
        waitFor("rows", () -> rows(a).getAdapter().getItemCount() == 3);
        // top_right_view switches the screen into management mode and shows the bar with delete
        // and select-all.
        click(a.top_right_view);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_collection_manage).getVisibility());
        click(a.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的浏览记录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Ticking row 2 twice unticks it, so only row 0 is deleted: 3 rows become 2.
        select(a, 0);
        select(a, 2);
        select(a, 2);
        click(a.findViewById(R.id.tv_delete));
        waitForToast("删除成功");
        waitFor("reload", () -> rows(a).getAdapter().getItemCount() == 2);
        assertEquals(2, count(callAsUser("App.Person.GetMyHistoryList", "offset", "0", "limit", "20")));
        // the deleted selection is not sent again
        click(a.top_right_view);
        click(a.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的浏览记录", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // a selection goes with the rows that a pull to refresh replaces
        select(a, 0);
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) a.findViewById(R.id.refreshLayout)).autoRefresh();
        // idle() runs the refresh the layout posted, and waitForReplies lets its reload finish
        // before delete is pressed.
        idle();
        waitForReplies();
        // The selection was dropped with the old rows, so delete removes nothing and the backend
        // still holds 2.
        click(a.findViewById(R.id.tv_delete));
        waitForReplies();
        assertEquals(2, count(callAsUser("App.Person.GetMyHistoryList", "offset", "0", "limit", "20")));
        // Select-all followed by delete removes both remaining footprints.
        click(a.findViewById(R.id.cb_all_select));
        click(a.findViewById(R.id.tv_delete));
        waitFor("empty", () -> rows(a).getAdapter().getItemCount() == 0);
        waitForText(a, "暂无数据");
        assertEquals(0, count(callAsUser("App.Person.GetMyHistoryList", "offset", "0", "limit", "20")));
    }

    @Test
    public void deleteSelectedCollectionItems() {
        loginNewUser();
        for (String id : new String[]{"2", "4"}) callAsUser("App.HomePage.CollectGoods", "goodsid", id);
        MyCollectionActivity a = launch(MyCollectionActivity.class, intent(MyCollectionActivity.class));
        waitFor("rows", () -> rows(a).getAdapter().getItemCount() == 2);
        click(a.top_right_view);
        click(a.findViewById(R.id.tv_delete));
        assertEquals("请选择要删除的收藏品", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // Row 1 is deleted and the entry left has id 4, so the collection of goods 2 is the one
        // removed.
        select(a, 1);
        click(a.findViewById(R.id.tv_delete));
        waitFor("reload", () -> rows(a).getAdapter().getItemCount() == 1);
        JsonObject left = callAsUser("App.Person.GetMyCollectList", "offset", "0", "limit", "20");
        assertEquals(1, count(left));
        assertEquals(4, left.getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info").get(0).getAsJsonObject().get("id").getAsInt());
        click(a.top_right_view);
        click(a.findViewById(R.id.cb_all_select));
        click(a.findViewById(R.id.tv_delete));
        waitForText(a, "暂无数据");
        // Emptying the list must also clear the select-all box.
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.cb_all_select)).isChecked());
        callAsUser("App.HomePage.CollectGoods", "goodsid", "5");
        // Clicking the empty view reloads the list, which picks up goods 5 collected through the
        // backend just before.
        click(org.robolectric.util.ReflectionHelpers.getField(a, "notDataView"));
        waitFor("new row", () -> rows(a).getAdapter().getItemCount() == 1);
        click(a.top_right_view);
        click(a.findViewById(R.id.cb_all_select));
        click(a.findViewById(R.id.tv_delete));
        waitFor("deleted", () -> rows(a).getAdapter().getItemCount() == 0);
        assertEquals(0, count(callAsUser("App.Person.GetMyCollectList", "offset", "0", "limit", "20")));
    }

    @Test
    public void expiredLoginGoesToLogin() {
        loginNewUser();
        // A stale token makes the screen's request fail, and the test passes once the screen has
        // started LoginActivity.
        SPUtil.saveString("user_token", "stale");
        MyFootPrintActivity a = launch(MyFootPrintActivity.class, intent(MyFootPrintActivity.class));
        waitFor("login", () -> {
            Intent i = started(a);
            return i != null && LoginActivity.class.getName().equals(i.getComponent().getClassName());
        });
    }
}
