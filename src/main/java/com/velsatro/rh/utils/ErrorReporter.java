/*
 * Logs an exception's message and stack trace at error level under one fixed tag.
 */
package com.velsatro.rh.utils;

import android.util.Log;

public class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    public static void report(Exception e) {
        Log.e(TAG, "错误: " + e.getMessage(), e);
    }
}
