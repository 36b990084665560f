/*
 * Covers the collage flow from home: the picture count gate on the pick, the collage screen's
 * templates and cells, the per-cell menu, saving with and without VIP, and the banner. openCollage
 * seeds album pictures and hands their ImageSqlInfo list to PhotoCollageActivity through the
 * images extra. It then waits for the activity's executor and main looper, so every cell holds its
 * bitmap before anything is asserted.
 */
package com.ixdetix.camera.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.model.layout.PhotoItem;
import app.ui.pager.PagerImageView;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ixdetix.camera.client.ACApplication;
import com.ixdetix.camera.client.R;
import com.ixdetix.camera.views.BannerAdView;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Picking pictures, the collage screen, its cell menu, saving and the banner. */
public class CollageTest extends ScreenTest {

    @Test
    public void collagePickOpensTheScreenWithTwoToNinePictures() throws Exception {
        CameraHomeActivity home = start(CameraHomeActivity.class);
        addPicture("p0.png", 40, 30);
        click(home, R.id.layout_collage);
        // One picture is too few, so the click opens nothing.
        assertNull(started(home));

        addPicture("p1.png", 40, 30);
        addPicture("p2.png", 40, 30);
        click(home, R.id.layout_collage);
        // Three pictures pass all three to the collage screen.
        assertEquals(3, pickedImages(home).size());

        for (int i = 3; i < 11; i++) {
            addPicture("p" + i + ".png", 40, 30);
        }
        click(home, R.id.layout_collage);
        // With 11 pictures in the album, p0 to p10, only 9 are passed.
        assertEquals(9, pickedImages(home).size());
    }

    @Test
    public void collageScreenFillsTheFirstTemplateAndKeepsThePicturesAcrossTemplates() throws Exception {
        PhotoCollageActivity activity = openCollage(3);
        assertEquals("Collage", ((TextView) activity.findViewById(R.id.top_center_label)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.top_right_layout).getVisibility());
        // Three pictures are expected to give two template thumbnails, with the first one
        // selected.
        assertEquals(2, activity.thumbnailAdapter.getItemCount());
        assertTrue(thumbnail(activity, 0).isSelected());
        assertCellsShowThePictures(activity);

        ((ViewGroup) thumbnail(activity, 1)).getChildAt(0).performClick();
        // The click went to the template view that ThumbnailAdapter moved into the frame; idling
        // lets the resulting work finish before the selection is read.
        idle();
        assertTrue(thumbnail(activity, 1).isSelected());
        assertFalse(thumbnail(activity, 0).isSelected());
        // Switching templates keeps the same bitmaps in the new cells.
        assertCellsShowThePictures(activity);

        click(activity, R.id.top_left_layout);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cellMenuReplacesFlipsRotatesAndEdits() throws Exception {
        PhotoCollageActivity activity = openCollage(2);
        // The cell's tag is its PhotoItem, whose bitmap the menu actions replace.
        PagerImageView cell = activity.previewViews.get(0);
        PhotoItem item = (PhotoItem) cell.getTag();
        cell.performClick();
        assertTrue(activity.menuPopup.isShowing());

        activity.rotateMenuView.performClick();
        // Rotate turns the 40 by 30 picture into 30 by 40, and the cell shows that very bitmap.
        assertEquals(30, item.bitmap.getWidth());
        assertEquals(40, item.bitmap.getHeight());
        assertSame(item.bitmap, shown(cell));

        // Robolectric's legacy graphics draw no pixels, so the mirror shows as a new bitmap alone.
        Bitmap rotated = item.bitmap;
        activity.flipMenuView.performClick();
        assertNotSame(rotated, item.bitmap);
        assertEquals(30, item.bitmap.getWidth());
        assertEquals(40, item.bitmap.getHeight());
        assertSame(item.bitmap, shown(cell));

        File newest = addPicture("newest.png", 20, 10);
        // Dated a minute ahead so that it is the newest file; replace is expected to load it at 20
        // by 10.
        newest.setLastModified(System.currentTimeMillis() + 60_000);
        activity.replaceMenuView.performClick();
        idle();
        assertEquals(newest.getPath(), item.imageInfo.path);
        assertEquals(20, shown(cell).getWidth());

        Bitmap before = item.bitmap;
        // Edit must produce a new bitmap yet keep the replaced picture's width of 20.
        activity.editMenuView.performClick();
        idle();
        assertNotSame(before, item.bitmap);
        assertEquals(20, item.bitmap.getWidth());
        assertSame(item.bitmap, shown(cell));
    }

    @Test
    public void saveWhenAuthorizedSavesAtOnce() throws Exception {
        ACApplication.authorized = true;
        PhotoCollageActivity activity = openCollage(2);
        // Paid users save at once: one collage file is written, the success toast appears, and the
        // screen closes.
        click(activity, R.id.top_right_layout);
        assertEquals(1, albumFiles("collage_").length);
        assertEquals(activity.getString(R.string.collage_save_ok), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWhenUnpaidWaitsForTheInterstitialToClose() throws Exception {
        PhotoCollageActivity activity = openCollage(2);
        click(activity, R.id.top_right_layout);
        // Before the interstitial has loaded, the first save click writes nothing and the screen
        // stays open.
        assertEquals(0, albumFiles("collage_").length);
        assertFalse(activity.isFinishing());

        loadAds();
        // Once the ad has loaded, a second click saves exactly one file and finishes the screen.
        click(activity, R.id.top_right_layout);
        assertEquals(1, albumFiles("collage_").length);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerViewLoadsAPaddedLargeBanner() throws Exception {
        PhotoCollageActivity activity = openCollage(2);
        ViewGroup content = activity.findViewById(android.R.id.content);
        ViewGroup screen = (ViewGroup) content.getChildAt(0);
        // The banner is taken as the last child of the screen's root layout.
        BannerAdView banner = (BannerAdView) screen.getChildAt(screen.getChildCount() - 1);
        AdView adView = (AdView) banner.getChildAt(0);
        assertSame(AdSize.LARGE_BANNER, adView.getAdSize());
        assertEquals(activity.getString(R.string.ad_app_banner), adView.getAdUnitId());
        // The top padding is 2dp rounded to pixels, e.g. 6 at density 3.
        assertEquals(Math.round(2 * activity.getResources().getDisplayMetrics().density), adView.getPaddingTop());

        loadAds();
        // After loading, the ad view is expected to hold one child.
        assertEquals(1, adView.getChildCount());
    }

    /** Opens the collage screen on that many new album pictures, 40 by 30, and waits for its cells. */
    private static PhotoCollageActivity openCollage(int count) throws Exception {
        ArrayList<ImageSqlInfo> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            // Each picture is 40 by 30 and named c0, c1 and so on, with its path wrapped in an
            // ImageSqlInfo.
            images.add(new ImageSqlInfo(addPicture("c" + i + ".png", 40, 30).getPath()));
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoCollageActivity.class);
        PhotoCollageActivity activity = start(PhotoCollageActivity.class, intent.putExtra("images", images));
        // shutdown lets awaitTermination return once the queued work is done; idle then runs
        // whatever that work posted to the main thread.
        activity.executor.shutdown();
        activity.executor.awaitTermination(10, TimeUnit.SECONDS);
        idle();
        return activity;
    }

    @SuppressWarnings("unchecked")
    private static ArrayList<ImageSqlInfo> pickedImages(CameraHomeActivity home) {
        // Reads the next started intent, which must target the collage screen, and returns its
        // images extra.
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PhotoCollageActivity.class.getName(), intent.getComponent().getClassName());
        return (ArrayList<ImageSqlInfo>) intent.getSerializableExtra("images");
    }

    private static View thumbnail(PhotoCollageActivity activity, int position) {
        // The holder's view is the FrameLayout that ThumbnailAdapter builds, and its selected
        // state marks the chosen template.
        return activity.thumbnailList.findViewHolderForAdapterPosition(position).itemView;
    }

    private static Bitmap shown(PagerImageView cell) {
        // Reads the bitmap behind the cell's drawable, for identity checks.
        return ((BitmapDrawable) cell.getDrawable()).getBitmap();
    }

    private static void assertCellsShowThePictures(PhotoCollageActivity activity) {
        // Every picture needs one cell, each showing the very bitmap of the matching collage item
        // at its full width of 40.
        assertEquals(activity.imageCount, activity.previewViews.size());
        for (int i = 0; i < activity.imageCount; i++) {
            Bitmap bitmap = activity.collageItems.get(i).bitmap;
            assertEquals(40, bitmap.getWidth());
            assertSame(bitmap, shown(activity.previewViews.get(i)));
        }
    }
}
