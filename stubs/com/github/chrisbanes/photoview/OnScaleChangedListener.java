// Stand-in for the PhotoView library's listener (PhotoView is served by no registry this build reaches): only what this app calls.
package com.github.chrisbanes.photoview;

/** Told each time a pinch changes the photo's scale. */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
