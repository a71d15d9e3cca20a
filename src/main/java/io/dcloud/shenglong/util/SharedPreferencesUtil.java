package io.dcloud.shenglong.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored strings, such as the sign-in "token". A missing key reads as "".
 */
public class SharedPreferencesUtil {
    private final SharedPreferences sp;

    private SharedPreferencesUtil(Context context) {
        sp = context.getSharedPreferences("shenglong", Context.MODE_PRIVATE);
    }

    public static SharedPreferencesUtil getInstance(Context context) {
        return new SharedPreferencesUtil(context);
    }

    public String getSP(String key) {
        return sp.getString(key, "");
    }

    public void putSP(String key, String value) {
        sp.edit().putString(key, value).apply();
    }
}
