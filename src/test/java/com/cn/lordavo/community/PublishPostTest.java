/*
 * Exercises the new-post screen. openPublish reaches it from the community tab, pick fakes the
 * gallery's answer so pictures are added, chooseType sets the category through its dialog, and
 * waitForUploads waits on the activity's private strPics list. The main test compares the uploaded
 * files byte for byte with those in the test server's upload folder. Two more tests cover the
 * checks made before submitting and the login prompt.
 */
package com.cn.lordavo.community;

import static com.cn.lordavo.community.CommunityTest.openCommunity;
import static com.cn.lordavo.community.CommunityTest.views;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.community.activity.ICommunitysAddActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** Publishing a post from the community tab, with pictures picked, removed and uploaded. */
public class PublishPostTest extends AppTestCase {

    static ICommunitysAddActivity openPublish() {
        loginNewUser();
        MainActivity main = openCommunity();
        // tv_btn_rigth on the community tab opens the new-post activity for a logged-in user.
        click(main.findViewById(R.id.tv_btn_rigth));
        Intent next = started(main);
        assertEquals(ICommunitysAddActivity.class.getName(), next.getComponent().getClassName());
        return launch(ICommunitysAddActivity.class, next);
    }

    /** A small PNG of one colour, as the gallery would hand back. */
    static File picture(int rgb) throws Exception {
        // An 8 by 8 RGB image in which only pixel (0,0) is set, so each rgb value gives a file
        // with different bytes.
        BufferedImage img = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        img.setRGB(0, 0, rgb);
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Taps the add tile and answers the gallery with these files, as PictureSelector returns a selection. */
    static void pick(ICommunitysAddActivity a, File... files) {
        // The add tile is the last fiv view: with three pictures shown it is index 3.
        List<android.view.View> tiles = views(a.findViewById(R.id.recyclerviewpic), R.id.fiv);
        // Zeroes DoubleUtils.lastClickTime so a tap soon after the previous one is not ignored as
        // a double click.
        org.robolectric.util.ReflectionHelpers.setStaticField(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        click(tiles.get(tiles.size() - 1));
        // The gallery is never opened; its recorded intent is answered directly with RESULT_OK and
        // the selection packed by PictureSelector.putIntentResult.
        Intent gallery = shadowOf(a).getNextStartedActivityForResult().intent;
        List<LocalMedia> result = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            m.setPath(f.getPath());
            // The compress path and flag point at the same file, so whichever path the screen
            // reads gives the original bytes.
            m.setCompressPath(f.getPath());
            m.setCompressed(true);
            m.setMimeType("image/png");
            result.add(m);
        }
        shadowOf(a).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(result));
        idle();
    }

    static void chooseType(ICommunitysAddActivity a, int index) {
        click(a.findViewById(R.id.ll_btn_type));
        // The picker has no id, so it is found among the id-less views (-1) and its value is set
        // directly: index 2 shows "经验分享" and is saved as type 3.
        Dialog d = ShadowDialog.getLatestDialog();
        ((NumberPicker) views(d.getWindow().getDecorView(), -1).stream().filter(v -> v instanceof NumberPicker).findFirst().get()).setValue(index);
        click(d.findViewById(R.id.tv_next));
    }

    @SuppressWarnings("unchecked")
    static void waitForUploads(ICommunitysAddActivity a) {
        waitFor("uploads", () -> {
            // strPics is read by reflection on each poll; the wait ends once it holds no empty
            // string, which is taken to mean every picked picture has an upload result.
            java.lang.reflect.Field f = ICommunitysAddActivity.class.getDeclaredField("strPics");
            f.setAccessible(true);
            return !((List<String>) f.get(a)).contains("");
        });
    }

    @Test
    public void publishPostWithPicturesPickedAndRemoved() throws Exception {
        File p1 = picture(0xff0000), p2 = picture(0x00ff00), p3 = picture(0x0000ff), p4 = picture(0xffff00);
        ICommunitysAddActivity a = openPublish();
        pick(a, p1, p2, p3);
        waitForUploads(a);
        assertEquals(3, views(a.findViewById(R.id.recyclerviewpic), R.id.iv_del).size());
        // Removing tile 1 of p1, p2, p3 leaves p1 and p3.
        click(views(a.findViewById(R.id.recyclerviewpic), R.id.iv_del).get(1));
        assertEquals(2, views(a.findViewById(R.id.recyclerviewpic), R.id.iv_del).size());
        // back in the gallery the user drops p1 and adds p4
        pick(a, p3, p4);
        waitForUploads(a);
        chooseType(a, 2);
        assertEquals("经验分享", ((TextView) a.findViewById(R.id.tv_type)).getText().toString());
        ((EditText) a.findViewById(R.id.et_title)).setText("晒图");
        ((EditText) a.findViewById(R.id.et_description)).setText("两张图");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("发布成功");
        assertTrue(a.isFinishing());

        // Picker index 2 was saved as type 3, and the two images must be p3 and p4 in that order.
        JsonObject post = callAsUser("App.Person.GetMyPostList", "type", "3", "offset", "0", "limit", "20")
                .getAsJsonObject("data").getAsJsonObject("list").getAsJsonArray("info").get(0).getAsJsonObject();
        assertEquals("晒图", post.get("title").getAsString());
        assertEquals("两张图", post.get("content").getAsString());
        JsonArray images = post.getAsJsonArray("images");
        assertEquals(2, images.size());
        File[] expected = {p3, p4};
        for (int i = 0; i < 2; i++) {
            String url = images.get(i).getAsString();
            // Each stored upload is found under target/server/uploads by the last path segment of
            // its URL and must equal the picked file byte for byte.
            assertArrayEquals(url, Files.readAllBytes(expected[i].toPath()),
                    Files.readAllBytes(Paths.get("target/server/uploads", url.substring(url.lastIndexOf('/') + 1))));
        }
    }

    @Test
    public void publishChecksFieldsInOrderAndLogin() {
        ICommunitysAddActivity a = openPublish();
        // The checks come in this order: type, content, title, then the token on submit.
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请选择发布帖子分类");
        chooseType(a, 0);
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请输入发布内容");
        ((EditText) a.findViewById(R.id.et_description)).setText("内容");
        click(a.findViewById(R.id.sbtn_next));
        waitForToast("请输入发布标题");
        ((EditText) a.findViewById(R.id.et_title)).setText("标题");
        SPUtil.saveString("user_token", "expired");
        click(a.findViewById(R.id.sbtn_next));
        waitFor("login", () -> {
            Intent i = started(a);
            return i != null && i.getComponent().getClassName().equals(LoginActivity.class.getName());
        });
    }

    @Test
    public void publishAsksForLoginFirst() {
        loginNewUser();
        MainActivity main = openCommunity();
        // isLogin "0" in SPUtil is enough to send the tap to login, even though a user has just
        // logged in; the intent is checked at once, without waiting.
        SPUtil.saveString("isLogin", "0");
        click(main.findViewById(R.id.tv_btn_rigth));
        assertEquals(LoginActivity.class.getName(), started(main).getComponent().getClassName());
    }
}
