// Stand-in for the PhotoView library's zoomable image view (served by no registry this build
// reaches): only the members this app calls. Pinches scale the image and report to the scale
// listener; a fling at normal scale reports to the fling listener.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Scales the image by pinch, clamped to 1–3 around the pinch's focus, sends single taps to click
 * handling and passes flings at scale 1 to the fling listener. Unlike the PhotoView library, this
 * stub neither pans a zoomed image by dragging nor zooms on a double tap.
 */
public class PhotoView extends AppCompatImageView {
    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 3f;

    private final Matrix mMatrix = new Matrix();
    private float mScale = MIN_SCALE;
    private OnScaleChangedListener mScaleListener;
    private OnSingleFlingListener mFlingListener;
    private final ScaleGestureDetector mScaleDetector;
    private final GestureDetector mGestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = detector.getScaleFactor();
                float next = Math.max(MIN_SCALE, Math.min(MAX_SCALE, mScale * factor));
                factor = next / mScale;
                mScale = next;
                setScaleType(ScaleType.MATRIX);
                mMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                setImageMatrix(mMatrix);
                if (mScaleListener != null) {
                    mScaleListener.onScaleChange(factor, detector.getFocusX(), detector.getFocusY());
                }
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return mScale <= MIN_SCALE && mFlingListener != null
                        && mFlingListener.onFling(e1, e2, velocityX, velocityY);
            }
        });
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        mScaleListener = listener;
    }

    public void setOnSingleFlingListener(OnSingleFlingListener listener) {
        mFlingListener = listener;
    }

    public float getScale() {
        return mScale;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled = mScaleDetector.onTouchEvent(event);
        handled |= mGestureDetector.onTouchEvent(event);
        return handled || super.onTouchEvent(event);
    }
}
