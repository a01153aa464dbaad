/*
 * Runs the change-login-password screen. The next button checks the old password, the new password
 * and the repeated new password, then passes them to ILoginPwdPresenter.onUpPasswordData. The
 * presenter answers through the ILoginPwdView callbacks this class implements. On success the
 * server's message is toasted and the screen closes. A re-login status toasts and sends the user
 * back to the login flow, and other failures are only toasted. A second button switches to
 * ILoginForgetPwdActivity.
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
import com.cn.lordavo.utils.MyAnimationError;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.StringUtil;

public class ILoginPwdActivity extends IBaseActivity<ILoginPwdView, ILoginPwdPresenter> implements ILoginPwdView {

    /**
     * Old password; etPwdTo holds the new password and etPwdTo_ its repetition. All three are
     * filled in by ILoginPwdActivity_ViewBinding.
     */
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_to)
    EditText etPwdTo;
    @BindView(R.id.et_pwd_to_)
    EditText etPwdTo_;


    /**
     * Supplies the ILoginPwdPresenter that onViewClicked reaches through mPresenter.
     */
    @Override
    protected ILoginPwdPresenter createPresenter() {
        return new ILoginPwdPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login_pwd;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("修改登录密码");
    }

    /**
     * Checks run in a fixed order and the first failure toasts and stops, so at most one message
     * appears and no request is sent. Every value is trimmed first, so " abc12345 " and "abc12345"
     * count as equal. Example: old filled, new "abc12345", repeat "abc12346" gives the mismatch
     * toast.
     */
    @OnClick({R.id.sbtn_next, R.id.tv_btn_pwd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_next:
                if (!TextUtils.isEmpty(etPwd.getText().toString().trim())) {
                    if (!TextUtils.isEmpty(etPwdTo.getText().toString().trim())) {
                        if (!TextUtils.isEmpty(etPwdTo_.getText().toString().trim())) {
                            if (etPwdTo.getText().toString().trim().equals(etPwdTo_.getText().toString().trim())) {
                                // The format rule is tested only on the repeat field. By this
                                // point it equals the new password, so one check covers both.
                                if (StringUtil.isPassword(etPwdTo_.getText().toString().trim())) {
                                    // The repeated value is sent as well, as the third argument.
                                    mPresenter.onUpPasswordData(etPwd.getText().toString().trim(), etPwdTo.getText().toString().trim(), etPwdTo_.getText().toString().trim());
                                } else {
                                    MyAnimationError.ErrorAnimation(this, etPwdTo_);
                                    RxToast.error("请输入8-20位英文数字密码");
                                }
                            } else {
                                RxToast.error("俩次密码不同");
                            }
                        } else {
                            RxToast.error("请再次输入新密码");
                        }
                    } else {
                        RxToast.error("请输入新密码");
                    }
                } else {
                    RxToast.error("请输入旧密码");
                }
                break;

            case R.id.tv_btn_pwd:
                // Leaves this form for the forgot-password screen without checking any field.
                $startActivityFinish(ILoginForgetPwdActivity.class);
                break;
        }
    }

    /**
     * This screen only asks for a password change, so the verification-code and forgot-password
     * callbacks do nothing here.
     */
    @Override
    public void onMobileSuccess(MsgBean bean) {
        //手机验证码接口回调
    }

    @Override
    public void onUpPasswordSuccess(MessAgeBean bean) {
        // The presenter calls this only when data status is 1, so getData() is read without a null
        // check.
        RxToast.success(bean.getData().getMessage());
        finish();
    }

    @Override
    public void onFoegetPasswordSuccess(MessAgeBean bean) {

    }

    /**
     * Reached when the server reports status -1 for this request.
     */
    @Override
    public void onReLoggedIn(String message) {
        RxToast.error(message);
        LoginHelper.againGoToLoginActivity(getMe());
    }

    @Override
    public void onError(String message) {
        RxToast.error(message);
    }

    @Override
    public Context _getContext() {
        return getMe();
    }
}
