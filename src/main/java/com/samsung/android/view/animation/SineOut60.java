/*
 * Supplies a fixed cubic Bézier ease-out timing curve for Android view animations.
 */
package com.samsung.android.view.animation;

import android.view.animation.PathInterpolator;

public class SineOut60 extends PathInterpolator {
    public SineOut60() {
        super(0.17f, 0.17f, 0.4f, 1.0f);
    }
}
