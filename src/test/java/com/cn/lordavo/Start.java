package com.cn.lordavo;

import android.content.Intent;

import com.cn.lordavo.ui.MainActivity;

import org.junit.Test;

/**
 * The README's start: Robolectric hosts the app, which opens MainActivity as a user opens the app (launcher intent),
 * as shipped, and prints what the screen shows, top to bottom.
 */
public class Start extends AppTestCase {

    @Test
    public void openTheApp() throws Exception {
        Intent launcher = intent(MainActivity.class).setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = launch(MainActivity.class, launcher);
        for (int i = 0; i < 50; i++) {
            Thread.sleep(40);
            idle();
        }
        System.out.println("=== MainActivity shows:");
        for (String text : texts(activity.getWindow().getDecorView())) {
            System.out.println(text);
        }
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing()) {
                System.out.println("=== dialog:");
                texts(d.getWindow().getDecorView()).forEach(System.out::println);
            }
        }
    }
}
