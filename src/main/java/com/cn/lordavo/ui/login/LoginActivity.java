/*
 * Password login screen that checks the phone and password fields locally and hands them to
 * LoginPresenter. On success it stores the login result, openid and token with SPUtil and then
 * opens MainActivity. On start it also requests index info and shows the returned slogan and logo.
 * An optional sign extra decides where back navigation goes: 1 returns to MainActivity, and
 * anything else simply closes the screen.
 */
package com.cn.lordavo.ui.login;

import android.content.Context;
import android.os.Bundle;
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
import com.cn.lordavo.utils.StringUtil;

import java.util.HashMap;

public class LoginActivity extends IBaseActivity<LoginView, LoginPresenter> implements LoginView{

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.ll_code)
    LinearLayout llCode;
    @BindView(R.id.ll_pwd)
    LinearLayout llPwd;
    @BindView(R.id.tv_btn_login_code)
    TextView tv_btn_login_code;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.img_logo)
    ImageView img_logo;
    Bundle bundle;
    /**
     * Read from the launching intent's extras. It stays 0 when there are no extras or no sign key,
     * since Bundle.getInt defaults to 0.
     */
    int sign = 0;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        bundle = this.getIntent().getExtras();
        if(bundle != null){
            sign = bundle.getInt("sign");
        }
        SoftHideKeyBoardUtil.assistActivity(this);
        // Starts in password mode: the password row is shown, the code row is hidden, and the
        // switch button is labelled for code login, which opens LoginPhoneActivity.
        llPwd.setVisibility(View.VISIBLE);
        llCode.setVisibility(View.GONE);
        tv_btn_login_code.setText("验证码登录");
        // onIndexInfoSuccess below applies the slogan and logo once this request returns.
        mPresenter.onIndexInfoData();
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onError(String msg) {
        RxToast.error(msg);
    }

    @Override
    public void onMobileSuccess(MsgBean bean) {

    }

    @Override
    public Context _getContext() {
        return this.getMe();
    }



    @Override
    public void onBackPressed() {
        // With sign 1, the back key opens MainActivity, passes sign 1 on and finishes this screen
        // instead of running the default back behaviour.
        if(sign == 1){
            Bundle bundle = new Bundle();
            bundle.putInt("sign",1);
            $startActivityFinish(MainActivity.class,bundle);
        }else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.sbtn_next, R.id.tv_btn_login_code, R.id.tv_btn_pwd, R.id.tv_btn_register, R.id.top_left_view })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sbtn_next:
                // Checks run in order: mobile not empty, password not empty, then password format.
                // The first failure shakes that field and shows a toast, so each tap produces at
                // most one message, and every value is trimmed before it is checked.
                if(!TextUtils.isEmpty(etMobile.getText().toString().trim())){
                    if(!TextUtils.isEmpty(etPwd.getText().toString().trim())){
                        //密码格式
                        if(StringUtil.isPassword(etPwd.getText().toString().trim())){
                            // Only the trimmed mobile and pwd are sent; the outcome comes back
                            // through onLoginSuccess or onError.
                            HashMap<String,Object> map = new HashMap<>();
                            map.put("mobile",etMobile.getText().toString().trim());
                            map.put("pwd",etPwd.getText().toString().trim());
                            mPresenter.onLoginData(map);
                        }else {
                            MyAnimationError.ErrorAnimation(this,etPwd);
                            RxToast.error("请输入8-20位英文数字密码");
                        }

                    }else {
                        MyAnimationError.ErrorAnimation(this,etPwd);
                        RxToast.error("请输入密码");
                    }
                }else {
                    MyAnimationError.ErrorAnimation(this,etMobile);
                    RxToast.error("手机号不可为空");
                }
                break;
            case R.id.tv_btn_login_code:
                $startActivity(LoginPhoneActivity.class);
                break;
            case R.id.tv_btn_pwd:
                $startActivity(ILoginForgetPwdActivity.class);
                break;
            case R.id.tv_btn_register:
                $startActivity(IRregisterActivity.class);
                break;
            // The top-left button mirrors onBackPressed: with sign 1 it goes to MainActivity,
            // otherwise the screen just finishes.
            case R.id.top_left_view:
                //返回
                if(sign == 1){
                    Bundle bundle = new Bundle();
                    bundle.putInt("sign",1);
                    $startActivityFinish(MainActivity.class,bundle);
                }else {
                    this.finish();
                }
                break;
        }
    }


    @Override
    public void onLoginSuccess(LoginBean bean) {
        // All four saves run regardless of one another; only the result of this object save gates
        // navigation.
        boolean user_login = SPUtil.saveObjectToShare("user_login",bean);
        SPUtil.saveString("isLogin","1");
        SPUtil.saveString("user_openid",bean.getData().getList().getOpenid());
        SPUtil.saveString("user_token",bean.getData().getList().getToken());
        // MainActivity opens only if the object was saved and LoginHelper then reports a non-empty
        // openid and token. Otherwise the screen stays open and shows no message.
        if(user_login){
            if (!TextUtils.isEmpty(LoginHelper.getOpenid()) && !TextUtils.isEmpty(LoginHelper.getToken())) {
                $startActivityFinish(MainActivity.class);
            }
        }
    }

    @Override
    public void onIndexInfoSuccess(IndexInfoBean bean) {
        // The slogan and logo are shown even if caching under user_info fails; only the log line
        // depends on the save result.
        boolean user_info = SPUtil.saveObjectToShare("user_info",bean);
        tv_login.setText(bean.getData().getList().getSlogan());
        GlideUtil.ImageLoad(this,bean.getData().getList().getLogo(),img_logo);
        if(user_info == true)
            LoggerUtils.e("緩存logo以及名稱成功...");
    }



}
