/*
 * Boots under Robolectric and checks that the application object is an ACApplication. It then
 * resolves the launcher activity from the package manager and builds it through setup. After
 * draining the main looper, it walks the visible view tree, prints every non-empty text, and
 * expects the pay screen with a Try VIP label.
 */
package com.ixdetix.camera.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import com.ixdetix.camera.screen.CameraPayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app the way Android does: the application, then the launcher's activity, and prints
 * what that activity shows. The README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsThePayScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof ACApplication);

        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component's class name is loaded and narrowed to Activity so that
        // Robolectric can build it; a class that is not an Activity fails here.
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launcher).setup().get();
        // Runs tasks posted during startup, so any text they set is in the tree before it is read.
        ShadowLooper.idleMainLooper();

        StringBuilder texts = new StringBuilder();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println("Started " + activity.getClass().getName() + texts);

        assertEquals(CameraPayActivity.class, activity.getClass());
        assertTrue(texts.toString().contains("Try VIP"));
    }

    private static void collectTexts(View view, StringBuilder texts) {
        // Stops at any view that is not VISIBLE, so nothing inside a hidden or gone parent is
        // read; each text goes on its own indented line.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
