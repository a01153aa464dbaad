/*
 * Reads and writes the private "app_data" preferences file of the application context, including
 * whole objects kept as Base64 text of their Java serialization; the test base reads this same
 * file through its prefs().
 */
package com.cn.lordavo.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.cn.lordavo.base.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * SharedPreferences helper on the application context; a missing string reads as "".
 */
public class SPUtil {

    private static SharedPreferences sp() {
        return MyApplication.getContext().getSharedPreferences("app_data", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp().getString(key, "");
    }

    public static void saveString(String key, String value) {
        // apply writes to disk in the background, while the new value can be read in this process
        // at once.
        sp().edit().putString(key, value).apply();
    }

    public static boolean getBoolean(String key) {
        return sp().getBoolean(key, false);
    }

    /** Stores a Serializable object as Base64 text. */
    public static boolean saveObjectToShare(String key, Object object) {
        // Any failure, such as an object that is not Serializable, is logged and returned as
        // false; commit writes synchronously, so true means the save reached disk.
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(object);
            oos.close();
            return sp().edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).commit();
        } catch (Exception e) {
            LoggerUtils.e("saveObjectToShare " + key + ": " + e);
            return false;
        }
    }

    /**
     * Returns null both when the key is absent and when the stored text can't be decoded or
     * deserialized, e.g. after the stored class changed; callers cast the result.
     */
    public static Object getObjectFromShare(String key) {
        String s = sp().getString(key, null);
        if (s == null) {
            return null;
        }
        try {
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(s, Base64.DEFAULT)));
            return ois.readObject();
        } catch (Exception e) {
            LoggerUtils.e("getObjectFromShare " + key + ": " + e);
            return null;
        }
    }

    /**
     * commit blocks until every key in the file is removed.
     */
    public static void clear() {
        sp().edit().clear().commit();
    }
}
