// Stand-in for the PhotoView library's listener (PhotoView is served by no registry this build reaches): only what this app calls.
package com.github.chrisbanes.photoview;

import android.view.MotionEvent;

/** Told of a one-finger fling on the photo while it is not zoomed in. */
public interface OnSingleFlingListener {
    boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);
}
