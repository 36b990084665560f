/*
 * Chains two TuSdk components. The album picker opens first; when it finishes, its callback logs
 * the result and opens the multi-image editor on the picked image's info. Both components dismiss
 * themselves once completed, and the editor's result is only logged.
 */
package app.feature.capture;

import android.app.Activity;

import org.lasque.tusdk.TuSdkGeeV1;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.TLog;
import org.lasque.tusdk.impl.activity.TuFragment;
import org.lasque.tusdk.modules.components.TuSdkComponent;

/**
 * Picks one photo from the album and opens the editor on it.
 */
public class EditNavigator extends ComponentHost {

    public void openEditor(final Activity activity) {
        // Without an activity, nothing is shown.
        if (activity == null)
            return;

        TuSdkGeeV1.albumMultipleCommponent(
            activity,
            new TuSdkComponent.TuSdkComponentDelegate() {
                @Override
                public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
                    TLog.d("onAlbumCommponentReaded: %s | %s", result, error);

                    // Built inside the album callback so that the editor opens only after the
                    // picker has finished, using the picker's result.imageSqlInfo.
                    TuSdkGeeV1.editMultipleCommponent(activity, new TuSdkComponent.TuSdkComponentDelegate() {
                        @Override
                        public void onComponentFinished(TuSdkResult result, Error error, TuFragment lastFragment) {
                            TLog.d("onEditMultipleComponentReaded: %s | %s", result, error);
                        }
                    }).setImageSqlInfo(result.imageSqlInfo).setAutoDismissWhenCompleted(true).showComponent();
                }
            }
        ).setAutoDismissWhenCompleted(true).showComponent();
    }
}
