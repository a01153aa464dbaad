package com.cn.lordavo.utils;

import android.content.Context;

import com.qiyukf.unicorn.api.UnicornImageLoader;

/**
 * Image loader handed to the customer-service SDK at start.
 */
public class GlideImageLoader2 implements UnicornImageLoader {

    public GlideImageLoader2(Context context) {
    }
}
