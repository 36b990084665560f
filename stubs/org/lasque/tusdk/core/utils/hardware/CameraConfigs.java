/*
 * Stand-in of the camera and photo SDK, which no registry serves: only the members the app calls.
 */
package org.lasque.tusdk.core.utils.hardware;

public class CameraConfigs {

    public enum CameraFacing {
        Back,
        Front
    }
}
