// Stand-in for Android-PickerView's com.bigkoo.pickerview.view.BasePickerView: a dialog at the bottom of
// the screen holding either the custom layout or a cancel/title/submit bar, above a row of
// android.widget.NumberPicker wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;

public abstract class BasePickerView {
    protected final PickerOptions options;
    private final LinearLayout wheels;
    private final Dialog dialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context c = options.context;
        LinearLayout root = new LinearLayout(c);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(c).inflate(options.layoutRes, root, false);
            root.addView(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            LinearLayout bar = new LinearLayout(c);
            bar.setBackgroundColor(options.colorTitleBg);
            bar.addView(button(options.textCancel, options.colorCancel, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (options.cancelListener != null) options.cancelListener.onClick(v);
                    dismiss();
                }
            }));
            TextView title = button(options.textTitle, Color.BLACK, null);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(button(options.textSubmit, options.colorSubmit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnData();
                    dismiss();
                }
            }));
            root.addView(bar);
        }
        wheels = new LinearLayout(c);
        root.addView(wheels);
        // The picker is always a Dialog, which the tests find through ShadowDialog; unless
        // isDialog is set, the library instead adds its view to the activity's decor view without
        // opening a dialog.
        dialog = new Dialog(c);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window w = dialog.getWindow();
        w.setGravity(Gravity.BOTTOM);
        w.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView button(String text, int color, View.OnClickListener click) {
        TextView tv = new TextView(options.context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, tv.getResources().getDisplayMetrics());
        tv.setPadding(pad, pad, pad, pad);
        if (click != null) tv.setOnClickListener(click);
        return tv;
    }

    protected NumberPicker addWheel() {
        NumberPicker p = new NumberPicker(options.context);
        p.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        p.setTextColor(options.textColorCenter);
        if (options.textSizeContent > 0) {
            p.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, options.textSizeContent, p.getResources().getDisplayMetrics()));
        }
        wheels.addView(p, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return p;
    }

    /** Reports the wheels' current choice to the builder's listener. */
    public abstract void returnData();

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }
}
