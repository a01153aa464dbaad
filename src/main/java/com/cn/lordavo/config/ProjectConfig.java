/*
 * Picks the backend base URL and builds image folder paths under the public DCIM directory. The
 * test URL is used only when both the DEBUG field and the stored IS_DEBUG switch are true.
 */
package com.cn.lordavo.config;

import android.os.Environment;

import com.cn.lordavo.utils.SPUtil;

import java.io.File;

public class ProjectConfig {

    /**
     * 测试与发布模式切换
     */
    public static boolean DEBUG = false;

    public static final String DEBUG_BASE_URL_BUSINESS = "http://test.app.example:90/api/public";//测试接口地址

    public static final String RELEASE_BASE_URL_BUSINESS = "https://api.app.example/api/public";//后台地址

    public static String getBaseUrl() {
        if (getIs()) {
            return DEBUG_BASE_URL_BUSINESS;
        }
        return RELEASE_BASE_URL_BUSINESS;
    }
    /**
     * Because of the short-circuiting &&, storage is read only when DEBUG is true; with DEBUG
     * false as declared, this returns false and getBaseUrl gives the release address.
     */
    public static boolean getIs() {
       return DEBUG && SPUtil.getBoolean(LoginHelper.IS_DEBUG);

    }

    /**
     * 应用路径
     */
    public final static String APP_PATH = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).getAbsolutePath() + File.separator + "Automobile";
    /**
     * 应用文件夹列表
     */

    public final static String DIR_IMAGE = APP_PATH + File.separator + "image/";

    /**
     * Like DIR_IMAGE, this path is built once when the class loads, from APP_PATH plus a trailing
     * slash.
     */
    public final static String DIR_IMAGES = APP_PATH + File.separator + "images/";

}
