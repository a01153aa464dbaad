/*
 * Checks the cart screen: quantity steps, deletion in manage mode, checkout and an expired login.
 * openCart adds the given goods through backend calls before launching ShopCartActivity, so its
 * first load already lists them, and waits until the list holds one row per id. Totals are read
 * from the screen, while cart contents are checked again through the cart-list call, so both sides
 * must agree.
 */
package com.cn.lordavo.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.ShopCartActivity;
import com.cn.lordavo.ui.me.activity.ShopCartOrderActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Change a quantity, delete items, go to checkout, on the cart screen. */
public class CartTest extends AppTestCase {

    static ShopCartActivity openCart(String... goodsIds) {
        for (String id : goodsIds) {
            // Each id is added once with quantity 1 and option 0.
            callAsUser("HomePage.AddGoodsToCart", "goodsid", id, "optionid", "0", "total", "1");
        }
        ShopCartActivity a = launch(ShopCartActivity.class, intent(ShopCartActivity.class).putExtra("Buyer_status", 0).putExtra("Is_agent", 0));
        // The wait counts one row per id, so the ids passed in must be distinct goods.
        waitFor("cart rows", () -> rows(a).getAdapter().getItemCount() == goodsIds.length);
        return a;
    }

    static RecyclerView rows(ShopCartActivity a) {
        return a.findViewById(R.id.rv_shop_cart);
    }

    static void select(ShopCartActivity a, int row) {
        // getChildAt takes a laid-out child index, not an adapter position; the two are equal only
        // while every row is on screen, as with the few rows here.
        click(rows(a).getChildAt(row).findViewById(R.id.ll_btn_product_select));
    }

    static JsonArray cart() {
        return callAsUser("Person.GetMyShopCartList", "offset", "0", "limit", "20").getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info");
    }

    static String total(ShopCartActivity a) {
        return ((TextView) a.findViewById(R.id.tv_total_amount)).getText().toString();
    }

    @Test
    public void changeQuantityUpdatesTotalAndCart() {
        loginNewUser();
        ShopCartActivity a = openCart("3");
        select(a, 0);
        // One unit of goods 3 totals 39.9; child 2 of the stepper raises the count, giving 2 ×
        // 39.9 = 79.8.
        assertEquals("39.9", total(a));
        ViewGroup stepper = rows(a).getChildAt(0).findViewById(R.id.av_product);
        click(stepper.getChildAt(2));
        assertEquals("79.8", total(a));
        // The new quantity reaches the stored cart only after a reply, hence the wait.
        waitFor("cart count 2", () -> cart().get(0).getAsJsonObject().get("total").getAsInt() == 2);
    }

    @Test
    public void deleteSelectedItemsInManageMode() {
        loginNewUser();
        ShopCartActivity a = openCart("3", "6");
        // Manage mode turns the submit button into delete.
        click(a.top_right_view);
        assertEquals("删除", ((TextView) a.findViewById(R.id.tv_submit)).getText().toString());
        click(a.findViewById(R.id.tv_submit));
        waitForToast("请选择商品");
        select(a, 0);
        click(a.findViewById(R.id.tv_submit));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定要移除该商品吗？", shadowOf(d).getMessage().toString());
        click(d.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForToast("删除成功");
        // Row removal follows a reply, and afterwards the stored cart must hold one line too.
        waitFor("one row left", () -> rows(a).getAdapter().getItemCount() == 1);
        assertEquals(1, cart().size());
    }

    @Test
    public void checkoutOpensOrderScreenWithCartIds() {
        loginNewUser();
        ShopCartActivity a = openCart("3", "6");
        click(a.findViewById(R.id.tv_submit));
        waitForToast("请选择商品");
        // With nothing selected, checkout only toasts and starts no screen.
        assertNull(started(a));
        click(a.findViewById(R.id.cb_all_select));
        // Select-all adds both goods: 39.9 + 29.9 = 69.8.
        assertEquals("69.8", total(a));
        click(a.findViewById(R.id.tv_submit));
        Intent next = started(a);
        assertEquals(ShopCartOrderActivity.class.getName(), next.getComponent().getClassName());
        JsonArray c = cart();
        // goodsIds is the cart line ids, not goods ids, joined by a comma in cart order.
        assertEquals(c.get(0).getAsJsonObject().get("id").getAsString() + "," + c.get(1).getAsJsonObject().get("id").getAsString(),
                next.getStringExtra("goodsIds"));
        assertEquals(2, ((java.util.List<?>) next.getSerializableExtra("mIsGoods")).size());
    }

    @Test
    public void expiredLoginSendsUserToLogin() {
        loginNewUser();
        callAsUser("HomePage.AddGoodsToCart", "goodsid", "3", "optionid", "0", "total", "1");
        // The token is spoiled after the add call but before launch, so the cart's first request
        // fails.
        com.cn.lordavo.utils.SPUtil.saveString("user_token", "expired");
        ShopCartActivity a = launch(ShopCartActivity.class, intent(ShopCartActivity.class).putExtra("Buyer_status", 0).putExtra("Is_agent", 0));
        waitFor("login screen", () -> {
            Intent i = started(a);
            return i != null && i.getComponent().getClassName().endsWith("LoginActivity");
        });
    }
}
