/*
 * Pays for a new order from the wallet and files an after-sale request from the order detail
 * screen. The request has handle type, reason, validated amount, one uploaded picture and an
 * explanation. The test then checks the stored refund and the server log. A second case files the
 * request by backend call and withdraws it from the after-sale tab of the order list, which clears
 * refundid.
 */
package com.cn.lordavo.orders;

import static com.cn.lordavo.orders.OrdersTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.me.activity.IOrdersActivity;
import com.cn.lordavo.ui.me.activity.IOrdersDetailsActivity;
import com.cn.lordavo.ui.me.activity.IRightsProtectionActivity;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;

/** Apply for after-sale with a picture, withdraw the request. */
public class AfterSaleTest extends AppTestCase {

    /**
     * Clicks the opener inside waitFor until its choice popup is showing, which copes with choices
     * that are not loaded on the first click. The one-element array lets the lambda hand the popup
     * out. The row is clicked after laying out the list, and the popup is returned so callers can
     * check that it closed.
     */
    static PopupWindow pick(Activity a, int opener, int row) {
        PopupWindow[] pw = new PopupWindow[1];
        waitFor("choices", () -> {
            click(a.findViewById(opener));
            pw[0] = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return pw[0] != null && pw[0].isShowing();
        });
        click(laidOut(pw[0].getContentView().findViewById(R.id.rv_list)).getChildAt(row));
        return pw[0];
    }

    @Test
    public void applyForAfterSaleWithPicture() throws Exception {
        loginNewUser();
        String id = newOrder();
        walletPay(id);
        IOrdersDetailsActivity d = launch(IOrdersDetailsActivity.class, intent(IOrdersDetailsActivity.class).putExtra("orderid", Integer.parseInt(id)));
        waitFor("rights button", () -> d.findViewById(R.id.sbtn_rights).getVisibility() == android.view.View.VISIBLE);
        click(d.findViewById(R.id.sbtn_rights));
        Intent i = startedOf(d, IRightsProtectionActivity.class);
        // The refundable amount passed on is the paid total, 49.9, within 0.001.
        assertEquals(49.9, i.getDoubleExtra("money", 0), 0.001);
        IRightsProtectionActivity r = launch(IRightsProtectionActivity.class, i);
        assertTrue(!pick(r, R.id.ll_btn_handle, 0).isShowing());
        // Row 0 of the handle list is 仅退款 and row 2 of the reason list is 质量问题, as the next
        // asserts show.
        pick(r, R.id.ll_btn_reason, 2);
        assertEquals("仅退款", ((TextView) r.findViewById(R.id.tv_handle)).getText().toString());
        assertEquals("质量问题", ((TextView) r.findViewById(R.id.tv_reason)).getText().toString());
        // checks before sending
        click(r.findViewById(R.id.sbtn_next));
        assertEquals("请输入退款金额", ShadowToast.getTextOfLatestToast());
        ((TextView) r.findViewById(R.id.tv_money)).setText("0");
        click(r.findViewById(R.id.sbtn_next));
        assertEquals("退款金额不可小于0", ShadowToast.getTextOfLatestToast());
        // one picture from the picker is uploaded at once
        File pic = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        // The file is written under the app's cache dir, so the path handed back in the picker
        // result exists.
        Files.write(pic.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia m = new LocalMedia();
        m.setPath(pic.getPath());
        // Marking the media as compressed, with the compressed path set to that same file, gives
        // the screen a real path to upload.
        m.setCompressPath(pic.getPath());
        m.setCompressed(true);
        m.setMimeType("image/jpeg");
        RecyclerView grid = laidOut(r.findViewById(R.id.recyclerviewpic));
        // The first grid cell opens the picker for a result, and the next two lines return the one
        // chosen item to the screen.
        click(grid.getChildAt(0).findViewById(R.id.fiv));
        Intent picker = Shadows.shadowOf(r).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(r).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m))));
        // The upload starts as soon as the result arrives, so its reply must be handled before
        // submitting.
        waitForReplies();
        ((TextView) r.findViewById(R.id.tv_money)).setText("20");
        ((TextView) r.findViewById(R.id.tv_explain)).setText("袋子破了");
        click(r.findViewById(R.id.sbtn_next));
        waitForToast("售后申请已提交");
        assertTrue(r.isFinishing());
        // The order detail now carries a refund id, the handle type and the amount formatted to
        // two decimals.
        JsonObject o = detail(id);
        assertTrue(o.get("refundid").getAsLong() != 0);
        assertEquals("仅退款", o.get("refundtype").getAsString());
        assertEquals("20.00", o.get("refundprice").getAsString());
        // The server log shows the uploaded picture URL and the explanation were sent in the
        // request.
        String log = new String(Files.readAllBytes(Paths.get("target/server/server.log")), "UTF-8");
        assertTrue(log.contains("images=https://api.app.example/uploads/"));
        assertTrue(log.contains("content=袋子破了"));
    }

    @Test
    public void withdrawAfterSaleRequest() {
        loginNewUser();
        String id = newOrder();
        walletPay(id);
        // The request is filed directly, with no pictures, so only the withdrawal goes through the
        // UI.
        callAsUser("App.Person.ApplyServiceAfterBuyComma", "orderid", id, "rtype", "仅退款", "reason", "不想要了", "content", "", "applyprice", "10", "images", "");
        // Tab 5 is after-sale.
        IOrdersActivity a = orders(5);
        waitRows(a, 1);
        assertTrue(texts(tab(a)).contains("售后处理中"));
        click(rowButton(a, 0, R.id.sbtn_delete_rights));
        confirmDialog("确定要撤销该维权吗？");
        waitForToast("售后申请已撤销");
        waitFor("list refreshed", () -> texts(tab(a)).contains("暂无数据"));
        // Withdrawing resets refundid to 0 on the order.
        assertEquals(0, detail(id).get("refundid").getAsInt());
    }
}
