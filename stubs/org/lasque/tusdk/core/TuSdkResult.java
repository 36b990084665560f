/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.core;

import android.graphics.Bitmap;

import java.io.File;
import java.util.List;

import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;

public class TuSdkResult {

    public Bitmap image;
    public File imageFile;
    public ImageSqlInfo imageSqlInfo;
    public List<ImageSqlInfo> images;

    @Override
    public String toString() {
        return "TuSdkResult{" + (imageSqlInfo == null ? null : imageSqlInfo.path) + "}";
    }
}
