/*
 * In onCreate, builds the activity manager that the base activities register with and publishes
 * the application and its context through static accessors. It then configures the HTTP client,
 * logging, storage directories, the pull-to-refresh defaults, analytics, the X5 web view, the
 * dialog style, the customer-service SDK and rich text. The static accessors return null until
 * onCreate has run. Version lookups go through the package manager using the stored context.
 */
package com.cn.lordavo.base;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.cn.lordavo.R;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.utils.CustomActivityManager;
import com.cn.lordavo.utils.GlideImageLoader2;
import com.cn.lordavo.utils.LoggerUtils;
import com.kongzue.dialog.v2.DialogSettings;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.qiyukf.unicorn.api.Unicorn;
import com.qiyukf.unicorn.api.YSFOptions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.smtt.sdk.QbSdk;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;
import com.zzhoujay.richtext.RichText;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

/**
 * 1、MyApplication  继承MultiDexApplication
 */
public class MyApplication extends MultiDexApplication {
    private static MyApplication sInstance;
    /**
     * Application context set in onCreate, held statically so code without a Context can still
     * reach it.
     */
    public static Context mContext;
    public static Context getContext(){
        return mContext;
    }

    public static MyApplication getInstance() {
        return sInstance;
    }

    private CustomActivityManager mActivityManager = null;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs before onCreate so classes in secondary dex files can load on runtimes without
        // native multidex.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The manager, mContext and sInstance are all set before the init calls below, so anything
        // those calls reach already finds them.
        mActivityManager = new CustomActivityManager();
        mContext = getApplicationContext();
        sInstance = this;
        initOkGo();
        initLogger();
        initFileDir();
        initSmartRefresh();
        initUmeng();
        initX5WebView();
        //提示框
        DialogSettings.style = 2;

        // Starts the customer-service SDK with the options from options() and a Glide-based image
        // loader.
        Unicorn.init(this, "YOUR_UNICORN_APP_KEY", options(), new GlideImageLoader2(this));

        RichText.initCacheDir(this);
        // Debug mode is on regardless of build type, unlike the HTTP logging, which depends on the
        // debuggable flag.
        RichText.debugMode = true;
    }



    private YSFOptions options() {
        YSFOptions options = new YSFOptions();
        // Supplies a default status-bar notification config instead of leaving the field unset.
        options.statusBarNotificationConfig = new StatusBarNotificationConfig();
        return options;
    }

    private void initX5WebView() {
        //设置X5内核是否可以在非wifi的情况下自动下载却做
        QbSdk.setDownloadWithoutWifi(true);

        //查看腾讯X5WebView初始化加在呢

        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
            /**
             * x5内核初始化完成的回调， true 表示x5内核加载成功，否则表示x内核加载失败，会自动切换到系统内核
             * @param b
             */
            @Override
            public void onViewInitFinished(boolean b) {
                LoggerUtils.d("app x5WebView初始化onViewInitFinished is " +b );
            }

            /**
             * 内核下载初始化完成的回调
             */
            @Override
            public void onCoreInitFinished() {
                LoggerUtils.d(" x5WebView初始化失敗" );
            }
        };
        //x5内核初始化接口
        QbSdk.initX5Environment(getApplicationContext(),cb);

    }

    public CustomActivityManager getActivityManager() {
        // Null until onCreate has run.
        return mActivityManager;
    }

    private void initLogger() {
        // Logger prints nothing until an adapter is added, so this comes before the log call
        // below.
        Logger.addLogAdapter(new AndroidLogAdapter());
        LoggerUtils.d("Logger初始化");
    }

    private void initRongYun() {
    }

    //init Okgo http
    private void initOkGo() {
        // Empty, so addCommonParams adds no global parameters.
        HttpParams params = new HttpParams();

        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("OkGo");
        //log 打印级别，决定了log 显示的详细程度
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.BODY);
        //log 颜色级别 决定了log在IDE中的颜色
        loggingInterceptor.setColorLevel(Level.INFO);
        // Body-level logging prints every request and response body, so it is added only when the
        // app is built debuggable.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            builder.addInterceptor(loggingInterceptor);
        }

        //读取超时时间 60秒
        builder.readTimeout(60000, TimeUnit.MILLISECONDS);
        //写入超时时间 60秒
        builder.writeTimeout(60000, TimeUnit.MILLISECONDS);
        //连接超时时间 60秒
        builder.connectTimeout(60000, TimeUnit.MILLISECONDS);

        // One value lists several media types, and it is sent with every OkGo request as a common
        // header.
        HttpHeaders headers = new HttpHeaders();
        headers.put("Content-Type", "text/html;text/javascript;application/json; charset=utf-8");

        // setCacheTime(-1) keeps cached responses with no expiry, and setRetryCount(3) retries a
        // failed request up to three times.
        OkGo.getInstance().init(this)
                .setOkHttpClient(builder.build())               //必须设置OkHttpClient
                .setCacheTime(-1)                               //缓存时间 -1是永久
                .setRetryCount(3)                               //重连次数
                .addCommonHeaders(headers)                      //全局公共头 ？
                .addCommonParams(params);                       //全局参数 ？
    }

    private void initFileDir() {
        // APP_PATH is treated as a file path, so only its parent directory is created, while the
        // two image directories are created in full.
        File f = new File(ProjectConfig.APP_PATH);
        // 判断图片的父类路径是否存在
        if (!f.getParentFile().exists()) {
            f.getParentFile().mkdirs();
            LoggerUtils.e("创建成功");
        } else {
            LoggerUtils.e("已经有这个文件");
        }

        File file = new File(ProjectConfig.DIR_IMAGE);
        if (!file.exists()) {
            file.mkdirs();
        }
        File file2 = new File(ProjectConfig.DIR_IMAGES);
        if (!file2.exists()) {
            file2.mkdirs();
        }
    }

    /**
     * 获取当前版本
     *
     * @return 当前应用的版本名称
     */
    public static String getVersionName() {
        // getPackageInfo returns null after a failed lookup or when mContext is not yet set, and
        // this line then throws NullPointerException.
        return getPackageInfo().versionName;
    }

    /**
     * 获取当前版本
     *
     * @return 当前应用的版本号
     */
    public static int getVersionCode() {
        return getPackageInfo().versionCode;
    }
    /**
     * 获取包的信息
     *
     * @return {@link PackageInfo}
     */
    private static PackageInfo getPackageInfo() {
        // Any exception, including a missing package or a null mContext, is printed and becomes a
        // null result.
        try {
            PackageManager packageManager = mContext.getPackageManager();
            // The flag only adds configuration data, and the version fields are filled in whatever
            // flags are passed.
            return packageManager.getPackageInfo(mContext.getPackageName(), PackageManager.GET_CONFIGURATIONS);
        } catch (final Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private void initSmartRefresh() {
        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                // Header title and time text are set to 10 and its icons to 12, tinted with the
                // app's dark font color.
                header.setAccentColor(getResources().getColor(R.color.font_black));
                header.setTextSizeTitle(10);
                header.setTextSizeTime(10);
                header.setDrawableSize(12);//尺寸
                header.setDrawableArrowSize(12);
                header.setDrawableProgressSize(12);
                header.setArrowResource(R.drawable.icon_refresh);
                return header;
            }
        });

        //设置全局的footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典footer，默认是贝塞尔雷达

                layout.setEnableLoadMoreWhenContentNotFull(false);//修改内容不满是不加载上拉
                // Set on the layout passed in, so every layout that gets the default footer loads
                // more on its own at the end, but not when its content doesn't fill the screen.
                layout.setEnableAutoLoadMore(true); //滑动自动加载更多
                ClassicsFooter layoutFooter = new ClassicsFooter(context);
                layoutFooter.setAccentColor(getResources().getColor(R.color.font_black));
                layoutFooter.setTextSizeTitle(12);
                layoutFooter.setDrawableSize(14);//尺寸
                layoutFooter.setDrawableArrowSize(14);
                layoutFooter.setDrawableProgressSize(14);
                // Translate style moves the footer along with the content as it is pulled up.
                layoutFooter.setSpinnerStyle(SpinnerStyle.Translate);

                return layoutFooter;
            }
        });
    }

    private void initUmeng() {
        /**
         * 初始化common库
         * 参数1:上下文，必须的参数，不然用不了
         * 参数2:友盟 app key
         * 参数3:友盟 channel
         * 参数4:设备类型 UMConfigure.DEVICE_TYPE_PHONE为手机，UMConfigure.DEVICE_TYPE_BOX为盒子，默认为手机
         * 参数5:Push通道的推送密码，不需要填null
         */

        //友盟  预初始化，方便用户
        //如果需要做隐私政策弹窗，需要在隐私政策授权之后调用
        UMConfigure.setLogEnabled(true); //设置打印输出log日志，默认调试模式
        // Registers as a phone with channel "Umeng"; the Weixin keys are set after this call, as
        // the note above requires.
        UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "Umeng",UMConfigure.DEVICE_TYPE_PHONE, "");
        //init 后调用，传入管理后台申请的AppID appSecret
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID","YOUR_WEIXIN_APP_SECRET");

        //统计页面（ Activity）默认自动统计; 对于未继承父类的，可以在页面的 onResume，onPause 方法中，调用MobclickAgent.onResume/onPause方法，保证页面时长统计的准确性
        MobclickAgent.setScenarioType(getApplicationContext(), MobclickAgent.EScenarioType.E_UM_NORMAL);
        // Uncaught exceptions are reported to the analytics service, while its own debug log stays
        // off.
        MobclickAgent.setCatchUncaughtExceptions(true); //开启友盟错误统计
        MobclickAgent.setDebugMode(false); //关闭友盟调试日志

    }
}
