package com.safedk.android.utils;

import android.util.Log;

/**
 * Plain stand-in for the ad-safety SDK's logger, which no registry here serves: it writes to the
 * Android log.
 */
public class Logger {

    public static void d(String message) {
        Log.d("SafeDK", message);
    }
}
