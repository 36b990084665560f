/*
 * Stand-in of the camera and photo SDK, which no registry serves: the editor is a renderer, not
 * rebuilt here, and hands back the picture it was given.
 */
package org.lasque.tusdk.impl.components;

import android.app.Activity;
import android.graphics.Bitmap;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.modules.components.TuSdkComponent;

public class TuEditMultipleComponent extends TuSdkComponent {

    private Bitmap image;
    private ImageSqlInfo imageSqlInfo;

    public TuEditMultipleComponent(Activity activity, TuSdkComponentDelegate delegate) {
        super(activity, delegate);
    }

    public TuEditMultipleComponent setImage(Bitmap image) {
        this.image = image;
        return this;
    }

    public TuEditMultipleComponent setImageSqlInfo(ImageSqlInfo imageSqlInfo) {
        this.imageSqlInfo = imageSqlInfo;
        return this;
    }

    @Override
    public void showComponent() {
        TuSdkResult result = new TuSdkResult();
        result.image = image;
        result.imageSqlInfo = imageSqlInfo;
        finish(result);
    }
}
