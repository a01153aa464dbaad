package com.cn.lordavo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cn.lordavo.base.MyApplication;
import com.cn.lordavo.config.ProjectConfig;
import com.cn.lordavo.ui.login.bean.LoginBean;
import com.cn.lordavo.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.okgo.OkGo;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Base of the app's tests: the app runs under Robolectric as shipped, against the backend stand-in (stubs/server,
 * started by the README's test command), which answers at the app's own address (stubs/hosts, surefire's argLine).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {
    protected static final String PWD = "abc12345";
    private static final Random RANDOM = new Random();

    @Before
    public void resetPickerGuard() {
        // The picture picker ignores an open within 800 ms of the last one, which may have been another test's.
        ReflectionHelpers.setStaticField(DoubleUtils.class, "lastClickTime", 0L);
    }

    /** Lets the replies this test's screens still wait for arrive, so that none (a refused login, say) reaches the next test. */
    @After
    public void settle() {
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        do {
            waitForReplies();
        } while (d.runningCallsCount() + d.queuedCallsCount() > 0);
    }

    /** Holds the main looper until every request sent so far is answered, then runs the replies in the order they came. */
    protected static void waitForReplies() {
        okhttp3.Dispatcher d = OkGo.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 15000;
        try {
            while (d.runningCallsCount() + d.queuedCallsCount() > 0) {
                if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for replies");
                Thread.sleep(20);
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle();
    }

    /** Records the URL of each request the app sends from now on. */
    protected static List<String> sentUrls() {
        List<String> urls = java.util.Collections.synchronizedList(new ArrayList<>());
        OkGo.getInstance().setOkHttpClient(OkGo.getInstance().getOkHttpClient().newBuilder().addInterceptor(chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        }).build());
        return urls;
    }

    protected static void assertNoPasswordIn(List<String> urls) {
        assertTrue("password in a URL: " + urls, !urls.toString().contains("pwd="));
    }

    protected static android.content.SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    /** Runs what is queued on the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds (HTTP replies arrive from OkGo's worker thread). */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        throw new AssertionError("timed out waiting for " + what);
    }

    protected static void waitForToast(String text) {
        waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    protected static void waitForText(Activity activity, String text) {
        waitFor("text " + text, () -> texts(activity.getWindow().getDecorView()).contains(text));
    }

    /** Clicks a view and lets ButterKnife's debouncing listener accept the next click. */
    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        idle();
        return c.get();
    }

    protected static Intent intent(Class<?> type) {
        return new Intent(MyApplication.getContext(), type);
    }

    /** The next activity the given one started, or null. */
    protected static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Visible texts of a view tree, top to bottom. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.toString().trim().length() > 0) {
                out.add(t.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    // ---- the backend stand-in, reached over HTTP as the app reaches it ----

    /** Calls a service of the backend stand-in and returns the reply. */
    protected static JsonObject call(String service, String... keyValues) {
        try {
            StringBuilder q = new StringBuilder(ProjectConfig.getBaseUrl() + "?service=" + service);
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                q.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(q.toString()).openConnection();
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (Exception e) {
            throw new AssertionError(service, e);
        }
    }

    /** Calls a service as the logged-in user. */
    protected static JsonObject callAsUser(String service, String... keyValues) {
        String[] all = new String[keyValues.length + 4];
        all[0] = "openid";
        all[1] = SPUtil.getString("user_openid");
        all[2] = "token";
        all[3] = SPUtil.getString("user_token");
        System.arraycopy(keyValues, 0, all, 4, keyValues.length);
        return call(service, all);
    }

    /** The SMS code the stand-in printed on its console for this phone. */
    protected static String smsCode(String phone) {
        try {
            String log = new String(Files.readAllBytes(Paths.get("target/server/server.log")), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("SMS code " + phone + " (\\S+)").matcher(log);
            String code = null;
            while (m.find()) {
                code = m.group(1);
            }
            assertTrue("no SMS code for " + phone, code != null);
            return code;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    protected static String newPhone() {
        return "13" + (100000000 + RANDOM.nextInt(899999999));
    }

    /** Registers a new user with the stand-in and returns the phone. */
    protected static String registerUser() {
        String phone = newPhone();
        call("User.SendTelVerCode", "mobile", phone, "type", "1");
        call("User.Register", "mobile", phone, "code", smsCode(phone), "pwd", PWD, "recommend_code", "");
        return phone;
    }

    /** Registers a new user and stores the login as LoginActivity.onLoginSuccess does. */
    protected static String loginNewUser() {
        String phone = registerUser();
        JsonObject r = call("User.PasswordLogin", "mobile", phone, "pwd", PWD);
        LoginBean bean = new Gson().fromJson(r, LoginBean.class);
        SPUtil.saveObjectToShare("user_login", bean);
        SPUtil.saveString("isLogin", "1");
        SPUtil.saveString("user_openid", bean.getData().getList().getOpenid());
        SPUtil.saveString("user_token", bean.getData().getList().getToken());
        return phone;
    }
}
