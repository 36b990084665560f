/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.core.struct;

public class TuSdkSize {

    public int width;
    public int height;

    public TuSdkSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
