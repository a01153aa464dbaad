// Stand-in for Kongzue Dialog v2's com.kongzue.dialog.v2.DialogSettings. The dialogs here are plain
// system alert dialogs, so the chosen style changes nothing.
package com.kongzue.dialog.v2;

public class DialogSettings {
    public static int style;
}
