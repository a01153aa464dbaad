/*
 * Recovers a payment password by phone. The user first asks for a verification code, and once the
 * server accepts that request the code button is locked for 60 seconds. The user then submits the
 * mobile number, the code and the new password twice. Both requests go through IPayPwdPresenter
 * and come back through the IPayPwdView callbacks, and a successful reset shows the server message
 * and closes the screen. The countdown timer is shared state: initView creates it, only
 * onMobileSuccess starts it, and onDestroy cancels it.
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

import java.util.HashMap;

/**
 * des:忘记支付密码
 */

public class IPayPwdForgetActivity extends IBaseActivity<IPayPwdView, IPayPwdPresenter> implements IPayPwdView {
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
     * Drives both the label and the clickability of tvBtnCode. It is null after onDestroy.
     */
    MyCountDownTimer myCountDownTimer;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_forget_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("找回支付密码");
        // Runs 60000 ms with a tick every 1000 ms, so the button counts down about once per second
        // for a minute.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }

    @Override
    protected IPayPwdPresenter createPresenter() {
        return new IPayPwdPresenter();
    }

    @OnClick({R.id.tv_btn_code, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_code:
                // Only the trimmed mobile is checked, and only for emptiness. The map must hold
                // both "mobile" and "type", because the presenter calls toString on each value.
                if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    HashMap<String, Object> hashMap=new HashMap<>();
                    hashMap.put("mobile",etMobile.getText().toString().trim());
                    // The presenter sends this value to the server as the string "4".
                    hashMap.put("type",4);
                    mPresenter.onMobileData(hashMap);
                } else {
                    MyAnimationError.ErrorAnimation(this, etMobile);
                    RxToast.error("手机号不可为空");
                }
                break;
            case R.id.sbtn_next:
                // Validation stops at the first failing rule: mobile, code, new password and
                // repeat must each be non-empty, then the two passwords must be equal, then the
                // trimmed length must be exactly 6.
                if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                            if (!TextUtils.isEmpty(etPwdTo.getText().toString().trim())) {
                                if (etPwd.getText().toString().trim().equals(etPwdTo.getText().toString().trim())) {
                                    if (etPwd.getText().toString().trim().length() == 6) {
                                        mPresenter.onFoegetPasswordData(etMobile.getText().toString().trim(),etCode.getText().toString().trim(),etPwd.getText().toString().trim(),etPwdTo.getText().toString().trim());
                                    } else {
                                        RxToast.error("请输入6位数字支付密码");
                                    }
                                } else {
                                    RxToast.error("两次支付密码不同");
                                }
                            } else {
                                RxToast.error("请再次输入新支付密码");
                            }
                        } else {
                            RxToast.error("请输入新支付密码");
                        }
                    } else {
                        RxToast.error("请输入验证码");
                    }
                } else {
                    RxToast.error("请输入手机号码");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks, so no timer callback touches tvBtnCode after the screen
        // is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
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

    /**
     * The reset reply arrives here too. Unlike the set screen, this screen posts no bus event
     * before closing.
     */
    @Override
    public void onSetPasswordSuccess(MessAgeBean success) {
      RxToast.success(success.getData().getMessage());
        finish();
    }

    @Override
    public void onMobileSuccess(MsgBean success) {
        // The lockout starts only after the server returns status 1, so a failed send leaves the
        // button usable.
        myCountDownTimer.start();
    }

    private class MyCountDownTimer extends CountDownTimer {


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Integer division drops the fraction, so 45500 ms remaining shows "45秒". Each tick also
         * keeps the button unclickable.
         */
        @Override
        public void onTick(long millisUntilFinished) {
            tvBtnCode.setClickable(false);
            tvBtnCode.setText(millisUntilFinished / 1000 + "秒");
        }

        /**
         * Restores the retry label and re-enables the button so that another code can be
         * requested.
         */
        @Override
        public void onFinish() {
            tvBtnCode.setText("重新获取");
            tvBtnCode.setClickable(true);
        }
    }
}
