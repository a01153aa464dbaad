/*
 * Supplies the picture selector's image loading through Glide from one shared instance that holds
 * no fields. Plain and grid loads go straight into an ImageView, folder thumbnails get a fixed
 * size plus rounded corners, and the preview path decodes a bitmap itself so it can pick the
 * target view and drive the loading callback.
 */
package com.cn.lordavo.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.ImageSource;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * Glide image loading for PictureSelector.
 */
public class GlideEngine implements ImageEngine {

    /**
     * Created once when the class loads and returned to every caller.
     */
    private static final GlideEngine INSTANCE = new GlideEngine();

    public static GlideEngine createGlideEngine() {
        return INSTANCE;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Preview of a long image: shown in longImageView when that one is visible. */
    @Override
    public void loadImage(Context context, String url, final ImageView imageView,
                          final SubsamplingScaleImageView longImageView, final OnImageCompleteCallback callback) {
        if (callback != null) {
            // The loading indicator starts before the request and both result paths below hide it;
            // a null callback skips all three calls.
            callback.onShowLoading();
        }
        // asBitmap with a CustomTarget hands the decoded bitmap to this code instead of a fixed
        // view, so the view is chosen on arrival.
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                if (callback != null) {
                    callback.onHideLoading();
                }
                // Visibility is checked when the bitmap arrives, not when the load starts.
                if (longImageView != null && longImageView.getVisibility() == View.VISIBLE) {
                    longImageView.setImage(ImageSource.bitmap(resource));
                } else {
                    imageView.setImageBitmap(resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // On failure only the indicator is hidden; neither view is given an image.
                if (callback != null) {
                    callback.onHideLoading();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // 4 dp in pixels, truncated; e.g. density 3 gives 12 px, applied after cropping the 180 by
        // 180 request.
        int radius = (int) (4 * context.getResources().getDisplayMetrics().density);
        Glide.with(context).asBitmap().load(url).override(180, 180)
                .transform(new CenterCrop(), new RoundedCorners(radius)).into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Requests 200 by 200 pixels and center-crops, with no rounded corners.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
