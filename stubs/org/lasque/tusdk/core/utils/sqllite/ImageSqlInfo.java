/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.core.utils.sqllite;

import java.io.Serializable;

/** A picture of the album. */
public class ImageSqlInfo implements Serializable {

    public String path;

    public ImageSqlInfo(String path) {
        this.path = path;
    }
}
