/*
 * Wraps the Umeng share SDK's ShareAction to send images, web links, text or a mini-program card
 * to WeChat friends, WeChat Moments, QQ, Qzone or Weibo. Each method builds the media, picks a
 * SHARE_MEDIA platform, attaches the one shared listener and calls share(). The listener shows a
 * toast for success, failure or cancel and resets the static activity field, so the last Activity
 * stored there stays referenced until one of those three callbacks runs.
 */
package com.cn.lordavo.config;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.cn.lordavo.R;
import com.cn.lordavo.base.MyApplication;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import java.io.File;

/**
 * 分享封装
 */

public class ShareUtil {
    /**
     * Only the URL, text and mini-program methods set this field; it holds the Activity passed to
     * them until the share reports its result.
     */
    public static Activity activity;
    /**
     * One listener instance serves every share method. onStart does nothing, and each of the three
     * ending callbacks clears activity before it shows a toast on the application context, so the
     * toast does not depend on the sharing Activity still being alive.
     */
    public static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // Nulling the field drops this class's reference to the Activity once the share
            // reports back.
            activity = null;
            Toast.makeText(MyApplication.getContext(), "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // Failure and cancel do the same cleanup as success; only the toast text differs.
            activity = null;
            Toast.makeText(MyApplication.getContext(), "分享失败咯", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            activity = null;
            Toast.makeText(MyApplication.getContext(), "分享取消咯", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * 分享微信本地图片文件(file路径)
     *
     * @param filepath 分享的本地图片文件的路径
     */
    public static void shareWXImage(Activity activity, String filepath) {
        // The same path builds both the shared image and its thumbnail, so the thumbnail is a
        // second UMImage of the full file.
        UMImage image = new UMImage(activity, filepath);//本地文件

        image.setThumb(new UMImage(activity, filepath));  //设置缩略图
        // WEIXIN targets a WeChat chat, not Moments; unlike the URL and text methods, this does
        // not store activity, though the listener still clears it on result.
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)//分到微信好友
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享微信本地图片文件(bitmap形式)
     *
     * @param bitmap   分享的bitmap对象
     */
    public static void shareWXImage(Activity activity, Bitmap bitmap) {
        // Same flow as the path overload, but the one Bitmap supplies both the image and its
        // thumbnail.
        UMImage image = new UMImage(activity, bitmap);//bitmap文件
        image.setThumb(new UMImage(activity, bitmap));  //设置缩略图
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .share();
    }
    /**
     * 分享微信朋友圈本地图片（path 路径）
     */
    public static void shareWXImageMany(Activity activity, String path) {
        UMImage umImage = new UMImage(activity, path);
        umImage.setThumb(new UMImage(activity, path));
        // WEIXIN_CIRCLE is passed through toSnsPlatform().mPlatform, which yields the SHARE_MEDIA
        // value setPlatform takes; the QQ and Weibo methods pass their constants directly.
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享微信朋友圈本地图片（File 形式）
     */
    public static void shareWXImageMany(Activity activity, File file) {
        // The File overload is the same as the path one; both UMImage constructors get the same
        // File.
        UMImage umImage = new UMImage(activity, file);
        umImage.setThumb(new UMImage(activity, file));
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                .setCallback(shareListener)//回调监听器
                .share();
    }
    /**
     * 分享微信朋友圈本地图片（bitmap大图形式）
     */
    public static void shareWXImageMany(Activity activity, Bitmap bitmap) {
        // Bitmap overload of the Moments image share; the bitmap again doubles as its own
        // thumbnail.
        UMImage umImage = new UMImage(activity, bitmap);
        umImage.setThumb(new UMImage(activity, bitmap));
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享QQ本地图片文件(file路径)
     *
     * @param filepath 分享的本地图片文件的路径
     */
    public static void shareQQImage(Activity activity, String filepath) {
        UMImage image = new UMImage(activity, filepath);//本地文件

        image.setThumb(new UMImage(activity, filepath));  //设置缩略图
        // Same as shareWXImage with a path, but sent to a QQ friend.
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.QQ)//分到QQ好友
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享QQ本地图片文件(bitmap形式)
     *
     * @param bitmap   分享的bitmap对象
     */
    public static void shareQQImage(Activity activity, Bitmap bitmap) {
        // The bitmap variant for QQ; the thumbnail is built from the same bitmap.
        UMImage image = new UMImage(activity, bitmap);//bitmap文件
        image.setThumb(new UMImage(activity, bitmap));  //设置缩略图
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.QQ)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享微博本地图片文件(file路径)
     *
     * @param filepath 分享的本地图片文件的路径
     */
    public static void shareWBImage(Activity activity, String filepath) {
        UMImage image = new UMImage(activity, filepath);//本地文件

        image.setThumb(new UMImage(activity, filepath));  //设置缩略图
        // Weibo gets the same image-plus-thumbnail pairing as the WeChat and QQ image shares.
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.SINA)//分到微博
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享微博本地图片文件(bitmap形式)
     *
     * @param bitmap   分享的bitmap对象
     */
    public static void shareWBImage(Activity activity, Bitmap bitmap) {
        // Bitmap form of the Weibo image share, with no stored Activity.
        UMImage image = new UMImage(activity, bitmap);//bitmap文件
        image.setThumb(new UMImage(activity, bitmap));  //设置缩略图
        new ShareAction(activity)
                .withMedia(image)
                .setPlatform(SHARE_MEDIA.SINA)
                .setCallback(shareListener)//回调监听器
                .share();
    }
    //=====================URL

    /**
     * 分享到微信
     */
    public static void shareWXUrl(Activity a, UMWeb web) {
        // Set before share() begins and cleared by the listener; starting a second share before
        // the first reports back overwrites it with the newer Activity.
        activity = a;
        // The UMWeb is passed through unchanged, so the link, title and thumbnail it already
        // carries are exactly what gets shared.
        new ShareAction(a).setPlatform
                (SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享到朋友圈
     */
    public static void shareWXManyUrl(Activity a, UMWeb web) {
        // Moments link share, converting WEIXIN_CIRCLE the same way the Moments image methods do.
        activity = a;
        new ShareAction(a).setPlatform
                (SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }
    /**
     * 分享到QQ
     */
    public static void shareQQUrl(Activity a, UMWeb web) {
        activity = a;
        // QQ is passed as a SHARE_MEDIA constant directly, without the toSnsPlatform conversion
        // the WeChat methods use.
        new ShareAction(a).setPlatform(SHARE_MEDIA.QQ)
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享到QQ空间
     */
    public static void shareQQZONEUrl(Activity a, UMWeb web) {
        activity = a;
        // Qzone takes the same UMWeb as the other link shares, with no changes.
        new ShareAction(a).setPlatform(SHARE_MEDIA.QZONE)
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享到微博
     */
    public static void shareWBUrl(Activity a, UMWeb web) {
        activity = a;
        // Weibo link share, following the same store-then-share order as the other URL methods.
        new ShareAction(a).setPlatform(SHARE_MEDIA.SINA)
                .withMedia(web)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享文字到微信
     */

    public static void shareWXText(Activity a, String text) {
        activity = a;
        // Text-only share: withText takes the place of withMedia, so no image or link is attached.
        new ShareAction(a).setPlatform(SHARE_MEDIA.WEIXIN.toSnsPlatform().mPlatform)
                .withText(text)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享文字到朋友圈
     */
    public static void shareWXManyText(Activity a, String text) {
        activity = a;
        // Moments text share, using the same WEIXIN_CIRCLE conversion as the Moments image and
        // link methods.
        new ShareAction(a).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE.toSnsPlatform().mPlatform)
                .withText(text)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享文字到QQ好友
     */
    public static void shareQQText(Activity a, String text) {
        activity = a;
        // QQ friend text share; like every text method, it stores the Activity before sharing.
        new ShareAction(a).setPlatform(SHARE_MEDIA.QQ)
                .withText(text)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享文字到QQ空间
     */
    public static void shareQQZONEText(Activity a, String text) {
        activity = a;
        // Qzone text share, passing QZONE directly.
        new ShareAction(a).setPlatform(SHARE_MEDIA.QZONE)
                .withText(text)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享文字到微博
     */
    public static void shareWBText(Activity a, String text) {
        activity = a;
        // Weibo text share; the text string is sent unchanged.
        new ShareAction(a).setPlatform(SHARE_MEDIA.SINA)
                .withText(text)
                .setCallback(shareListener)//回调监听器
                .share();
    }

    /**
     * 分享小程序 微信专用
     */
    public static void shareSmall(Activity a) {
        // The mini-program card takes no content arguments; only the Activity comes from the
        // caller.
        activity = a;
        UMMin umMin=new UMMin("http://mobile.umeng.com/social");
        //兼容低版本的网页链接
        umMin.setThumb(new UMImage(a, R.drawable.item));// 小程序消息封面图片
        umMin.setTitle("小程序标题");// 小程序消息title
        umMin.setDescription("小程序的内容");// 小程序消息描述
        umMin.setPath("pages/page10007/page10007");//小程序页面路径
        umMin.setUserName("YOUR_MINI_PROGRAM_ID");// 小程序原始id
        // This changes global SDK Config state rather than this ShareAction, and nothing here
        // undoes it after the share.
        Config.setMiniPreView();
        // Mini-program cards are sent only through SHARE_MEDIA.WEIXIN.
        new ShareAction(a).withMedia(umMin)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener)//回调监听器
                .share();
    }

}
