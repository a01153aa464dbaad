// Stand-in for Kongzue Dialog v2's com.kongzue.dialog.v2.BottomMenu: a list of choices at the bottom of
// the screen with a cancel button; the chosen item goes to the listener.
package com.kongzue.dialog.v2;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

public class BottomMenu {
    public static void show(Activity activity, final String[] menuText, final OnMenuItemClickListener listener) {
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setItems(menuText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        listener.onClick(menuText[which], which);
                    }
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
