/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.core.utils;

import android.util.Log;

public class TLog {

    public static final String TAG = "TuSdk";

    public static void d(String format, Object... args) {
        Log.d(TAG, String.format(format, args));
    }
}
