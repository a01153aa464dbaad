/*
 * Builds a title-less dialog with a transparent background from the dialog_check layout. It
 * exposes two rows, two check images, two text views and a next button through getters. Both
 * constructors run initView, which sets up the window, then inflates the layout and keeps each
 * view it looks up in a field. The class attaches no listeners and keeps no selection state, so
 * callers drive everything through the returned views.
 */
package com.cn.lordavo.view.dialogView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cn.lordavo.R;
import com.flyco.roundview.RoundTextView;

public class CheckDialog extends Dialog {

    TextView tv_text,tv_text2;

    public TextView getTv_text() {
        return tv_text;
    }

    public TextView getTv_text2() {
        return tv_text2;
    }

    LinearLayout ll_btn_1,ll_btn_2;

    public LinearLayout getLl_btn_1() {
        return ll_btn_1;
    }

    public LinearLayout getLl_btn_2() {
        return ll_btn_2;
    }

    ImageView img_check1,img_check2;

    public ImageView getImg_check1() {
        return img_check1;
    }

    public ImageView getImg_check2() {
        return img_check2;
    }

    RoundTextView tv_btn_next;

    public RoundTextView getTv_btn_next() {
        return tv_btn_next;
    }

    protected Context mContext;
    protected WindowManager.LayoutParams mLayoutParams;

    /** 带有Context参数的构造函数 */
    public CheckDialog(Context context) {
        super(context);
        initView(context);
    }

    /** 带有Activity参数的构造函数 */
    public CheckDialog(Activity activity) {
        super(activity);
        initView(activity);
    }

    private void initView(Context context) {

        // This must run before setContentView below, because Android rejects window feature
        // requests once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        mContext = context;
        // Takes the window's own attribute object, sets it to full opacity and hands it back to
        // the window.
        mLayoutParams = getWindow().getAttributes();
        mLayoutParams.alpha = 1.0f;// 透明度
        getWindow().setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT; // 设置窗口的高度
            mLayoutParams.gravity = Gravity.CENTER; // 设置窗口的显示位置
        }

        // With a null parent, the layout_ attributes on the layout's root element are not applied,
        // so the window params above govern the dialog's size.
        View root = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_check, null);
        // Each lookup is cast to its widget type. An id missing from dialog_check leaves that
        // field and its getter null, and a mismatched type throws ClassCastException here.
        ll_btn_1 = (LinearLayout) root.findViewById(R.id.ll_btn_1);
        ll_btn_2 = (LinearLayout) root.findViewById(R.id.ll_btn_2);
        img_check1 = (ImageView) root.findViewById(R.id.img_check1);
        img_check2 = (ImageView) root.findViewById(R.id.img_check2);
        tv_btn_next = (RoundTextView) root.findViewById(R.id.tv_btn_next);
        tv_text = (TextView) root.findViewById(R.id.tv_text);
        tv_text2 = (TextView) root.findViewById(R.id.tv_text2);
        setContentView(root);

    }
}
