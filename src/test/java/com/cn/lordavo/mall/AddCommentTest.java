/*
 * Posts a goods review with pictures through the review screen and checks the result on the
 * server. receivedOrder makes direct user-scoped API calls to produce a received order for goods
 * 6, and open launches the screen with that order and the goods' display fields as extras. pick
 * taps the grid's add cell and answers the gallery request with LocalMedia entries built from
 * small temporary files. Each test then reads the goods' reviews back, treating entry 0 as the
 * review it just wrote; the second test also compares the single uploaded picture byte for byte
 * with the file in the server's uploads folder.
 */
package com.cn.lordavo.mall;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.R;
import com.cn.lordavo.ui.mall.activity.AddCommentActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Write a goods review with pictures. */
public class AddCommentTest extends MallTestCase {

    /** A received order of goods 6 for the logged-in user; returns its id. */
    private static String receivedOrder() {
        // The address is added first because SubmitOrderInfo needs the default address id, and a
        // pay password is set before PayOrder.
        callAsUser("App.Setup.AddMyAddress", "user_name", "李四", "mobile", "13900000000", "province", "广东省", "city", "深圳市", "area", "南山区", "address", "科技路9号");
        callAsUser("App.Setup.SetPayPassword", "pwd", "123456", "repwd", "123456");
        String addressid = callAsUser("App.HomePage.GetDefaultAddress").getAsJsonObject("data").getAsJsonObject("list").get("id").getAsString();
        // Orders one unit of goods 6 with option 0 and iscart 0, meaning directly rather than from
        // a cart.
        String orderid = callAsUser("App.HomePage.SubmitOrderInfo", "addressid", addressid, "goodsid", "6", "optionid", "0", "total", "1", "iscart", "0")
                .getAsJsonObject("data").getAsJsonObject("list").get("orderid").getAsString();
        callAsUser("App.HomePage.PayOrder", "orderid", orderid, "type", "credit");
        // waitFor repeats ConfirmReceive until its data.status is 1, so the server has time to
        // move the order into a state where it can be received.
        waitFor("shipped and received", () -> callAsUser("App.Person.ConfirmReceive", "orderid", orderid).getAsJsonObject("data").get("status").getAsInt() == 1);
        return orderid;
    }

    private static AddCommentActivity open(String orderid) {
        // The string order id is parsed to an int extra; an invalid id would throw
        // NumberFormatException here before any screen opens.
        return launch(AddCommentActivity.class, intent(AddCommentActivity.class).putExtra("orderid", Integer.parseInt(orderid)).putExtra("goodsid", 6)
                .putExtra("goodsImg", "").putExtra("goodsTitle", "豆腐猫砂 6L").putExtra("goodsPrice", "29.90"));
    }

    /** Taps the add-picture cell and answers the gallery with the given files. */
    private static void pick(Activity a, File... files) {
        RecyclerView grid = view(a, R.id.recyclerviewpic);
        // Row 0 is tapped first; then the picture library's static lastClickTime is reset to 0 so
        // its double-click guard does not ignore the tap on the add cell that follows.
        clickRow(grid, 0);
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        // The add-picture cell sits at the last adapter position, after any pictures already
        // picked.
        click(grid.findViewHolderForAdapterPosition(grid.getAdapter().getItemCount() - 1).itemView.findViewById(R.id.fiv));
        Intent gallery = started(a);
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // Path and compress path both point at the same file and the entry is marked
            // compressed, so whichever path the screen reads leads to the same bytes.
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            m.setMimeType("image/png");
            picked.add(m);
        }
        // putIntentResult packs the list into a result intent, delivered against the gallery
        // intent as if the user had picked these files.
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    @Test
    public void reviewWithPicturesShowsOnTheGoods() throws Exception {
        loginNewUser();
        String orderid = receivedOrder();
        AddCommentActivity a = open(orderid);
        waitForText(a, "豆腐猫砂 6L");
        click(view(a, R.id.tv_btn_comment));
        // Posting with empty content only shows this toast and posts nothing.
        waitForToast("评论内容不可位空");
        File dir = Files.createTempDirectory("pics").toFile();
        File p1 = new File(dir, "a.png"), p2 = new File(dir, "b.png");
        // The two files differ in their last byte, so their uploads can be told apart.
        Files.write(p1.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        Files.write(p2.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 2});
        pick(a, p1, p2);
        waitForReplies();
        ((EditText) view(a, R.id.et_content)).setText("  狗狗爱吃，包装结实  ");
        click(view(a, R.id.tv_btn_comment));
        waitForToast("评价成功");
        assertTrue(a.isFinishing());
        JsonArray reviews = callAsUser("App.Person.GetGoodsEvaluate", "goodsid", "6", "offset", "0", "limit", "20").getAsJsonObject("data").getAsJsonArray("list");
        JsonObject mine = reviews.get(0).getAsJsonObject();
        assertEquals("狗狗爱吃，包装结实", mine.get("content").getAsString());
        assertEquals(2, mine.getAsJsonArray("picture").size());
    }

    /** A picture dropped in the gallery and one deleted from the grid are not posted; the one left is. */
    @Test
    public void droppedAndDeletedPicturesAreNotPosted() throws Exception {
        loginNewUser();
        AddCommentActivity a = open(receivedOrder());
        File dir = Files.createTempDirectory("pics").toFile();
        File p1 = new File(dir, "a.png"), p2 = new File(dir, "b.png"), p3 = new File(dir, "c.png");
        Files.write(p1.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1});
        Files.write(p2.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 2});
        Files.write(p3.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 3});
        pick(a, p1, p2);
        waitForReplies();
        // Picking p2 and p3 after p1 and p2 replaces the selection. The grid becomes p2, p3 and
        // the add cell, so deleting row 0 leaves only p3.
        pick(a, p2, p3);
        waitForReplies();
        RecyclerView grid = view(a, R.id.recyclerviewpic);
        click(grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_del));
        ((EditText) view(a, R.id.et_content)).setText("第二次购买");
        click(view(a, R.id.tv_btn_comment));
        waitForToast("评价成功");
        JsonArray pictures = callAsUser("App.Person.GetGoodsEvaluate", "goodsid", "6", "offset", "0", "limit", "20").getAsJsonObject("data")
                .getAsJsonArray("list").get(0).getAsJsonObject().getAsJsonArray("picture");
        assertEquals(1, pictures.size());
        String url = pictures.get(0).getAsString();
        // The file name is the last path segment of the returned URL, looked up under
        // target/server/uploads.
        assertArrayEquals(Files.readAllBytes(p3.toPath()), Files.readAllBytes(java.nio.file.Paths.get("target/server/uploads", url.substring(url.lastIndexOf('/') + 1))));
    }
}
