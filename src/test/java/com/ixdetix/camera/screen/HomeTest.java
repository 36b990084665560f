/*
 * Exercises CameraHomeActivity: its pager gaining a second page once the banner ad loads and then
 * turning on a timer, and back closing every screen. It also covers the camera saving a capture
 * followed by the interstitial, the alert on devices without a camera, and the album-to-editor
 * chain. logged searches Robolectric's captured log for a tag and a message fragment.
 */
package com.ixdetix.camera.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;

import androidx.viewpager.widget.ViewPager;

import com.ixdetix.camera.client.R;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.lasque.tusdk.core.utils.TLog;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** Home, the camera and the editor. */
public class HomeTest extends ScreenTest {

    @Test
    public void homeAddsTheBannerPageOnceLoadedAlternatesAndBackFinishesAll() {
        // The pay screen is started first, so back from home can be shown to close it too.
        CameraPayActivity payScreen = start(CameraPayActivity.class);
        CameraHomeActivity home = start(CameraHomeActivity.class);
        ViewPager pager = home.findViewById(R.id.view_pager);
        assertEquals(1, pager.getAdapter().getCount());

        loadAds();
        // The banner page is added only after the ad loads.
        assertEquals(2, pager.getAdapter().getCount());
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Within 6 seconds the pager moves to the banner page, and 9 seconds later it is back on
        // the first page.
        assertEquals(1, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());

        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertTrue(payScreen.isFinishing());
    }

    @Test
    public void homeAndPayScreenStopTurningPagesOnceDestroyed() {
        for (Class<? extends Activity> type : Arrays.asList(CameraHomeActivity.class, CameraPayActivity.class)) {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type).setup();
            ViewPager pager = controller.get().findViewById(R.id.view_pager);
            int page = pager.getCurrentItem();
            // After destroy, 6 seconds of main-looper time must leave the page unchanged; the
            // class name labels which screen failed.
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
            assertEquals(type.getName(), page, pager.getCurrentItem());
        }
    }

    @Test
    public void cameraSavesItsCaptureToTheAlbumAndShowsTheInterstitial() {
        // Reports a camera, so the home screen takes the capture path.
        shadowOf(application().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        CameraHomeActivity home = start(CameraHomeActivity.class);
        click(home, R.id.layout_camera);

        File[] captures = albumFiles("capture_");
        assertEquals(1, captures.length);
        // One capture file, 640 pixels wide, is in the album.
        assertEquals(640, BitmapFactory.decodeFile(captures[0].getPath()).getWidth());
        assertTrue(logged(TLog.TAG, "camera presented: Front"));
        assertTrue(logged(TLog.TAG, "camera dismissed"));
        // The interstitial waits for the ad load rather than showing at once.
        assertFalse(logged("Ads", "interstitial shown"));

        loadAds();
        assertTrue(logged("Ads", "interstitial shown"));
    }

    @Test
    public void withoutACameraOnlyTheAlertShows() {
        shadowOf(application().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, false);
        CameraHomeActivity home = start(CameraHomeActivity.class);
        click(home, R.id.layout_camera);
        loadAds();

        // Without a camera, the alert shows and no capture is taken or logged.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(logged(TLog.TAG, "camera presented"));
        assertEquals(0, albumFiles("capture_").length);
    }

    @Test
    public void editorOpensOnThePickedPictureAndEmptyAlbumIsACancel() throws Exception {
        CameraHomeActivity home = start(CameraHomeActivity.class);
        click(home, R.id.layout_edit);
        // With an empty album, no picker result is logged, which this test treats as a cancel.
        assertFalse(logged(TLog.TAG, "onAlbumCommponentReaded"));

        File picture = addPicture("a.png", 40, 30);
        click(home, R.id.layout_edit);
        // The editor's callback logs a result that starts with the picked file's path.
        assertTrue(logged(TLog.TAG, "onEditMultipleComponentReaded: TuSdkResult{" + picture.getPath()));
    }

    private static android.app.Application application() {
        return org.robolectric.RuntimeEnvironment.getApplication();
    }

    private static boolean logged(String tag, String text) {
        // Scans every entry under the tag and matches on a substring of its message.
        List<ShadowLog.LogItem> items = ShadowLog.getLogsForTag(tag);
        for (ShadowLog.LogItem item : items) {
            if (item.msg.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
