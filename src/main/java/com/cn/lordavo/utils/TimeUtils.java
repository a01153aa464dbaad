package com.cn.lordavo.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /** Seconds timestamp as a date, e.g. 2020-05-01. */
    public static String DataStr(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(seconds * 1000));
    }

    /** Seconds timestamp as date and minute, e.g. 2020-05-01 13:05. */
    public static String DataStrM(int seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(seconds * 1000L));
    }

    public static String getTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }
}
