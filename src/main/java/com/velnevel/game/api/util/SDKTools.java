package com.velnevel.game.api.util;

import android.content.Context;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

/**
 * SDK工具类
 */
public class SDKTools {

    private static final String TAG = "SDKTools";
    private static final String SDK_PROPERTIES = "yougu_sdk.properties";

    /**
     * Reads one value from the assets file yougu_sdk.properties (UTF-8). The file is read again
     * on every call.
     *
     * @return the value, or "" when the key is absent or the file cannot be read
     */
    public static String GetSdkProperty(Context context, String key) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(SDK_PROPERTIES);
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            Log.e(TAG, "读取" + SDK_PROPERTIES + "失败, key: " + key, e);
            return "";
        }
        return properties.getProperty(key, "");
    }
}
