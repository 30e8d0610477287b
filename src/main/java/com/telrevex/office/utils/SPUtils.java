package com.telrevex.office.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.telrevex.office.App;
import com.telrevex.office.net.res.ConfigRes;

/**
 * The app's settings in its SharedPreferences: login (username, token, logininfo) and the server's
 * config.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private static final String CONFIG = "config";

    private static SharedPreferences sp() {
        return App.getInstance().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void setParam(String key, String value) {
        sp().edit().putString(key, value).apply();
    }

    /**
     * The value saved under key, or "" when there is none.
     */
    public static String getParam(String key) {
        return sp().getString(key, "");
    }

    public static void setConfig(ConfigRes config) {
        setParam(CONFIG, new Gson().toJson(config));
    }

    /**
     * The server's config as last fetched, or null when it was never fetched.
     */
    public static ConfigRes getConfig() {
        return new Gson().fromJson(getParam(CONFIG), ConfigRes.class);
    }
}
