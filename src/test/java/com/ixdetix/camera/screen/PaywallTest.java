/*
 * Covers CameraPayActivity and the two trial screens. It checks the pay screen's four-page guide
 * turning on its own and where each button and back lead when unpaid. It also checks how each
 * purchase answer set through StoreClient.setTestAnswer is routed, the second trial screen's
 * self-scrolling strip, and how both trial screens close and go back to the ad alert. Paid answers
 * are expected to set ACApplication.authorized and open home.
 */
package com.ixdetix.camera.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import billing.api.StoreClient;

import com.ixdetix.camera.client.ACApplication;
import com.ixdetix.camera.client.R;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The pay screen and the two trial screens. */
public class PaywallTest extends ScreenTest {

    private static final String HOME = CameraHomeActivity.class.getName();
    private static final String TRIAL_2 = CameraTryActivity2.class.getName();
    private static final String AD_ALERT = AdAlertActivity.class.getName();

    @Test
    public void payScreenTurnsAllFourGuidePagesAndOffersTheTrialWhenUnpaid() {
        CameraPayActivity activity = start(CameraPayActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(4, pager.getAdapter().getCount());

        ShadowLooper.idleMainLooper(12, TimeUnit.SECONDS);
        // After 12 seconds the guide is on its last page, and 3 seconds later it has wrapped
        // around to the first.
        assertEquals(3, pager.getCurrentItem());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(0, pager.getCurrentItem());

        // While unpaid, both try and pay open the second trial screen, and pay leaves authorized
        // false.
        click(activity, R.id.layout_try);
        assertEquals(TRIAL_2, started(activity));
        click(activity, R.id.layout_pay);
        assertEquals(TRIAL_2, started(activity));
        assertFalse(ACApplication.authorized);

        activity.onBackPressed();
        // Back also leads to the second trial screen.
        assertEquals(TRIAL_2, started(activity));
    }

    @Test
    public void payAndTrialScreensRouteEachPurchaseAnswer() {
        assertRoutesPurchaseAnswers(CameraPayActivity.class, R.id.layout_pay);
        // The first trial screen routes answers the same way through its try button.
        assertRoutesPurchaseAnswers(CameraTryActivity.class, R.id.tv_try);
    }

    @Test
    public void trialScreenSlidesInAndStaysWhenUnpaid() {
        // The trial dialog's intro animation is a slide.
        assertTrue(introAnimation(CameraTryActivity.class, R.id.layout_dialog) instanceof TranslateAnimation);
        CameraTryActivity activity = start(CameraTryActivity.class);

        click(activity, R.id.tv_try);
        // Here try is expected to open nothing and leave the screen open.
        assertNull(started(activity));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondTrialScreenScrollsItsStripWhileShownAndOpensHomeWhenPaid() {
        ActivityController<CameraTryActivity2> controller = Robolectric.buildActivity(CameraTryActivity2.class).setup();
        CameraTryActivity2 activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_title);
        assertTrue(title.getText().toString().contains("Try VIP"));
        RecyclerView strip = activity.findViewById(R.id.recycle_view);
        // The strip holds five pictures.
        assertEquals(5, strip.getAdapter().getItemCount());

        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        int offset = strip.computeHorizontalScrollOffset();
        // Within 200 ms the strip has scrolled past its start.
        assertTrue(offset > 0);
        controller.pause().stop();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        // Once the screen is paused and stopped, another 200 ms leave the offset exactly where it
        // was.
        assertEquals(offset, strip.computeHorizontalScrollOffset());
        controller.destroy();

        // An UNPAID answer starts nothing, while answer 0 opens home and sets authorized.
        assertNull(purchase(CameraTryActivity2.class, R.id.tv_try, StoreClient.UNPAID));
        assertEquals(HOME, purchase(CameraTryActivity2.class, R.id.tv_try, 0));
        assertTrue(ACApplication.authorized);
    }

    @Test
    public void trialScreensCloseAndBackToTheAdAlert() {
        for (Class<? extends Activity> type : Arrays.asList(CameraTryActivity.class, CameraTryActivity2.class)) {
            Activity activity = start(type);
            // Close opens the ad alert and finishes the trial screen; a fresh screen then checks
            // back, which also opens the ad alert.
            click(activity, R.id.img_close);
            assertEquals(AD_ALERT, started(activity));
            assertTrue(activity.isFinishing());

            Activity other = start(type);
            other.onBackPressed();
            assertEquals(AD_ALERT, started(other));
        }
    }

    /** Paid: authorized and home; an answer other than 0 and 1: the ad alert. */
    private static void assertRoutesPurchaseAnswers(Class<? extends Activity> type, int button) {
        ACApplication.authorized = false;
        // authorized is reset before each answer, so the false expected after answer 6 cannot be
        // left over from answer 0.
        assertEquals(HOME, purchase(type, button, 0));
        assertTrue(ACApplication.authorized);
        ACApplication.authorized = false;
        assertEquals(AD_ALERT, purchase(type, button, 6));
        assertFalse(ACApplication.authorized);
    }

    /** Starts the screen, makes the store answer so, clicks the button and reads what opened. */
    private static String purchase(Class<? extends Activity> type, int button, int answer) {
        // Set before start so that the screen's purchase gets this code; idle then delivers the
        // store's answer before the started screen is read.
        StoreClient.setTestAnswer(answer);
        Activity activity = start(type);
        click(activity, button);
        idle();
        return started(activity);
    }
}
