package com.selleria.Utils;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

public class AppMet {

    /**
     * Asks for the given permissions; the answer reaches the activity's onRequestPermissionsResult
     * with the same request code.
     */
    public static void PermissionCheck(Activity activity, String[] permissions, int requestCode) {
        // This returns before the user answers. Nothing here waits for the result.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
