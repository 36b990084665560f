/*
 * Opens the TuSdk multiple-image album picker over the given activity, and the picker closes
 * itself on completion. When the user finishes with more than one image, the picked ImageSqlInfo
 * items are copied into an ArrayList and PhotoCollageActivity is started with them under the
 * "images" extra.
 */
package app.feature.capture;

import android.app.Activity;
import android.content.Intent;

import com.ixdetix.camera.screen.PhotoCollageActivity;

import java.util.ArrayList;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

public class AlbumPicker extends ComponentHost {

    public void pickCollageImages(final Activity activity) {
        // A null activity makes this a no-op, since both the picker and the later Intent need it.
        if(activity == null)
            return;

        TuSdkGeeV1.albumMultipleCommponent(
            activity,
            new TuSdkComponent.TuSdkComponentDelegate() {
                @Override
                public void onComponentFinished(TuSdkResult result, Error error, final TuFragment lastFragment) {
                    TLog.d("onAlbumCommponentReaded: %s | %s", result, error);

                    // With zero or one picked image nothing is started, so the collage screen only
                    // ever receives two or more images.
                    if (result.images != null && result.images.size() > 1) {

                        ArrayList<ImageSqlInfo> images = new ArrayList<ImageSqlInfo>();

                        for (ImageSqlInfo item : result.images) {
                            images.add(item);
                        }

                        Intent intent = new Intent(activity, PhotoCollageActivity.class);
                        intent.putExtra("images", images);
                        activity.startActivity(intent);
                    }
                }
            },
            9
        ).setAutoDismissWhenCompleted(true).showComponent();
    }
}
