/*
 * Changes an existing payment password. The user enters the old password and the new one twice,
 * onViewClicked checks them, and IPayPwdPresenter submits the change. The reply comes back through
 * the IPayPwdView callbacks. A separate link hands off to IPayPwdForgetActivity for resetting by
 * phone.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.login.bean.MsgBean;
import com.cn.lordavo.utils.RxToast;

/**
 * des:修改支付密码
 */
public class IPayPwdUpActivity extends IBaseActivity<IPayPwdView, IPayPwdPresenter> implements IPayPwdView {
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_to)
    EditText etPwdTo;
    /**
     * Holds the repeat of the new password; etPwdTo holds the new password and etPwd the old one.
     */
    @BindView(R.id.et_pwd_to_)
    EditText etPwdTo_;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_pwd_up;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("修改支付密码");
    }

    @Override
    protected IPayPwdPresenter createPresenter() {
        return new IPayPwdPresenter();
    }

    @OnClick({R.id.tv_btn_pwd, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_btn_pwd:
                // Leaves this screen through $startActivityFinish and opens the reset-by-phone
                // flow.
                $startActivityFinish(IPayPwdForgetActivity.class);
                break;
            case R.id.sbtn_next:
                if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etPwdTo.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etPwdTo_.getText().toString().trim())) {
                            // Unlike the other screens, the length rule runs before the equality
                            // check and covers the old and new passwords. The repeat needs no
                            // length check of its own, because it must then equal the new
                            // password. For example, old "123456", new "654321" and repeat "65432"
                            // pass this rule and fail the equality check.
                            if (etPwd.getText().toString().trim().length() == 6 && etPwdTo.getText().toString().trim().length() == 6) {
                                if (etPwdTo.getText().toString().trim().equals(etPwdTo_.getText().toString().trim())) {
                                    mPresenter.onSetPasswordUpData(etPwd.getText().toString().trim(), etPwdTo.getText().toString().trim(), etPwdTo_.getText().toString().trim());
                                } else {
                                    RxToast.error("俩次支付密码不同");
                                }
                            } else {
                                RxToast.error("请输入6位数字支付密码");
                            }
                        } else {
                            RxToast.error("请再次输入支付新密码");
                        }
                    } else {
                        RxToast.error("请输入新支付密码");
                    }
                } else {
                    RxToast.error("请输入旧支付密码");
                }
                break;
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
     * Hides the keyboard of the last field before closing. No RxBus event is posted here.
     */
    @Override
    public void onSetPasswordSuccess(MessAgeBean success) {
        RxToast.success(success.getData().getMessage());
        hideKeyboard(etPwdTo_);
        finish();
    }

    /**
     * This screen never requests a verification code, so the callback is left empty.
     */
    @Override
    public void onMobileSuccess(MsgBean success) {

    }
}
