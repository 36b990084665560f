/*
 * Stand-in of the camera and photo SDK, which no registry serves: the album picker. It picks the
 * newest pictures of the public Pictures folder, up to the limit; an empty album is a cancel, and
 * the delegate is not called.
 */
package org.lasque.tusdk.impl.components;

import android.app.Activity;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.core.utils.sqllite.ImageSqlInfo;
import org.lasque.tusdk.modules.components.TuSdkComponent;

public class TuAlbumMultipleComponent extends TuSdkComponent {

    private final int maxSelection;

    public TuAlbumMultipleComponent(Activity activity, TuSdkComponentDelegate delegate, int maxSelection) {
        super(activity, delegate);
        this.maxSelection = maxSelection;
    }

    @Override
    public void showComponent() {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        ArrayList<ImageSqlInfo> images = new ArrayList<>();
        for (File file : files) {
            if (file.isFile() && images.size() < maxSelection) {
                images.add(new ImageSqlInfo(file.getPath()));
            }
        }
        if (images.isEmpty()) {
            return;
        }
        TuSdkResult result = new TuSdkResult();
        result.images = images;
        result.imageSqlInfo = images.get(0);
        finish(result);
    }
}
