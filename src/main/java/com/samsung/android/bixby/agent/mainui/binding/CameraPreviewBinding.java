/*
 * Holds the views of a camera preview screen as public final fields, which a subclass supplies
 * through the constructor after finding them in the inflated layout. Callers reach the preview,
 * its buttons, texts and progress bars through these fields, and none of them can be reassigned
 * after construction.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.supplementary.camera.view.Camera2Preview;

public abstract class CameraPreviewBinding extends ViewDataBinding {
    @NonNull
    public final Button flashOffButton;
    @NonNull
    public final Button flashOnButton;
    @NonNull
    public final FrameLayout previewFrame;
    @NonNull
    public final Button shotButton;
    @NonNull
    public final RelativeLayout skipLayout;
    @NonNull
    public final TextView previewText;
    @NonNull
    public final Camera2Preview cameraPreview;
    @NonNull
    public final TextView skipText;
    @NonNull
    public final ProgressBar captureProgress;
    @NonNull
    public final ProgressBar cancelProgress;
    @NonNull
    public final ProgressBar skipProgress;

    /**
     * The first three arguments go to ViewDataBinding and each view is stored in the field of the
     * same name. Nothing here checks the views, so each one is kept exactly as the subclass passes
     * it.
     */
    protected CameraPreviewBinding(Object bindingComponent, View root, int localFieldCount
  , Button flashOffButton
  , Button flashOnButton
  , FrameLayout previewFrame
  , Button shotButton
  , RelativeLayout skipLayout
  , TextView previewText
  , Camera2Preview cameraPreview
  , TextView skipText
  , ProgressBar captureProgress
  , ProgressBar cancelProgress
  , ProgressBar skipProgress
    ) {
        super(bindingComponent, root, localFieldCount);
        this.flashOffButton = flashOffButton;
        this.flashOnButton = flashOnButton;
        this.previewFrame = previewFrame;
        this.shotButton = shotButton;
        this.skipLayout = skipLayout;
        this.previewText = previewText;
        this.cameraPreview = cameraPreview;
        this.skipText = skipText;
        this.captureProgress = captureProgress;
        this.cancelProgress = cancelProgress;
        this.skipProgress = skipProgress;
    }

}
