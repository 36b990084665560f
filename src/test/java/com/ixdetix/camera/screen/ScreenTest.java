package com.ixdetix.camera.screen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.animation.Animation;

import billing.api.StoreClient;

import com.google.android.gms.ads.MobileAds;
import com.ixdetix.camera.client.ACApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts screens as Android does and reads what they start; every test begins unpaid, with ads
 * that load and show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTest {

    /**
     * The stubs keep this state in static fields, which outlive a test, so each test starts from
     * it unpaid and with ads that load. A test that wants other answers must set them after this
     * runs.
     */
    @Before
    public void resetServices() {
        ACApplication.authorized = false;
        StoreClient.setTestAnswer(StoreClient.UNPAID);
        MobileAds.loadError = MobileAds.LOADS;
        MobileAds.showFails = false;
        MobileAds.rewardSkipped = false;
    }

    /**
     * Starts the screen with no intent.
     */
    static <T extends Activity> T start(Class<T> type) {
        return start(type, null);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start and resume, as a launch would.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        // This runs the answers that were posted during startup. Delayed ones, such as ad loads
        // due LOAD_MILLIS later, still wait for loadAds.
        idle();
        return activity;
    }

    static void idle() {
        // Runs only the main-looper tasks that are due by now; the clock does not move.
        ShadowLooper.idleMainLooper();
    }

    /** Lets the ads that were requested load. */
    static void loadAds() {
        // Moves the clock on by LOAD_MILLIS (500 ms), so loads requested so far get their answer.
        // A load that such an answer requests falls due 500 ms later and needs another call.
        ShadowLooper.idleMainLooper(MobileAds.LOAD_MILLIS, TimeUnit.MILLISECONDS);
    }

    /** The animation that the screen gives a view as it is created, before it is drawn. */
    static Animation introAnimation(Class<? extends Activity> type, int id) {
        // Only create() runs and the looper is not idled, so the view still holds the animation
        // that creation gave it.
        return Robolectric.buildActivity(type).create().get().findViewById(id).getAnimation();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Lets the answers that the click posted run before the test checks the outcome.
        idle();
    }

    /** Writes a picture of the given size into the album. */
    static File addPicture(String name, int width, int height) throws IOException {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The result is ignored, since mkdirs answers false when the folder already exists.
        album.mkdirs();
        File file = new File(album, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The album's pictures whose names start so. */
    static File[] albumFiles(String prefix) {
        File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File[] files = album.listFiles((dir, name) -> name.startsWith(prefix));
        // listFiles gives null when the album folder does not exist yet; callers get an empty
        // array instead.
        return files == null ? new File[0] : files;
    }

    /** The class name of the next activity that this one started, or null. */
    static String started(Activity activity) {
        // This takes the intent off Robolectric's queue, so a second call reports the screen
        // started after it.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }
}
