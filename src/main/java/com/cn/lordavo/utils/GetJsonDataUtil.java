/*
 * Reads a whole asset as UTF-8 text, joining lines without separators because readLine drops line
 * breaks.
 */
package com.cn.lordavo.utils;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a text file from assets.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On failure the error is logged and whatever was read so far is returned, an empty
            // string if opening failed.
            LoggerUtils.e("getJson " + fileName + ": " + e);
        }
        return sb.toString();
    }
}
