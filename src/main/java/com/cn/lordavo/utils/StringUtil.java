package com.cn.lordavo.utils;

import android.text.TextUtils;

import java.util.List;

public class StringUtil {

    /** 8-20 characters of letters and digits. */
    public static boolean isPassword(String pwd) {
        return pwd != null && pwd.matches("[A-Za-z0-9]{8,20}");
    }

    /** Joins the items with ",". */
    public static String convertListToString(List<String> list) {
        return TextUtils.join(",", list);
    }
}
