/*
 * Pairs a picked album image record with its decoded bitmap and a position; neither constructor
 * sets position, so it starts at 0.
 */
package app.model.layout;

import android.graphics.Bitmap;

import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;

public class PhotoItem extends BaseModel {

    public ImageSqlInfo imageInfo;
    public Bitmap bitmap;
    public int position;

    public PhotoItem()
    {

    }

    public PhotoItem(ImageSqlInfo imageInfo, Bitmap bitmap)
    {
        this.imageInfo = imageInfo;
        this.bitmap = bitmap;
    }
}
