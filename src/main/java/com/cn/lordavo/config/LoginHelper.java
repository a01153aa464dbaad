/*
 * Reads the logged-in user's session data from SPUtil storage under the key constants below. It
 * ends a session by clearing that storage and OkGo's cache, then opening LoginActivity and closing
 * the other activities the application tracks.
 */
package com.cn.lordavo.config;

import android.content.Context;
import android.content.Intent;

import com.cn.lordavo.base.MyApplication;
import com.cn.lordavo.ui.bean.IndexInfoBean;
import com.cn.lordavo.ui.login.LoginActivity;
import com.cn.lordavo.ui.login.bean.LoginBean;
import com.cn.lordavo.utils.SPUtil;
import com.lzy.okgo.db.CacheManager;
import com.orhanobut.logger.Logger;

public class LoginHelper {
    public static final String USER_LOGIN = "user_login";
    public static final String USER_INFO = "user_info";
    public static final String USER_STR_OPENID = "user_openid";
    public static final String USER_STR_TOKEN = "user_token";

    public static final String ISLOGIN = "isLogin";//是否登录 1是
    public static final String IS_APP = "is_App";
    //开发模式
    public static final String IS_DEBUG = "is_debug";//测试环境开关

    /**
     * 获取登录信息
     */
    public static LoginBean getLonginData() {
        // The stored object is cast without a check, so an object of another type saved under
        // USER_LOGIN throws ClassCastException here; a stored null is returned as null.
        return (LoginBean) SPUtil.getObjectFromShare(USER_LOGIN);
    }

    /**
     * 获取首页信息
     */
    public static IndexInfoBean getIndexInfoData() {
        return (IndexInfoBean) SPUtil.getObjectFromShare(USER_INFO);
    }


    public static String getOpenid() {
        return SPUtil.getString(USER_STR_OPENID);
    }

    /**
     * token
     */
    public static String getToken() {
        return SPUtil.getString(USER_STR_TOKEN);
    }

    /**
     * 是否登录
     *
     * @return true 是 false 否
     */
    public static boolean isLogin() {
        // Only the exact string "1" counts as logged in; null, an empty string or any other value
        // such as "0" returns false.
        String string = SPUtil.getString(ISLOGIN);
        if (string == null) {
            return false;
        }
        return string.equals("1");
    }

    /**
     * 跳转到登陆界面
     */
    public static void againGoToLoginActivity(Context context) {
        // Stored session values are cleared and the OkGo cache is emptied before the login screen
        // starts, so nothing from the old session is read there; the cache clear result is only
        // logged.
        SPUtil.clear();
        Logger.e("清除OKgo缓存~" + CacheManager.getInstance().clear());
        Intent intent = new Intent(context, LoginActivity.class);
        // LoginActivity is started first, and only then are the other activities closed, so the
        // activity stack never becomes empty.
        context.startActivity(intent);
        //关闭所有Activity;除开登录
        MyApplication.getInstance().getActivityManager().popAllActivityExceptOne(LoginActivity.class);
    }
}
