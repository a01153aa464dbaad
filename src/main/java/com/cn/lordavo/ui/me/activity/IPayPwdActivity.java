/*
 * Screen for setting a first payment password. The user types the password twice, onViewClicked
 * checks the pair on the device, and only then asks IPayPwdPresenter to send it. The presenter
 * answers through the IPayPwdView callbacks below, and a success notifies RxBus subscribers and
 * closes the screen.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.utils.RxToast;

/**
 * des:设置支付密码
 */
public class IPayPwdActivity extends IBaseActivity<IPayPwdView, IPayPwdPresenter> implements IPayPwdView {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_to)
    EditText etPwdTo;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("设置支付密码");
    }

    @Override
    protected IPayPwdPresenter createPresenter() {
        return new IPayPwdPresenter();
    }

    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        // Checks run in this order and stop at the first failure, each with its own toast: first
        // field non-empty, second non-empty, both equal after trimming, then a trimmed length of
        // exactly 6. For example "123456" and " 123456 " pass, while "12345" typed twice reaches
        // the length toast.
        if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
            if (!TextUtils.isEmpty(etPwdTo.getText().toString().trim())) {
                if (etPwd.getText().toString().trim().equals(etPwdTo.getText().toString().trim())) {
                    if (etPwd.getText().toString().trim().length() == 6) {
                        mPresenter.onSetPasswordData(etPwd.getText().toString().trim(), etPwdTo.getText().toString().trim());
                    } else {
                        RxToast.error("请输入6位数字支付密码");
                    }
                } else {
                    RxToast.error("俩次支付密码不同");
                }
            } else {
                RxToast.error("请再次输入支付密码");
            }
        } else {
            RxToast.error("请输入6位数字密码");
        }
    }

    /**
     * Called when the server answers with status -1. It shows the message and sends the user back
     * to login through LoginHelper.
     */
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
    public void onSetPasswordSuccess(MessAgeBean success) {
        RxToast.success(success.getData().getMessage());
        // Posts an RxBusBean with 5553 in both fields so that subscribers on the default bus hear
        // of the change. It is sent before finish(), while this screen is still alive.
        RxBus.getDefault().post(new RxBusBean(5553, 5553));
        hideKeyboard(etPwd);
        finish();
    }

    /**
     * This screen never requests a verification code, so the callback has nothing to do.
     */
    @Override
    public void onMobileSuccess(MsgBean success) {

    }
}
