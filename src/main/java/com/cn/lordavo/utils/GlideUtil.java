/*
 * Thin wrappers that load a URL or a drawable resource into an ImageView through Glide, one
 * variant cropping to fill and rounding the corners; Glide.with(context) ties each load to that
 * context's lifecycle.
 */
package com.cn.lordavo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class GlideUtil {

    public static void ImageLoad(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void ImageLoad(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    /** Loads with rounded corners. */
    public static void ImageFilletLoad(Context context, String url, ImageView imageView) {
        // Converts 6 dp to pixels, e.g. a density of 3.0 gives an 18 px corner radius.
        int radius = (int) (6 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(url).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
