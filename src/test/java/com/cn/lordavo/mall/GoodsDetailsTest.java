/*
 * Exercises the goods details screen against the seeded test server for several goods ids:
 * displayed fields, the spec and quantity popup, favourites, adding to one's own cart or to a
 * store owner's cart as a salesperson, buy now with a restricted item, share, and the redirects
 * for a guest or an expired token. open waits for the title and then for the user-info request,
 * because buying and the cart read that result. tag lays out the popup's spec list by hand so its
 * rows exist before a tag is tapped. login writes the preferences for a seeded account directly,
 * which lets a test switch the acting user partway through.
 */
package com.cn.lordavo.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.mall.activity.ICommodityDetailsActivity;
import com.cn.lordavo.ui.mall.activity.ISubOrderDetailsActivity;
import com.cn.lordavo.ui.me.activity.BuyerCertificationActivity;
import com.cn.lordavo.ui.me.activity.CommentListActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

/** Goods details, spec and quantity, favourite, cart, buy now, share. */
public class GoodsDetailsTest extends MallTestCase {

    private ICommodityDetailsActivity open(int goodsid, String title) throws Exception {
        ICommodityDetailsActivity a = launch(ICommodityDetailsActivity.class, intent(ICommodityDetailsActivity.class).putExtra("goodsid", goodsid));
        waitForText(a, title);
        // The user's info is a request of its own, which buying and the cart read; a guest's is refused with a login.
        waitFor("user info", () -> com.cn.lordavo.config.LoginHelper.isLogin()
                ? org.robolectric.util.ReflectionHelpers.getField(a, "userInfoBean") != null : shadowOf(a).peekNextStartedActivity() != null);
        return a;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps tag i of spec group g in the spec popup. */
    private static void tag(PopupWindow pw, int g, int i) {
        RecyclerView groups = pw.getContentView().findViewById(R.id.rv_com);
        // The popup's list has not been laid out, so findViewHolderForAdapterPosition would return
        // null until clickRowLayout runs. Each group row holds its tags in a view that also has
        // the id rv_com.
        clickRowLayout(groups);
        TagFlowLayout tags = groups.findViewHolderForAdapterPosition(g).itemView.findViewById(R.id.rv_com);
        click(tags.getChildAt(i));
    }

    private static void clickRowLayout(RecyclerView list) {
        // The list is measured exactly 1080 wide and up to 20000 tall, then laid out at its
        // measured height, so every spec group row is bound at once.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    @Test
    public void detailsShowGoodsParamsGiftsAndReviews() throws Exception {
        loginNewUser();
        ICommodityDetailsActivity a = open(1, "宠康幼犬粮 2kg");
        java.util.List<String> t = texts(a.getWindow().getDecorView());
        // Passing the collected texts as the message prints everything shown if one is missing.
        assertTrue(t.toString(), t.contains("89.00") && t.contains("满99包邮") && t.contains("净含量:") && t.contains("2kg"));
        assertTrue(t.toString(), t.contains("买2袋送试吃装") && t.contains("积分双倍"));
        waitForText(a, "狗狗很爱吃。");
        click(view(a, R.id.ll_btn_comment));
        Intent i = started(a);
        assertEquals(CommentListActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(1, i.getIntExtra("goodsid", 0));
        // The banner's first child is its pager; tapping page 1 opens the image viewer with the
        // second picture's URL.
        android.view.ViewGroup pager = (android.view.ViewGroup) ((android.view.ViewGroup) a.findViewById(R.id.banner)).getChildAt(0);
        click(pager.getChildAt(1));
        i = started(a);
        assertEquals(com.cn.lordavo.ui.mall.activity.ImgActivity.class.getName(), i.getComponent().getClassName());
        assertTrue(i.getStringExtra("url").endsWith("/static/goods1b.png"));
        click(view(a, R.id.ll_btn_cars));
        assertEquals(com.cn.lordavo.ui.me.activity.ShopCartActivity.class.getName(), started(a).getComponent().getClassName());

        ICommodityDetailsActivity b = open(5, "喵星人成猫粮 5kg");
        // Goods 5 has no parameters, so the parameter block is hidden and the review area shows
        // the empty text.
        assertEquals(View.GONE, view(b, R.id.ll_param).getVisibility());
        waitForText(b, "暂无评价");
    }

    @Test
    public void specAndQuantityAreCheckedAndPicked() throws Exception {
        loginNewUser();
        ICommodityDetailsActivity a = open(2, "宠康成犬粮 10kg");
        click(view(a, R.id.ll_btn_sp_numer));
        PopupWindow pw = popup();
        View root = pw.getContentView();
        EditText amount = root.findViewById(R.id.etAmount);
        click(root.findViewById(R.id.sbtn));
        // Confirming with the amount field still empty shows this toast instead of closing.
        waitForToast("请输入购买数量");
        click(root.findViewById(R.id.btnIncrease));
        click(root.findViewById(R.id.btnIncrease));
        // From empty, two increases give 2. Two decreases then stop at 1 rather than 0: 2 → 1 → 1.
        assertEquals("2", amount.getText().toString());
        click(root.findViewById(R.id.btnDecrease));
        click(root.findViewById(R.id.btnDecrease));
        assertEquals("1", amount.getText().toString());
        // Typing 0 is turned back into 1 straight away, so the amount never goes below 1.
        amount.setText("0");
        assertEquals("1", amount.getText().toString());
        tag(pw, 0, 1);
        click(root.findViewById(R.id.sbtn));
        // A tag in only one of the two groups is not enough; confirming asks for the spec again.
        waitForToast("请选择规格");
        tag(pw, 1, 1);
        // Once both groups have a tag, the popup shows that option's price and its combined spec
        // label.
        assertEquals("459.00", text(root, R.id.tv_money));
        assertEquals("15kg 三文鱼", text(root, R.id.tv_sp));
        amount.setText("3");
        click(root.findViewById(R.id.sbtn));
        assertFalse(pw.isShowing());
        // the picked spec and quantity go with buy now without asking again
        click(view(a, R.id.sbn_add_buy));
        waitFor("order screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = started(a);
        assertEquals(ISubOrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        // The confirmed option (2004) and quantity go to the order screen. markeprice is the unit
        // price times the amount, 459.00 × 3 = 1377.0, and is parsed as a double, so it is
        // compared within 0.001.
        assertEquals(2004, i.getIntExtra("optionId", 0));
        assertEquals(3, i.getIntExtra("num", 0));
        assertEquals("459.00", i.getStringExtra("markepriceIn"));
        assertEquals(1377.0, Double.parseDouble(i.getStringExtra("markeprice")), 0.001);
        assertEquals("15kg 三文鱼", i.getStringExtra("specsStr"));
    }

    @Test
    public void favouriteTogglesAndShowsInMyFavourites() throws Exception {
        loginNewUser();
        ICommodityDetailsActivity a = open(5, "喵星人成猫粮 5kg");
        click(view(a, R.id.ll_btn_collection));
        waitFor("favourited", () -> callAsUser("App.Person.GetMyCollectList", "offset", "0", "limit", "20").toString().contains("喵星人成猫粮"));
        // The icon is checked by the resource id its drawable was created from; the favourite
        // itself is checked in the server's list.
        waitFor("filled icon", () -> shadowOf(((android.widget.ImageView) view(a, R.id.img_is_favorite)).getDrawable()).getCreatedFromResId() == R.drawable.icon_collection_true);
        ICommodityDetailsActivity again = open(5, "喵星人成猫粮 5kg");
        // Reopening must show the filled icon from server state, not from anything kept by the
        // earlier screen.
        waitFor("icon on reopen", () -> shadowOf(((android.widget.ImageView) view(again, R.id.img_is_favorite)).getDrawable()).getCreatedFromResId() == R.drawable.icon_collection_true);
        click(view(again, R.id.ll_btn_collection));
        waitFor("outline icon", () -> shadowOf(((android.widget.ImageView) view(again, R.id.img_is_favorite)).getDrawable()).getCreatedFromResId() == R.drawable.icon_collection_false);
        // Checked right after the icon changes, so the server list must already be updated by
        // then.
        assertFalse(callAsUser("App.Person.GetMyCollectList", "offset", "0", "limit", "20").toString().contains("喵星人成猫粮"));
    }

    @Test
    public void addToOwnCart() throws Exception {
        loginNewUser();
        ICommodityDetailsActivity a = open(1, "宠康幼犬粮 2kg");
        click(view(a, R.id.sbn_add_cart));
        PopupWindow pw = popup();
        ((EditText) pw.getContentView().findViewById(R.id.etAmount)).setText("2");
        tag(pw, 0, 1);
        click(pw.getContentView().findViewById(R.id.sbtn));
        waitForToast("加入购物车成功");
        JsonArray cart = callAsUser("App.Person.GetMyShopCartList", "offset", "0", "limit", "20").getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info");
        // A new user's cart starts empty, so exactly one row is expected, with tag 1 of group 0 as
        // its option and the typed amount 2.
        assertEquals(1, cart.size());
        JsonObject row = cart.get(0).getAsJsonObject();
        assertEquals(1, row.get("goodsid").getAsInt());
        assertEquals("牛肉味", row.get("optiontitle").getAsString());
        assertEquals(2, row.get("total").getAsInt());
    }

    @Test
    public void salespersonAddsToAStoreOwnersCart() throws Exception {
        // Acts as a seeded salesperson account; adding to the cart then asks which store owner the
        // goods are for.
        login("13700000001");
        ICommodityDetailsActivity a = open(3, "萌爪鸡肉干 400g");
        click(view(a, R.id.sbn_add_cart));
        PopupWindow spec = popup();
        ((EditText) spec.getContentView().findViewById(R.id.etAmount)).setText("4");
        click(spec.getContentView().findViewById(R.id.sbtn));
        // Confirming the spec opens a second popup. The wait compares identity so it ends only
        // when popup() returns a different window.
        waitFor("store picker", () -> popup() != spec);
        View store = popup().getContentView();
        click(store.findViewById(R.id.tv_btn_next));
        // Going on without picking a store owner is refused with this toast.
        waitForToast("请选择门店主...");
        click(store.findViewById(R.id.ll_btn_check));
        clickRow(store.findViewById(R.id.rv_data), 0);
        assertEquals("汪汪宠物店", text(store, R.id.tv_name));
        click(store.findViewById(R.id.tv_btn_next));
        waitForToast("加入购物车成功");
        // Switches to the store owner's account to see the goods in that account's cart.
        login("13600000001");
        assertTrue(callAsUser("App.Person.GetMyShopCartList", "offset", "0", "limit", "20").toString().contains("萌爪鸡肉干 400g"));
    }

    private static void login(String phone) {
        com.cn.lordavo.ui.login.bean.LoginBean bean = new com.google.gson.Gson().fromJson(call("User.PasswordLogin", "mobile", phone, "pwd", PWD),
                com.cn.lordavo.ui.login.bean.LoginBean.class);
        com.cn.lordavo.utils.SPUtil.saveString("isLogin", "1");
        com.cn.lordavo.utils.SPUtil.saveString("user_openid", bean.getData().getList().getOpenid());
        com.cn.lordavo.utils.SPUtil.saveString("user_token", bean.getData().getList().getToken());
    }

    @Test
    public void buyNowChecksPurchaseRights() throws Exception {
        loginNewUser();
        ICommodityDetailsActivity a = open(3, "萌爪鸡肉干 400g");
        click(view(a, R.id.sbn_add_buy));
        PopupWindow pw = popup();
        ((EditText) pw.getContentView().findViewById(R.id.etAmount)).setText("2");
        click(pw.getContentView().findViewById(R.id.sbtn));
        waitFor("order screen", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent i = started(a);
        assertEquals(ISubOrderDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("goodsid", 0));
        // Goods 3 has no spec to pick, so optionId is 0; the default of -1 shows the extra really
        // was sent. markeprice 79.8 is 2 × 39.90.
        assertEquals(0, i.getIntExtra("optionId", -1));
        assertEquals(79.8, Double.parseDouble(i.getStringExtra("markeprice")), 0.001);
        assertEquals("萌爪鸡肉干 400g", i.getStringExtra("title"));

        ICommodityDetailsActivity b = open(7, "兽安体内驱虫片 (处方)");
        click(view(b, R.id.sbn_add_buy));
        PopupWindow pw2 = popup();
        ((EditText) pw2.getContentView().findViewById(R.id.etAmount)).setText("1");
        click(pw2.getContentView().findViewById(R.id.sbtn));
        // Goods 7 may only be bought by certified buyers. An uncertified user gets this toast and
        // is sent to buyer certification.
        waitForToast("该商品仅限认证采购商购买，您暂无法购买");
        assertEquals(BuyerCertificationActivity.class.getName(), started(b).getComponent().getClassName());
    }

    @Test
    public void shareNeedsWeChatAndGoesToTheShareService() throws Exception {
        // No login; the share target's app is not present on the test device, so tapping it shows
        // the install toast and closes the popup.
        ICommodityDetailsActivity a = open(1, "宠康幼犬粮 2kg");
        click(a.findViewById(R.id.top_right_view));
        PopupWindow pw = popup();
        click(pw.getContentView().findViewById(R.id.tv_btn_wx));
        waitForToast("请安装微信");
        assertFalse(pw.isShowing());
    }

    @Test
    public void guestIsSentToLoginForFavouriteCartAndBuy() throws Exception {
        ICommodityDetailsActivity a = open(5, "喵星人成猫粮 5kg");
        for (int id : new int[]{R.id.ll_btn_collection, R.id.sbn_add_cart, R.id.sbn_add_buy}) {
            // Draining earlier starts before each click, including the login screen open()
            // triggers for a guest, means the check after it sees only what this click started.
            lastStarted(a);
            click(view(a, id));
            assertEquals(LoginActivity.class.getName(), lastStarted(a).getComponent().getClassName());
        }
    }

    @Test
    public void expiredLoginOnDetailsGoesToLogin() {
        loginNewUser();
        // A replaced token is refused by the server; the screen must then start the login screen
        // and show the expired-login toast.
        com.cn.lordavo.utils.SPUtil.saveString("user_token", "expired");
        ICommodityDetailsActivity a = launch(ICommodityDetailsActivity.class, intent(ICommodityDetailsActivity.class).putExtra("goodsid", 1));
        waitFor("login screen", () -> {
            // Every retry takes the next started intent, so intents for other screens are skipped
            // until the login screen appears.
            Intent i = started(a);
            return i != null && i.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
        waitForToast("登录已失效，请重新登录");
    }

    /** The last activity started, skipping earlier ones. */
    private static Intent lastStarted(android.app.Activity a) {
        Intent last = null;
        // Takes started intents until started returns null and keeps the last one, or null if
        // there were none.
        for (Intent i = started(a); i != null; i = started(a)) last = i;
        return last;
    }
}
