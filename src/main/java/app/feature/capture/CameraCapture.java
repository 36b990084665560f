/*
 * Opens the TuSdk camera as a modal screen and receives its callbacks as the fragment delegate.
 * openCamera configures the camera, presents it through the inherited tuSdkComponent and then
 * prepares an interstitial ad. When a photo is captured, the camera screen is dismissed and the ad
 * is requested, and the ad listener shows it as soon as it finishes loading. interstitialAd is
 * shared state set by initInterstitialAd, which must run before loadInterstitialAd.
 */
package app.feature.capture;

import android.app.Activity;

import com.ixdetix.camera.client.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.hardware.CameraConfigs;
import org.lasque.tusdk.core.utils.hardware.CameraHelper;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraFragment;
import org.lasque.tusdk.impl.components.camera.TuCameraOption;
import org.lasque.tusdk.modules.components.TuSdkHelperComponent;

public class CameraCapture extends ComponentHost implements TuCameraFragment.TuCameraFragmentDelegate {


    public InterstitialAd interstitialAd;

    public CameraCapture()
    {

    }

    public final void loadInterstitialAd() {

        // Requests an ad only when none is loading or loaded, so repeated captures do not stack
        // requests. An ad that is already loaded is not shown by this call, because showing
        // happens only in onAdLoaded. interstitialAd must be non-null here.
        if (!interstitialAd.isLoading() && !interstitialAd.isLoaded()) {

            AdRequest adRequest = new AdRequest.Builder().build();

            interstitialAd.loadAd(adRequest);
        }
    }

    public final void initInterstitialAd(Activity activity)
    {
        interstitialAd = new InterstitialAd(activity);
        // The ad unit id is read from a string resource of the activity passed in.
        interstitialAd.setAdUnitId(activity.getResources().getString(R.string.ad_app_chaye));
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Code to be executed when an ad finishes loading.

                if (interstitialAd != null && interstitialAd.isLoaded()) {

                    // Because the ad is shown on load, the request made after a capture ends with
                    // the ad on screen without any further call.
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                // Code to be executed when an ad request fails.
            }


            @Override
            public void onAdClosed() {
            }
        });
    }

    public void openCamera(Activity activity) {

        // Nothing is configured or presented when there is no activity or when the camera helper
        // reports true for this device.
        if (activity == null) return;
        // 检测设备是否支持相机
        if (CameraHelper.showAlertIfNotSupportCamera(activity)) return;

        TuCameraOption option = new TuCameraOption();
        option.setSaveToAlbum(true);
        option.setAvPostion(CameraConfigs.CameraFacing.Front);

        // 开启滤镜支持，若去掉则关闭滤镜
        option.setEnableFilters(true);

        // 设置默认滤镜
        option.setShowFilterDefault(true);
        option.setEnableFilterConfig(true);

        // 是否保存上一次选择的滤镜
        option.setSaveLastFilter(true);
        option.setAutoSelectGroupDefaultFilter(true);
        option.setEnableFiltersHistory(false);
        option.setEnableOnlineFilter(true);


        // 滤镜标题
        option.setDisplayFiltersSubtitles(true);

        option.setEnableCaptureWithVolumeKeys(true);
        option.setEnableLongTouchCapture(true);

        option.enableFaceDetection = true;
        option.setEnablePreview(true);

        // The fragment gets this object as its delegate, so capture and error callbacks arrive in
        // the methods below.
        TuCameraFragment fragment = (TuCameraFragment) option.fragment();
        fragment.setDelegate(this);

        tuSdkComponent = new TuSdkHelperComponent(activity);
        // Each call creates a new helper and overwrites any earlier one in the inherited field.
        tuSdkComponent.presentModalNavigationActivity(fragment, true);

        // The ad is only set up here; it is requested later, in the capture callback.
        initInterstitialAd(activity);
    }

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

        TLog.d("onComponentError: fragment - %s, result - %s, error - %s", tuFragment, tuSdkResult, error);
    }

    @Override
    public void onTuAlbumDemand(TuCameraFragment tuCameraFragment) {

    }

    /**
     * 已完成拍摄 [UI线程]
     *
     * @param result 图片数据
     */
    @Override
    public void onTuCameraFragmentCaptured(TuCameraFragment cameraFragment, TuSdkResult result) {

        // The camera screen is closed first, then the ad request follows and the listener shows
        // the ad once it has loaded.
        cameraFragment.hubDismissRightNow();
        cameraFragment.dismissActivityWithAnim();

        TLog.d("onTuCameraFragmentCaptured: %s", result);

        loadInterstitialAd();
    }

    /**
     * 已完成拍摄 [异步线程]
     *
     * @param result 图片数据
     * @return true 将阻断组件默认行为
     */
    @Override
    public boolean onTuCameraFragmentCapturedAsync(TuCameraFragment cameraFragment, TuSdkResult result) {
        TLog.d("onTuCameraFragmentCapturedAsync: %s", result);
        // Only logs; returning false leaves the component's default handling active.
        return false;
    }


}
