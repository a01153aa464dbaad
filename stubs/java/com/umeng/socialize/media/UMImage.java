// Stand-in for Umeng share's com.umeng.socialize.media.UMImage. Sharing is not rebuilt.
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;

public class UMImage extends BaseMediaObject {
    public UMImage(Context context, String url) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }

    public UMImage(Context context, File file) {
    }

    public UMImage(Context context, int resId) {
    }
}
