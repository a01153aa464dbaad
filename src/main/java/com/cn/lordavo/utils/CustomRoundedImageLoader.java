/*
 * Crops each banner image to fill its view before rounding the corners, so the rounding applies to
 * the visible area.
 */
package com.cn.lordavo.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.youth.banner.loader.ImageLoader;

/**
 * Banner pages loaded with Glide, with rounded corners.
 */
public class CustomRoundedImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // 8 dp converted to pixels and truncated; e.g. density 2.75 gives 22 px.
        int radius = (int) (8 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).load(path).transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }
}
