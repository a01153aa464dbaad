/*
 * Resets a forgotten login password in two steps. A tap on the code button asks the presenter to
 * send a verification code to the entered mobile number, and on success a sixty-second countdown
 * locks that button. The submit button checks the form field by field and passes the mobile, code
 * and both passwords to the presenter. Its success callback shows the server message and closes
 * the screen. The countdown is created in initView and cancelled in onDestroy.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.utils.MyAnimationError;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.StringUtil;

import java.util.HashMap;

/**
 * 找回登录密码
 */

public class ILoginForgetPwdActivity extends IBaseActivity<ILoginPwdView,ILoginPwdPresenter> implements ILoginPwdView {
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_btn_code)
    TextView tvBtnCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_to)
    EditText etPwdTo;
    /**
     * Sixty seconds in one-second ticks; onMobileSuccess starts it after each accepted code
     * request.
     */
    MyCountDownTimer myCountDownTimer;
    @Override
    protected ILoginPwdPresenter createPresenter() {
        return new ILoginPwdPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("找回登录密码");
        myCountDownTimer = new MyCountDownTimer(60* 1000, 1000);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_forget_pwd;
    }

    @OnClick({R.id.tv_btn_code, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_code:
                // An empty number shakes the field and shows a toast; no request is made.
                if (!TextUtils.isEmpty(etMobile.getText().toString().trim())){
                    HashMap<String, Object> map =new HashMap<>();
                    map.put("mobile",etMobile.getText().toString().trim());
                    map.put("type",3);
                    mPresenter.onMobileData(map);
                }else {
                    MyAnimationError.ErrorAnimation(ILoginForgetPwdActivity.this,etMobile);
                    RxToast.error("手机号不可为空");
                }
                break;
            case R.id.sbtn_next:
                // Checks run in a fixed order and stop at the first failure, each with its own
                // toast: mobile, code, new password, repeat, equality, then StringUtil.isPassword
                // on the repeat. Both entries are equal by that point, so checking one covers
                // both.
                if (!TextUtils.isEmpty(etMobile.getText().toString().trim())){
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim())){
                        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())){
                            if (!TextUtils.isEmpty(etPwdTo.getText().toString().trim())){
                                if ( etPwd.getText().toString().trim().equals(etPwdTo.getText().toString().trim())){
                                    if (StringUtil.isPassword(etPwdTo.getText().toString().trim())){
                                        // All four values are trimmed, so spaces around a password
                                        // are dropped before it is sent.
                                        mPresenter.onFoegetPasswordData(etMobile.getText().toString().trim(),
                                                etCode.getText().toString().trim(),
                                                etPwd.getText().toString().trim(),
                                                etPwdTo.getText().toString().trim());
                                    }else {
                                        MyAnimationError.ErrorAnimation(ILoginForgetPwdActivity.this,etPwdTo);
                                        RxToast.error("请输入8-20位英文数字密码");
                                    }
                                }else {
                                    RxToast.error("两次密码不同");
                                }
                            }else {
                                RxToast.error("请再次输入新密码");
                            }
                        }else {
                            RxToast.error("请输入新密码");
                        }
                    }else {
                        RxToast.error("请输入验证码");
                    }
                }else {
                    RxToast.error("请输入手机号码");
                }
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the button after the screen is gone.
        if (myCountDownTimer!=null){
            myCountDownTimer.cancel();
            myCountDownTimer=null;
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }

    @Override
    public void onMobileSuccess(MsgBean bean) {
        // The countdown starts only after the server accepted the code request, so a failed
        // request leaves the button usable.
        myCountDownTimer.start();
    }

    @Override
    public void onFoegetPasswordSuccess(MessAgeBean bean) {
        RxToast.success(bean.getData().getMessage());
        finish();
    }

    @Override
    public void onUpPasswordSuccess(MessAgeBean bean) {

    }

    /**
     * Drives the code button's label; as an inner class it reaches tvBtnCode directly.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvBtnCode.setClickable(false);
            // Shows whole seconds by integer division, so 45 300 ms left shows "45秒".
            tvBtnCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvBtnCode.setText("重新获取");
            // The button becomes clickable again only when the countdown ends.
            tvBtnCode.setClickable(true);
        }
    }
}
