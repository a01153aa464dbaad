/*
 * Holds app-wide constants: a debug flag, backend status codes, payment type strings, the client
 * channel name and cache keys. PAY_SIGN is the only mutable field; it is a static int that stays 0
 * until something assigns it.
 */
package com.cn.lordavo.config;

public class Constants {

    /**
     * 测试模式
     */
    public static final boolean IS_DEBUG = true;
    public static final int HTTP_SUCCESS = 200;
    /**
     * HTTP_SUCCESS is the transport status, while this code and HTTP_AGAIN_LOGIN are values the
     * backend returns.
     */
    public static final int HTTP_SUCCESS_CODE = 1;//后台接口返回状态
    public static final int HTTP_AGAIN_LOGIN = -1;//重新登陆

    /**
     * 支付类型
     */
    public static final String PAY_TYPE_ZFB = "alipay"; //支付宝
    public static final String PAY_TYPE_WX = "wechat"; //微信
    public static final String PAY_TYPE_YL = "credit"; //银联

    public static final String CHANNEL = "android";
    /**
     * 支付类型标记
     */
    public static  int PAY_SIGN;

    /**
     * 全局指数数据缓存
     */
    public static final String CACHE_KEY_CHE_DATA = "key_che_data";
    /**
     * 全局页面数据缓存
     */
    public static final String CACHE_KEY_PAGE_DATA = "key_page_data";
}
