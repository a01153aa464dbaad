/*
 * Verification-code login screen that shares LoginPresenter and LoginView with the password
 * screen. Tapping the code button sends the trimmed phone number with type 2. When the presenter
 * reports success, a 60-second countdown disables that button and shows the seconds left.
 * Submitting sends mobile and code for login, and success stores the result and opens MainActivity
 * under the same rule as LoginActivity. The timer lives from initView until onDestroy cancels it.
 */
package com.cn.lordavo.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.MainActivity;
import com.cn.lordavo.ui.bean.IndexInfoBean;
import com.cn.lordavo.ui.login.bean.LoginBean;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.ui.me.activity.ILoginForgetPwdActivity;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.LoggerUtils;
import com.cn.lordavo.utils.MyAnimationError;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SPUtil;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;

import java.util.HashMap;

public class LoginPhoneActivity extends IBaseActivity<LoginView, LoginPresenter> implements LoginView{

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_btn_login_code)
    TextView tv_btn_login_code;
    @BindView(R.id.ll_code_login)
    LinearLayout ll_code_login;
    @BindView(R.id.tv_btn_code)
    TextView tvBtnCode;
    /**
     * Created once in initView, started each time a code is confirmed as sent, and set to null in
     * onDestroy.
     */
    MyCountDownTimer myCountDownTimer;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.img_logo)
    ImageView img_logo;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_phone;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Starts in code mode: the code row is shown, the password row and ll_code_login are
        // hidden, and the switch button is labelled for password login.
        tv_btn_login_code.setText("密码登录");
        ll_code_login.setVisibility(View.GONE);
        llPwd.setVisibility(View.GONE);
        llCode.setVisibility(View.VISIBLE);
        // 60000 ms in total with 1000 ms ticks, so the button label changes about once a second
        // for one minute.
        myCountDownTimer = new MyCountDownTimer(60000,1000);
        mPresenter.onIndexInfoData();
    }


    @OnClick({R.id.sbtn_next, R.id.tv_btn_code, R.id.tv_btn_pwd, R.id.tv_btn_register, R.id.tv_btn_login_code, R.id.top_left_view })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back here only finishes the screen; there is no sign handling as in LoginActivity.
            case R.id.top_left_view:
                //返回
                this.finish();
                break;
            case R.id.tv_btn_code:
                // The code request needs only a non-empty phone number; type 2 is put in as an
                // Integer.
                if(!TextUtils.isEmpty(etMobile.getText().toString().trim())){
                    HashMap<String,Object> map = new HashMap<>();
                    map.put("mobile",etMobile.getText().toString().trim());
                    map.put("type",2);
                    mPresenter.onMobileData(map);
                }else {
                    MyAnimationError.ErrorAnimation(this,etMobile);
                    RxToast.error("手机号不可为空");
                }
                break;
            // Unlike the other links, this one finishes the current screen after opening
            // LoginActivity.
            case R.id.tv_btn_login_code:
                $startActivityFinish(LoginActivity.class);
                break;
            case R.id.sbtn_next:
                // Validates mobile, then code, and stops at the first empty field with a shake and
                // a toast; the code's format is not checked here.
                if(!TextUtils.isEmpty(etMobile.getText().toString().trim())){
                    if(!TextUtils.isEmpty(etCode.getText().toString().trim())){
                        HashMap<String,Object> map = new HashMap<>();
                        map.put("mobile",etMobile.getText().toString().trim());
                        map.put("code",etCode.getText().toString().trim());
                        mPresenter.onLoginPhoneData(map);
                    }else {
                        MyAnimationError.ErrorAnimation(this,etCode);
                        RxToast.error("请输入验证码");
                    }
                }else {
                    MyAnimationError.ErrorAnimation(this,etMobile);
                    RxToast.error("手机号不可为空");
                }

                break;
            case R.id.tv_btn_pwd:
                $startActivity(ILoginForgetPwdActivity.class);
                break;
            case R.id.tv_btn_register:
                $startActivity(IRregisterActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further onTick calls that would write to tvBtnCode after the activity
        // is gone.
        if(myCountDownTimer!=null){
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Besides the toast, this screen sends the user back to login through LoginHelper, whereas
        // LoginActivity only shows the message.
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onMobileSuccess(MsgBean bean) {
        // The countdown begins only after the server confirms that the code was sent; until then
        // the button stays clickable.
        myCountDownTimer.start();
    }


    @Override
    public Context _getContext() {
        return null;
    }

    @Override
    public void onLoginSuccess(LoginBean bean) {
        // Same storage and navigation rule as LoginActivity: MainActivity opens only when the
        // object save succeeded and LoginHelper reports a non-empty openid and token.
        boolean user_login = SPUtil.saveObjectToShare("user_login",bean);
        SPUtil.saveString("isLogin","1");
        SPUtil.saveString("user_openid",bean.getData().getList().getOpenid());
        SPUtil.saveString("user_token",bean.getData().getList().getToken());
        if(user_login){
            if (!TextUtils.isEmpty(LoginHelper.getOpenid()) && !TextUtils.isEmpty(LoginHelper.getToken())) {
                $startActivityFinish(MainActivity.class);
            }
        }
    }

    @Override
    public void onIndexInfoSuccess(IndexInfoBean bean) {
        // The slogan and logo are shown whether or not caching under user_info succeeds.
        boolean user_info = SPUtil.saveObjectToShare("user_info",bean);
        tv_login.setText(bean.getData().getList().getSlogan());
        GlideUtil.ImageLoad(this,bean.getData().getList().getLogo(),img_logo);
        if(user_info == true)
            LoggerUtils.e("緩存logo以及名稱成功...");
    }


    private class MyCountDownTimer extends CountDownTimer{

        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * l is the milliseconds left, shown in whole seconds by integer division; for example,
         * 45300 / 1000 gives 45 and the text 45秒. Each tick also turns clickable off again.
         */
        @Override
        public void onTick(long l) {
            tvBtnCode.setClickable(false);
            tvBtnCode.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            // Restores the retry label and re-enables the button so that a new code can be
            // requested.
            tvBtnCode.setText("重新获取");
            tvBtnCode.setClickable(true);
        }
    }
}
