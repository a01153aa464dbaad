/*
 * Settings screen that routes taps on its rows to other screens, confirms logout and account
 * cancellation through dialogs, and shows the verification state. The auth and pay-password flags
 * start from the launching intent and are later updated by RxBus events. Because of those updates,
 * the same screen can pick the right pay-password page without reloading. Cancellation goes
 * through ISetPresenter, which answers through the ISetView callbacks, while logout is handled
 * entirely here.
 */
package com.cn.lordavo.ui.me.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cn.lordavo.R;
import com.cn.lordavo.base.IBaseActivity;
import com.cn.lordavo.base.MyApplication;
import com.cn.lordavo.callback.SchedulerTransformer;
import com.cn.lordavo.config.LoginHelper;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.cn.lordavo.ui.bean.MessAgeBean;
import com.cn.lordavo.ui.login.IAgreementActivity;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.utils.RxToast;
import com.cn.lordavo.utils.SPUtil;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.db.CacheManager;
import com.orhanobut.logger.Logger;

import rx.functions.Action1;

public class ISetActivity extends IBaseActivity<ISetView, ISetPresenter> implements ISetView {
    @BindView(R.id.tv_start_str)
    TextView tvStartStr;

    /**
     * Extras of the launching intent, read once in initView; Bundle.getInt returns 0 for a missing
     * key, which counts as not set.
     */
    Bundle bundle;
    /**
     * 1 once a pay password exists. Any other value sends the pay-password row to the first-time
     * setup screen.
     */
    int isSetPay;
    /**
     * 1 when the user is verified; only that value changes the status label.
     */
    int isAuth;

    @Override
    protected ISetPresenter createPresenter() {
        return new ISetPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("设置");

        bundle = getIntent().getExtras();
        isSetPay = bundle.getInt("isSetPay");
        isAuth = bundle.getInt("isAuth");

        if (isAuth == 1) {
            tvStartStr.setText("已认证");
        }
        //RxBus方式监听认证和支付密码设置结果
        rxBusSubscription = RxBus.getDefault().toObservable(RxBusBean.class)
                .compose(new SchedulerTransformer<RxBusBean>())
                .subscribe(new Action1<RxBusBean>() {
                    @Override
                    public void call(RxBusBean rxBusBean) {
                        // An event whose id and sign are both 5552 sets the flag and the label
                        // together, so the label and the certificate row's behaviour stay in step.
                        if (rxBusBean.getId() == 5552 && rxBusBean.getSign() == 5552) {
                            isAuth = 1;
                            tvStartStr.setText("已认证");
                        }
                        // Id and sign both 5553 only flip isSetPay; nothing visible changes, but
                        // the next pay-password tap opens IPayPwdUpActivity instead of
                        // IPayPwdActivity.
                        if (rxBusBean.getId() == 5553 && rxBusBean.getSign() == 5553) {
                            isSetPay = 1;
                        }
                    }
                });

    }

    /**
     * One handler for every row bound in ISetActivity_ViewBinding; a new row needs its id in this
     * annotation and a matching case below, or its clicks are never routed here.
     */
    @OnClick({R.id.ll_btn_yh, R.id.ll_btn_ys, R.id.ll_btn_cancellation, R.id.ll_btn_user_info, R.id.ll_btn_user_certificate, R.id.ll_btn_user_address, R.id.ll_btn_user_login_pwd, R.id.ll_btn_user_pay_pwd
            , R.id.ll_btn_about, R.id.sbtn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both agreement rows open IAgreementActivity and differ only in the sign extra: 3
            // here and 2 below.
            case R.id.ll_btn_yh:
                Bundle bundle = new Bundle();
                bundle.putInt("sign", 3);
                $startActivity(IAgreementActivity.class, bundle);
                break;
            case R.id.ll_btn_ys:
                Bundle bundle1 = new Bundle();
                bundle1.putInt("sign", 2);
                $startActivity(IAgreementActivity.class, bundle1);
                break;
            case R.id.ll_btn_cancellation:
                // The cancellation request is sent only after the user confirms; the negative
                // button's listener is empty, so dismissing leaves the account untouched.
                SelectDialog.show(getMe(), "提示", "注销账号之后将清除账号有关记录切不可找回账号", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        mPresenter.ononCancellData();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });
                break;
            case R.id.ll_btn_user_info:
                $startActivity(IMeUserInfoActivity.class);
                break;
            case R.id.ll_btn_user_certificate:
                if (isAuth == 1) {
                } else {
                    $startActivity(IRealNameCertificateActivity.class);
                }
                break;
            case R.id.ll_btn_user_address:
                $startActivity(IAddressListActivity.class);
                break;
            case R.id.ll_btn_user_login_pwd:
                $startActivity(ILoginPwdActivity.class);
                break;
            case R.id.ll_btn_user_pay_pwd:
                if (isSetPay == 1) {
                    $startActivity(IPayPwdUpActivity.class);
                } else {
                    $startActivity(IPayPwdActivity.class);
                }
                break;
            case R.id.ll_btn_about:
                $startActivity(IAboutUsActivity.class);
                break;
            case R.id.sbtn_next:
                // Logout clears stored preferences and the OkGo cache, then opens LoginActivity
                // with sign 1 while finishing this screen. It then pops every other activity
                // except LoginActivity. onCancellSuccess repeats the same sequence.
                SelectDialog.show(getMe(), "提示", "确定要退出吗？", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        SPUtil.clear();
                        //清空缓存
                        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
                        Bundle bundle = new Bundle();
                        bundle.putInt("sign", 1);
                        $startActivityFinish(LoginActivity.class, bundle);

                        //关闭所有的Activity
                        MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(LoginActivity.class);
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                });


                break;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_set;
    }

    @Override
    public void onReLoggedIn(String msg) {
        // Shows the server message before LoginHelper sends the user back to log in.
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
    public void onCancellSuccess(MessAgeBean data) {
        // Reached only when the presenter saw ret 200 and status 1; the server message is shown,
        // then local session data is wiped exactly as on logout.
        RxToast.success(data.getData().getMessage());
        SPUtil.clear();
        //清空缓存
        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
        Bundle bundle = new Bundle();
        bundle.putInt("sign", 1);
        $startActivityFinish(LoginActivity.class, bundle);

        //关闭所有的Activity
        MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(LoginActivity.class);


    }
}
