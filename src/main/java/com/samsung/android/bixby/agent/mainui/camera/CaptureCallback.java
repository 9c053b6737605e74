package com.samsung.android.bixby.agent.mainui.camera;

/**
 * Told on the main thread how a picture taken through Camera2Preview.takePicture ended: onCapture
 * once the picture file is written, onCancel when the capture or the write failed.
 */
public interface CaptureCallback {
    void onCapture();

    void onCancel();
}
