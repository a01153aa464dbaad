// Stand-in for Kongzue Dialog v2's com.kongzue.dialog.v2.SelectDialog: a two-button alert dialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SelectDialog {
    /**
     * Returns nothing, unlike Kongzue Dialog's show, which returns the opened SelectDialog.
     */
    public static void show(Context context, String title, String msg, String okButton, DialogInterface.OnClickListener onOkListener,
                            String cancelButton, DialogInterface.OnClickListener onCancelListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(msg)
                .setPositiveButton(okButton, onOkListener)
                .setNegativeButton(cancelButton, onCancelListener)
                .show();
    }
}
