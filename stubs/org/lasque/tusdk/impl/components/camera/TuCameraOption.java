/*
 * Stand-in of the camera and photo SDK, which no registry serves: the camera's options. The camera
 * is a device, not rebuilt here: it acts on the facing and on saving to the album; filters,
 * gestures, face detection and preview belong to the device and are taken without effect.
 */
package org.lasque.tusdk.impl.components.camera;

import org.lasque.tusdk.core.utils.hardware.CameraConfigs;

public class TuCameraOption {

    public boolean enableFaceDetection;

    boolean saveToAlbum;
    CameraConfigs.CameraFacing facing = CameraConfigs.CameraFacing.Back;

    public void setSaveToAlbum(boolean saveToAlbum) {
        this.saveToAlbum = saveToAlbum;
    }

    public void setAvPostion(CameraConfigs.CameraFacing facing) {
        this.facing = facing;
    }

    public void setEnableFilters(boolean enable) {
    }

    public void setShowFilterDefault(boolean show) {
    }

    public void setEnableFilterConfig(boolean enable) {
    }

    public void setSaveLastFilter(boolean save) {
    }

    public void setAutoSelectGroupDefaultFilter(boolean select) {
    }

    public void setEnableFiltersHistory(boolean enable) {
    }

    public void setEnableOnlineFilter(boolean enable) {
    }

    public void setDisplayFiltersSubtitles(boolean display) {
    }

    public void setEnableCaptureWithVolumeKeys(boolean enable) {
    }

    public void setEnableLongTouchCapture(boolean enable) {
    }

    public void setEnablePreview(boolean enable) {
    }

    public TuCameraFragment fragment() {
        return new TuCameraFragment(this);
    }
}
