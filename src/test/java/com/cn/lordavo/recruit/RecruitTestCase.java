package com.cn.lordavo.recruit;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.lordavo.AppTestCase;
import com.google.gson.JsonObject;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;


/** Helpers shared by the recruitment tests: tapping texts, rows and dialogs. */
@Config(qualifiers = "h1600dp")
abstract class RecruitTestCase extends AppTestCase {

    /** Lets the clock run so that posted frames (layout, delayed tasks) happen. */
    static void frames() {
        ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    /** The first visible view under root showing exactly this text. */
    static View find(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View v = find(((ViewGroup) root).getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Taps the view showing this text in the latest dialog (pickers, menus, confirmations). */
    static void tapInDialog(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        View v = find(d.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        click(v);
    }

    /** Picks item i of the latest menu (BottomMenu). */
    static void tapMenu(int i) {
        org.robolectric.Shadows.shadowOf((android.app.AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(i);
        idle();
    }

    /** Confirms the latest picker built on the pw_store layout. */
    static void pickerNext() {
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(com.cn.lordavo.R.id.tv_next));
    }

    /** Saves the logged-in user's resume status, so the resume counts as published; returns its id. */
    static String saveResume() {
        String id = field(callAsUser("App.Recruit.GetWorkCondInfo"), "resumeid");
        callAsUser("App.Recruit.SaveWorkCondInfo", "resumeid", id, "working_state", "在职", "selfintroduction", "");
        return id;
    }

    /** Taps row i of a list once it is laid out. */
    static void tapRow(RecyclerView list, int i) {
        waitFor("row " + i, () -> {
            frames();
            return list.findViewHolderForAdapterPosition(i) != null;
        });
        click(list.findViewHolderForAdapterPosition(i).itemView);
    }

    static String field(JsonObject reply, String name) {
        return reply.getAsJsonObject("data").getAsJsonObject("list").get(name).getAsString();
    }
}
