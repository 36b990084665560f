package com.ixdetix.camera.client;

import android.app.Application;

/**
 * The application; authorized is set once the VIP product has been paid for.
 */
public class ACApplication extends Application {

    /**
     * Static field: it starts false in each process until set.
     */
    public static boolean authorized;
}
