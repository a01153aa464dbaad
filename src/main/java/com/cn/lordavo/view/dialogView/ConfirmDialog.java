/*
 * Builds a title-less confirmation dialog with a transparent background from the dialog_comf
 * layout. It exposes a content text view and two button text views. Both constructors run
 * initView, which sets up the window before inflating and caching the views.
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
import android.widget.TextView;

import com.cn.lordavo.R;

public class ConfirmDialog extends Dialog {

    TextView tv_btn_no;

    public TextView getTv_btn_no() {
        return tv_btn_no;
    }

    TextView tv_btn;

    public TextView getTv_btn() {
        return tv_btn;
    }

    /**
     * This only replaces the field that getTv_btn returns. The view shown in the dialog stays the
     * one inflated in initView.
     */
    public void setTv_btn(TextView tv_btn) {
        this.tv_btn = tv_btn;
    }

    TextView tv_content;

    public TextView getTv_content() {
        return tv_content;
    }

    protected Context mContext;
    protected WindowManager.LayoutParams mLayoutParams;

    /** 带有Context参数的构造函数 */
    public ConfirmDialog(Context context) {
        super(context);
        initView(context);
    }

    /** 带有Activity参数的构造函数 */
    public ConfirmDialog(Activity activity) {
        super(activity);
        initView(activity);
    }

    private void initView(Context context) {

        // This must come before setContentView, since Android refuses feature requests after
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        mContext = context;
        mLayoutParams = getWindow().getAttributes();
        mLayoutParams.alpha = 1.0f;// 透明度
        getWindow().setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT; // 设置窗口的高度
            mLayoutParams.gravity = Gravity.CENTER; // 设置窗口的显示位置
        }

        // Inflated without a parent, so the root's layout_ attributes are ignored. A missing id
        // gives a null field.
        View root = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_comf, null);
        tv_btn = (TextView) root.findViewById(R.id.tv_btn);
        tv_content = (TextView) root.findViewById(R.id.tv_content);
        tv_btn_no = (TextView) root.findViewById(R.id.tv_btn_no);
        setContentView(root);

    }
}
