package com.telrevex.office.utils;

import android.util.Log;

/**
 * The app's log lines, under one tag.
 */
public class LogUtils {

    private static final String TAG = "PdfConverter";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
