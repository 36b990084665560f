/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.core.utils.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.lasque.tusdk.core.struct.TuSdkSize;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;

public class BitmapHelper {

    /** Decodes the picture's file; with scale set, shrinks it to fit within the size. */
    public static Bitmap getBitmap(ImageSqlInfo info, boolean scale, TuSdkSize size) {
        if (info == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(info.path);
        if (bitmap == null || !scale) {
            return bitmap;
        }
        float ratio = Math.min((float) size.width / bitmap.getWidth(), (float) size.height / bitmap.getHeight());
        if (ratio >= 1) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * ratio)),
                Math.max(1, Math.round(bitmap.getHeight() * ratio)), true);
    }
}
