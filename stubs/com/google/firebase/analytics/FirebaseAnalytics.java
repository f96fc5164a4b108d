package com.google.firebase.analytics;

import android.content.Context;

/**
 * Plain stand-in for the analytics service, which no registry here serves: it collects nothing.
 */
public class FirebaseAnalytics {

    public static FirebaseAnalytics getInstance(Context context) {
        // This stub gives a new object on every call, unlike Firebase, which returns one shared
        // instance.
        return new FirebaseAnalytics();
    }
}
