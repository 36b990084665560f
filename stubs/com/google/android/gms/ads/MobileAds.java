/*
 * Stand-in of the ad service, which is not rebuilt here. Every request loads, LOAD_MILLIS later,
 * and every show opens the ad and then closes it, a rewarded ad granting its reward first; each
 * answer is posted to the main looper, never given inside the calling method. Only a test's own call sets the fields that
 * make it answer otherwise.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** The load error meaning that requests load. */
    public static final int LOADS = -1;

    /** How long a load takes. */
    public static final long LOAD_MILLIS = 500;

    /** Set by tests only: what loads answer, whether a show fails, whether a reward is skipped. */
    public static int loadError = LOADS;
    public static boolean showFails;
    public static boolean rewardSkipped;

    public static void initialize(Context context, final OnInitializationCompleteListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }

    public static void post(Runnable answer) {
        new Handler(Looper.getMainLooper()).post(answer);
    }

    public static void answerLoad(Runnable answer) {
        new Handler(Looper.getMainLooper()).postDelayed(answer, LOAD_MILLIS);
    }
}
