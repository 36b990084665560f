/*
 * Stand-in of the camera and photo SDK, which no registry serves. The camera is a device, not
 * rebuilt here: once presented it takes one capture, a blank frame, on the main looper, and saves
 * it to the public Pictures folder when its option says so.
 */
package org.lasque.tusdk.impl.components.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * There is no live preview or shutter, only one fixed 640 by 480 blank frame, and
 * dismissActivityWithAnim only logs, so the activity stays open, whereas the real fragment closes
 * it.
 */
public class TuCameraFragment extends TuFragment {

    public interface TuCameraFragmentDelegate {
        void onComponentError(TuFragment fragment, TuSdkResult result, Error error);

        void onTuAlbumDemand(TuCameraFragment fragment);

        void onTuCameraFragmentCaptured(TuCameraFragment fragment, TuSdkResult result);

        boolean onTuCameraFragmentCapturedAsync(TuCameraFragment fragment, TuSdkResult result);
    }

    private final TuCameraOption option;
    private TuCameraFragmentDelegate delegate;

    TuCameraFragment(TuCameraOption option) {
        this.option = option;
    }

    public void setDelegate(TuCameraFragmentDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public void onPresented(Activity activity) {
        TLog.d("camera presented: %s", option.facing);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                capture();
            }
        });
    }

    private void capture() {
        TuSdkResult result = new TuSdkResult();
        result.image = Bitmap.createBitmap(640, 480, Bitmap.Config.ARGB_8888);
        if (!delegate.onTuCameraFragmentCapturedAsync(this, result) && option.saveToAlbum) {
            File album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            album.mkdirs();
            File file = new File(album, "capture_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream out = new FileOutputStream(file)) {
                result.image.compress(Bitmap.CompressFormat.JPEG, 90, out);
                result.imageFile = file;
                result.imageSqlInfo = new ImageSqlInfo(file.getPath());
            } catch (IOException e) {
                delegate.onComponentError(this, result, new Error(e));
                return;
            }
        }
        delegate.onTuCameraFragmentCaptured(this, result);
    }

    /** The stand-in shows no loading hub. */
    public void hubDismissRightNow() {
    }

    public void dismissActivityWithAnim() {
        TLog.d("camera dismissed");
    }
}
