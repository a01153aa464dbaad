/*
 * Real-name verification screen. The next button checks that the name and the ID number are both
 * non-blank, then asks IRealNameCertificatePresenter to verify them. On success the activity posts
 * an RxBus event, shows the server's message and closes. A session failure shows the message and
 * sends the user back to log in.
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
import com.cn.lordavo.utils.RxToast;

/**
 * 实名认证
 */
public class IRealNameCertificateActivity extends IBaseActivity<IRealNameCertificateView, IRealNameCertificatePresenter> implements IRealNameCertificateView {

    /**
     * Filled by IRealNameCertificateActivity_ViewBinding when the layout is bound.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id)
    EditText etId;
    @Override
    protected IRealNameCertificatePresenter createPresenter() {
        return new IRealNameCertificatePresenter();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_real_name;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        setTitleBar("实名认证");
    }

    /**
     * The name is checked first, so when both fields are empty only the name prompt shows.
     * Trimming makes whitespace-only input count as empty. The ID is passed before the name,
     * matching the parameter order of onRealIDData.
     */
    @OnClick(R.id.sbtn_next)
    public void onViewClicked() {
        if (!TextUtils.isEmpty(etName.getText().toString().trim())){
            if (!TextUtils.isEmpty(etId.getText().toString().trim())){
                mPresenter.onRealIDData(etId.getText().toString().trim(),etName.getText().toString().trim());
            }else {
                RxToast.error("请输入您的身份证");
            }
        }else {
            RxToast.error("请输入您的姓名");
        }
    }

    @Override
    public void onReLoggedIn(String msg) {
        RxToast.error(msg);
        // The message is shown first, because the next call leaves this screen for the login flow.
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
    public void onRealIDSuccess(MessAgeBean mAgeBean) {
        // The event is posted before finish(), so subscribers on the default bus get it while this
        // screen is still open.
        RxBus.getDefault().post(new RxBusBean(5552,5552));
        RxToast.success(mAgeBean.getData().getMessage());
        finish();
    }
}
