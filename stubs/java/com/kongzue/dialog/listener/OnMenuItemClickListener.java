// Stand-in for Kongzue Dialog's com.kongzue.dialog.listener.OnMenuItemClickListener.
package com.kongzue.dialog.listener;

public interface OnMenuItemClickListener {
    void onClick(String text, int index);
}
