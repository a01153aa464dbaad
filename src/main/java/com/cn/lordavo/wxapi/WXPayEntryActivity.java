/*
 * Receives WeChat's callbacks and, for a pay result, posts Constants.PAY_SIGN on the RxBus so the
 * waiting screen can check the order, then closes.
 */
package com.cn.lordavo.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.cn.lordavo.config.Constants;
import com.cn.lordavo.event.RxBus;
import com.cn.lordavo.event.RxBusBean;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat pay result: the waiting screen (Constants.PAY_SIGN 1111-1115) gets RxBusBean(PAY_SIGN, PAY_SIGN)
 * and asks the server (App.User.QueryWechatOrder) whether the order is paid.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // handleIntent returns false for an intent it cannot read as a WeChat callback, and the
        // activity then closes at once.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent matches the callback being handled when the
        // activity is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // The result code is not read, so any pay response sends the event; a PAY_SIGN of 0 posts
        // nothing.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && Constants.PAY_SIGN != 0) {
            RxBus.getDefault().post(new RxBusBean(Constants.PAY_SIGN, Constants.PAY_SIGN));
        }
        finish();
    }
}
