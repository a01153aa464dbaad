/*
 * Base activity for the MVP screens. onCreate registers the activity with the application's
 * activity manager, sets up the status bar, then creates and attaches the presenter. It then sets
 * the layout, binds views with ButterKnife and calls overridable hooks in a fixed order. onDestroy
 * undoes the registration, the presenter link, the status bar and the event-bus subscription. The
 * title-bar helpers look up shared toolbar views by id, wire the left view to finish the screen
 * and wire the right view to rightClick; other helpers start activities, hide the keyboard and
 * copy text to the clipboard.
 */
package com.cn.lordavo.base;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cn.lordavo.R;
import com.gyf.barlibrary.ImmersionBar;

import rx.Subscription;

/**
 * 1、MVP Activity 基类
 *
 *
 */
public abstract class IBaseActivity<V, T extends BasePresenter<V>>
        extends AppCompatActivity {

    /**
     * Toolbar views stay null until initToolBar runs, and any id missing from the layout leaves
     * its field null.
     */
    public ImageView top_left_image, top_right_image,top_right_r_image;
    public TextView top_title, top_left_text, top_right_text,top_tv_status_bar;
    public RelativeLayout top_left_view, top_right_view,top_right_r_view,top_toobar_view;
    /**
     * Paging state for subclasses: page index starts at 0 with 20 items per page.
     */
    public int pagehttp = 0; //第一页数
    public int pageNum = 20; //每页显示

    private Unbinder unbinder;

    //初始化Presenter
    protected abstract T createPresenter();

    //绑定布局
    protected abstract int provideContentViewId();

    //Presenter
    protected T mPresenter;

    //rxbus
    protected Subscription rxBusSubscription;

    //状态栏
    protected ImmersionBar mImmersionBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 将当前的Activity压入到栈顶
        MyApplication.getInstance().getActivityManager().pushActivity(this);
        //状态栏
        if (isImmersionBarEnabled()) {
            initImmersionBar();
        }
        //presenter
        mPresenter = createPresenter();
        // createPresenter may return null for screens without a presenter. The cast to V is
        // unchecked, so a subclass that does not implement its presenter's view type fails with
        // ClassCastException only where the presenter uses the view.
        if (mPresenter != null) {
            mPresenter.attachView((V) this);
        }
        //绑定layout
        setContentView(provideContentViewId());
        //黄油刀
        unbinder = ButterKnife.bind(this);
        //初始化view
        beforeInitView();
        // These hooks run after the layout is set and bound, so overrides can use bound views. The
        // order is beforeInitView, initView, initRefreshLayout, initRxtBus, then initData.
        initView(savedInstanceState);
        //刷新监听
        initRefreshLayout();
        //RXBus 事件监听
        initRxtBus();
        //初始化数据
        initData();
    }

    public void initImmersionBar() {
        // Asks for dark status-bar icons; the float is the status bar alpha passed with that
        // request.
        mImmersionBar = ImmersionBar.with(this).statusBarDarkFont(true, 0.2f);
        mImmersionBar.init();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 将当前的Activity弹出栈
        MyApplication.getInstance().getActivityManager().popActivity(this);
        // Detaching clears the presenter's weak reference, so its isViewAttached checks return
        // false from here on.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        //状态栏
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
        //rxbus
        if (rxBusSubscription != null) {
            rxBusSubscription.unsubscribe();
            rxBusSubscription = null;
        }
    }

    /**
     * 是否启用ImmersionBar状态栏，默认为开启
     *
     * @return
     */
    private boolean isImmersionBarEnabled() {
        // Returns true in every case, so onCreate always calls initImmersionBar and mImmersionBar
        // is set for every instance.
        return true;
    }

    @Override
    public void finish() {
        // 销毁当前的Activity，并将其弹出栈，通知下层Activity更新UI
        MyApplication.getInstance().getActivityManager().popActivity(this);
        super.finish();
    }

    /**
     * Passes the class to keep to the application's activity manager.
     */
    public void finishAllExt(Class<?> clazz) {
        // 销毁所有Activity，除了当前Activity
        MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(clazz);
    }

    public void finishAll() {
        // 销毁所有Activity
        MyApplication.getInstance().getActivityManager().popAllActivity();
    }

    public <T extends View> T $findViewById(int id) {
        // The return type is inferred from the assignment target, so callers need no cast; a wrong
        // target type fails with ClassCastException.
        return findViewById(id);
    }

    public void beforeInitView() {
    }

    public void initView(Bundle savedInstanceState) {
    }

    public void initRxtBus() {
    }

    public void initRefreshLayout() {
    }

    public void initData() {
    }

    //设置titilebar
    public void initToolBar() {
        // Call only after setContentView. For an id the layout lacks, the field stays null, and
        // the title-bar setters then throw NullPointerException when they use it.
        top_tv_status_bar = $findViewById(R.id.top_tv_status_bar);
        top_toobar_view = $findViewById(R.id.top_toobar_view);
        top_left_view = $findViewById(R.id.top_left_view);
        top_right_view = $findViewById(R.id.top_right_view);
        top_title = $findViewById(R.id.top_title);
        top_left_text = $findViewById(R.id.top_left_text);
        top_right_text = $findViewById(R.id.top_right_text);
        top_left_image = $findViewById(R.id.top_left_image);
        top_right_image = $findViewById(R.id.top_right_image);
        top_right_r_view = $findViewById(R.id.top_right_r_view);
        top_right_r_image = $findViewById(R.id.top_right_r_image);
    }
    /**
     * 默认显示左上角，无右上角
     * @param titleRes
     */
    public void setTitleBar(int titleRes) {
        // Each setter repeats the lookups, so the setters work in any order and after any of them.
        initToolBar();
        top_title.setText(getString(titleRes));
        mLeftClick();//左上角返回

    }

    public void setTitleBar(String title) {
        initToolBar();
        top_title.setText(title);
        mLeftClick();//左上角返回
    }

    /**
     * 仅显示左上角返回, 无标题，无右上角
     */
    public void setLeftView() {
        initToolBar();
        mLeftClick();//左上角返回
    }

    /**
     * 设置左上角标题
     * @param title
     */
    public void setLeftViewTitle(String title) {
        // Unlike the other setters, this one does not call initToolBar, so one of them must have
        // run first or top_title is null.
        top_title.setText(title);
    }

    /**
     * 左上角事件响应
     */
    public void mLeftClick() {
        // Replaces any earlier listener on the left view. The click goes through leftFinish, so
        // subclasses can override what the back action does.
        top_left_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                leftFinish();
            }
        });
    }

    public void leftFinish() {
        finish();
    }

    /**
     * 显示文字右上角
     * @param titleRes 左上角标题
     * @param rightRes 右上角文字
     */
    public void setTitleBarRight(int titleRes, int rightRes) {
        initToolBar();
        top_title.setText(getString(titleRes));
        // The right text is made visible only here, and nothing in this class hides it again.
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText(getString(rightRes));
        mLeftClick();//左上角返回
        mRightClick();//右上角点击
    }

    public void setTitleBarRight(String title, String rightText) {
        initToolBar();
        top_title.setText(title);
        top_right_text.setVisibility(View.VISIBLE);
        top_right_text.setText(rightText);
        mLeftClick();//左上角返回
        mRightClick();//右上角点击
    }

    /**
     * 带图片的右上角
     *
     * @param title
     */
    public void setTitleBarRightImage(String title, int imageRes) {
        initToolBar();
        top_title.setText(title);
        top_right_image.setVisibility(View.VISIBLE);
        top_right_image.setImageResource(imageRes);
        mLeftClick();//左上角返回
        mRightClick();//右上角点击
    }

    /**
     * 右上角事件响应
     */
    public void mRightClick() {
        // The listener sits on the enclosing right view, not on the text or the image, so both
        // variants report clicks through rightClick, which does nothing until overridden.
        top_right_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightClick();
            }
        });
    }

    /**
     * 右上角事件响应
     */
    public void rightClick() {

    }


    /* ********************* 打开一个页面 ***********************************************************************************/

    /**
     * 快速启动一个新的Activity，无需“Intent”
     *
     * @param activity
     */
    protected void $startActivity(Class<?> activity) {
        $startActivity(activity, null);
    }

    /**
     * 快速启动一个新的Activity，无需“Intent”
     *
     * @param activity
     * @param bundle   保存数据
     */
    protected void $startActivity(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 快速启动一个新的Activity，然后finish()自己，无需“Intent”
     * .$startActivityFinish(BActivity.class);
     *
     * @param activity
     */
    protected void $startActivityFinish(Class<?> activity) {
        $startActivityFinish(activity, null);
    }

    /**
     * 快速启动一个新的Activity并携带数据，然后finish()自己
     *
     * @param activity
     * @param bundle
     */
    protected void $startActivityFinish(Class<?> activity, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
        // finish runs after startActivity, so this screen is popped from the activity manager
        // while the new one starts.
        finish();
    }

    protected void hideKeyboard(View view) {
        // Any view in the window works, since its window token picks the window whose keyboard is
        // hidden; flags 0 puts no condition on hiding.
        InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 复制到粘贴板
     */
    public static void CopyToClipboard(final Context ctx, final String str) {
        // The label "text" is only a description of the clip; the toast then confirms the copy
        // with a fixed message.
        ClipData clip = ClipData.newPlainText("text", str);
        ClipboardManager cm = (ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(clip);
        Toast.makeText(ctx, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * 获取context
     *
     * @return
     */
    public Context getMe() {
        // Returns the activity itself; BaseFragment.getMe returns its host activity instead.
        return this;
    }

}
