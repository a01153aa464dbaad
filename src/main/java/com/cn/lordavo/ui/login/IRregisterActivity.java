/*
 * Runs the sign-up screen: it checks the form fields, asks the presenter for an SMS code or a
 * registration, and reacts to the results. onViewClicked routes every bound tap by view id. The
 * code button sends the phone number, and the submit button sends phone, code, password and
 * invitation code only after each check passes in order. A successful code request starts a
 * 60-second countdown that locks the code button, and a successful registration shows the server's
 * message and closes the screen.
 */
package com.cn.lordavo.ui.login;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.utils.GlideUtil;
import com.cn.lordavo.utils.MyAnimationError;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SoftHideKeyBoardUtil;
import com.cn.lordavo.utils.StringUtil;

import java.util.HashMap;

public class IRregisterActivity extends IBaseActivity<IRregisterView, IRregisterPresenter> implements IRregisterView {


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
    @BindView(R.id.et_invitation_code)
    EditText etInvitationCode;
    @BindView(R.id.img_check)
    ImageView imgCheck;
    MyCountDownTimer myCountDownTimer;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    /**
     * Agreement checkbox state: -1 unchecked, 1 checked; toggled by ll_btn_check and required to
     * be 1 before submit.
     */
    int check = -1;

    @Override
    protected IRregisterPresenter createPresenter() {
        return new IRregisterPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        SoftHideKeyBoardUtil.assistActivity(this);
        // Slogan and logo are filled only when cached index data is present; otherwise the views
        // are left as they are.
        if (LoginHelper.getIndexInfoData() != null) {
            tv_login.setText(LoginHelper.getIndexInfoData().getData().getList().getSlogan());
            GlideUtil.ImageLoad(this, LoginHelper.getIndexInfoData().getData().getList().getLogo(), img_logo);
        }
        // 60000 ms in total with a 1000 ms tick gives about one tick per second for a minute; the
        // timer only starts once a code request succeeds.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
    }


    @OnClick({R.id.top_left_view, R.id.tv_btn_code, R.id.sbtn_next, R.id.ll_btn_check, R.id.tv_btn_agr, R.id.tv_btn_privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_code:
                // The trimmed phone number only has to be non-empty; no format check is made here,
                // and type 1 is sent along with it.
                if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("mobile", etMobile.getText().toString().trim());
                    map.put("type", 1);
                    mPresenter.onMobileData(map);
                } else {
                    MyAnimationError.ErrorAnimation(this, etMobile);
                    RxToast.error("手机号不可为空");
                }
                break;
            case R.id.top_left_view:
                hideKeyboard(etCode);
                finish();
                break;
            case R.id.sbtn_next:
                // Checks run in a fixed order and stop at the first failure: phone, password,
                // code, matching confirmation, agreement, then password format via
                // StringUtil.isPassword. The request is sent only when all of them pass, and it
                // includes the invitation code even when that is empty.
                if (!TextUtils.isEmpty(etMobile.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etCode.getText().toString().trim())) {
                            // Compares the trimmed password with the trimmed confirmation, so
                            // surrounding spaces are ignored.
                            if (etPwd.getText().toString().trim().equals(etPwdTo.getText().toString().trim())) {
                                if (check == 1) {
                                    if (StringUtil.isPassword(etPwd.getText().toString().trim())) {
                                        HashMap<String, Object> map = new HashMap<>();
                                        map.put("mobile", etMobile.getText().toString().trim());
                                        map.put("code", etCode.getText().toString().trim());
                                        map.put("pwd", etPwd.getText().toString().trim());
                                        map.put("recommend_code", etInvitationCode.getText().toString().trim());
                                        mPresenter.onRegisterData(map);
                                    } else {
                                        MyAnimationError.ErrorAnimation(this, etPwd);
                                        RxToast.error("请输入8-20位英文数字密码");
                                    }
                                } else {
                                    RxToast.error("请同意注册协议以及隐私协议");
                                }
                            } else {
                                RxToast.error("两次密码不同");
                            }
                        } else {
                            MyAnimationError.ErrorAnimation(this, etCode);
                            RxToast.error("请输入手机验证码");
                        }
                    } else {
                        MyAnimationError.ErrorAnimation(this, etPwd);
                        RxToast.error("请输入登录密码");
                    }
                } else {
                    MyAnimationError.ErrorAnimation(this, etMobile);
                    RxToast.error("手机号不可为空");
                }
                break;
            case R.id.ll_btn_check:
                // Flips between the only two states used, updating the checkbox image to match.
                if (check == -1) {
                    imgCheck.setBackgroundResource(R.drawable.check_true);
                    check = 1;
                } else {
                    imgCheck.setBackgroundResource(R.drawable.check_false);
                    check = -1;
                }
                break;
            case R.id.tv_btn_agr:
                // Both agreement buttons open IAgreementActivity and differ only in the sign
                // extra: 1 here, 2 for the privacy button below.
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 1);
                $startActivity(IAgreementActivity.class, bundle);
                break;
            case R.id.tv_btn_privacy:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("sign", 2);
                $startActivity(IAgreementActivity.class, bundle2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching tvBtnCode after the screen is gone.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
    }

    /**
     * On this screen a re-login message is only shown; the screen stays open.
     */
    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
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
    public void onMobileSuccess(MsgBean msgBean) {
        // The countdown starts only after the server accepts the code request, so a failed request
        // leaves the button usable.
        myCountDownTimer.start();
    }

    @Override
    public void onRegisterSuccess(MsgBean msgBean) {
        RxToast.success(msgBean.getData().getMessage());
        finish();
    }

    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable while ticking, and the label shows whole seconds left;
            // for example, 59999 ms gives 59.
            tvBtnCode.setClickable(false);
            tvBtnCode.setText(millisUntilFinished / 1000 + "秒");
        }


        @Override
        public void onFinish() {
            // At the end the label changes and the button becomes clickable again for a new
            // request.
            tvBtnCode.setText("重新获取");
            tvBtnCode.setClickable(true);
        }
    }
}
