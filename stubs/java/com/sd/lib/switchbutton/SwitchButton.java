// Stand-in for the switchbutton library's com.sd.lib.switchbutton.SwitchButton interface.
package com.sd.lib.switchbutton;

public interface SwitchButton {
    interface OnCheckedChangeCallback {
        void onCheckedChanged(boolean checked, SwitchButton view);
    }

    boolean setChecked(boolean checked, boolean anim, boolean notifyCallback);

    void setOnCheckedChangeCallback(OnCheckedChangeCallback callback);
}
