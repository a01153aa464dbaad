/*
 * Shared helpers for the business tests on top of AppTestCase. type fills an EditText. deliver and
 * pick push a generated PNG through a screen's own onActivityResult in the shape PictureSelector
 * returns, and pickArea drives the area picker. find and confirm locate a view by its exact text,
 * and loginDemo saves a logged-in session in SPUtil. Uploads and area loading are asynchronous, so
 * pick and pickArea poll the screen's private fields before they return.
 */
package com.cn.lordavo.business;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cn.lordavo.AppTestCase;
import com.cn.lordavo.R;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Collections;
import java.util.List;

/** Helpers of the business tests: typing, picture picking as PictureSelector returns it, the area picker. */
abstract class BusinessCase extends AppTestCase {

    /**
     * setText fires the field's text watchers as typing would, but sends no key events.
     */
    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Delivers a picked picture for requestCode and waits until its upload fills the screen's field. */
    static void pick(Activity a, int requestCode, String field) throws Exception {
        // The named field is a private String on the screen; pick returns only once it holds an
        // uploaded URL containing "/uploads/".
        deliver(a, requestCode);
        waitFor("upload " + field, () -> ((String) ReflectionHelpers.getField(a, field)).contains("/uploads/"));
    }

    /** Delivers a picked picture for requestCode, whose upload then starts. */
    static void deliver(Activity a, int requestCode) throws Exception {
        // Each request code gets its own file (e.g. pick1001.png and pick1002.png), so a later
        // pick doesn't overwrite a file whose upload may still be running.
        File f = new File(a.getCacheDir(), "pick" + requestCode + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            // An 8x8 ARGB bitmap written as PNG is enough for a small, valid image file.
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // Path and compress path name the same file and it is marked compressed, so the screen
        // finds the file whichever path it reads.
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setCompressPath(f.getPath());
        m.setCompressed(true);
        // The screen's onActivityResult is called by reflection with RESULT_OK and an intent built
        // by PictureSelector.putIntentResult holding one LocalMedia.
        ReflectionHelpers.callInstanceMethod(a, "onActivityResult", ClassParameter.from(int.class, requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK),
                ClassParameter.from(android.content.Intent.class, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(m)))));
    }

    /** Opens the province/city/area picker once the screen has read province.json, and confirms the first entries. */
    static void pickArea(Activity a) {
        // Waits until provinces are loaded and the area lists have as many entries as the province
        // list; opening the picker earlier would show incomplete columns.
        waitFor("areas", () -> ((List<?>) ReflectionHelpers.getField(a, "options1Items")).size() > 0
                && ((List<?>) ReflectionHelpers.getField(a, "options3Items")).size() == ((List<?>) ReflectionHelpers.getField(a, "options1Items")).size());
        // The picker is the latest shown dialog, and confirming it without scrolling accepts the
        // first province, city and area.
        click(a.findViewById(R.id.ll_btn_address));
        confirm(ShadowDialog.getLatestDialog());
    }

    /** Clicks the dialog's "确定". */
    static void confirm(Dialog d) {
        View v = find(d.getWindow().getDecorView(), "确定");
        click(v);
    }

    /**
     * Depth-first search that returns the first TextView whose text exactly equals text, or null
     * if none does; contentEquals compares the CharSequence, including styled text.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View r = find(g.getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Logs in the stand-in's demo user (approved agent, store owner and company owner). */
    static void loginDemo() {
        // Logs in through the backend with the demo mobile and PWD. It then saves the LoginBean,
        // isLogin "1", the openid and the token, the same SPUtil keys FootprintTest overwrites to
        // test an expired login.
        com.cn.lordavo.ui.login.bean.LoginBean b = new com.google.gson.Gson().fromJson(
                call("User.PasswordLogin", "mobile", "13800000000", "pwd", PWD), com.cn.lordavo.ui.login.bean.LoginBean.class);
        com.cn.lordavo.utils.SPUtil.saveObjectToShare("user_login", b);
        com.cn.lordavo.utils.SPUtil.saveString("isLogin", "1");
        com.cn.lordavo.utils.SPUtil.saveString("user_openid", b.getData().getList().getOpenid());
        com.cn.lordavo.utils.SPUtil.saveString("user_token", b.getData().getList().getToken());
    }

    static String toast() {
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /**
     * Re-reads the current user's person info; tests use it to check status fields after a
     * submission.
     */
    static JsonObject info() {
        return callAsUser("App.Person.GetPersonInfo").getAsJsonObject("data").getAsJsonObject("list");
    }

    static JsonObject list(JsonObject reply) {
        return reply.getAsJsonObject("data").getAsJsonObject("list");
    }
}
