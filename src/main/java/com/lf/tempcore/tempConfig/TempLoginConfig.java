/*
 * Static wrapper over the app's default SharedPreferences that stores the login id and the chosen
 * province. init must run before any getter or setter, because every one of them uses sPreferences
 * directly.
 */
package com.lf.tempcore.tempConfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

public class TempLoginConfig {

    private static SharedPreferences sPreferences;

    public static void init(Context context) {
        sPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * A user counts as logged in only when a non-empty "sueid" is stored; a missing key reads as
     * "" and so as logged out.
     */
    public static boolean sf_getLoginState() {
        return !TextUtils.isEmpty(sf_getSueid());
    }

    public static String sf_getSueid() {
        return sPreferences.getString("sueid", "");
    }

    public static String sf_getProvince() {
        return sPreferences.getString("province", "");
    }

    public static void sf_saveProvince(String province) {
        // apply writes to disk later but updates the in-memory preferences at once, so the next
        // getter already sees the new province.
        sPreferences.edit().putString("province", province).apply();
    }
}
