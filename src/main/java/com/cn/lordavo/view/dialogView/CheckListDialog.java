/*
 * Builds a title-less dialog with a transparent background from the dialog_check_list layout. It
 * is like CheckDialog but has one text view: two rows, two check images, one text view and a next
 * button, all returned by getters. Both constructors route through initView, which sets up the
 * window first and then inflates and caches each view. The class holds no listeners or selection
 * state of its own.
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

public class CheckListDialog extends Dialog {

    TextView tv_text;

    public TextView getTv_text() {
        return tv_text;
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

    /**
     * This holds the context passed to the constructor, and the window attributes are captured in
     * initView. Both are protected so subclasses can reach them.
     */
    protected Context mContext;
    protected WindowManager.LayoutParams mLayoutParams;

    /** 带有Context参数的构造函数 */
    public CheckListDialog(Context context) {
        super(context);
        initView(context);
    }

    /** 带有Activity参数的构造函数 */
    public CheckListDialog(Activity activity) {
        super(activity);
        initView(activity);
    }

    private void initView(Context context) {

        // This is requested before setContentView, which Android requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(R.drawable.transparent_bg);

        mContext = context;
        // Works on the window's live attribute object: it sets full opacity and then writes the
        // object back.
        mLayoutParams = getWindow().getAttributes();
        mLayoutParams.alpha = 1.0f;// 透明度
        getWindow().setAttributes(mLayoutParams);
        if (mLayoutParams != null) {
            mLayoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT; // 设置窗口的高度
            mLayoutParams.gravity = Gravity.CENTER; // 设置窗口的显示位置
        }

        // The null parent means the root element's layout_ attributes are dropped, and window
        // params shape the dialog instead.
        View root = LayoutInflater.from(getContext()).inflate(
                R.layout.dialog_check_list, null);
        // An id absent from dialog_check_list leaves the matching field null, so later calls on
        // that getter's result fail.
        ll_btn_1 = (LinearLayout) root.findViewById(R.id.ll_btn_1);
        ll_btn_2 = (LinearLayout) root.findViewById(R.id.ll_btn_2);
        img_check1 = (ImageView) root.findViewById(R.id.img_check1);
        img_check2 = (ImageView) root.findViewById(R.id.img_check2);
        tv_btn_next = (RoundTextView) root.findViewById(R.id.tv_btn_next);
        tv_text = (TextView) root.findViewById(R.id.tv_text);
        setContentView(root);

    }
}
