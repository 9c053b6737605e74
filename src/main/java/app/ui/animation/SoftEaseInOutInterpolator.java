/*
 * Maps animation progress along a cubic Bézier via (0.17, 0.17), (0.4, 1).
 */
package app.ui.animation;

import android.view.animation.PathInterpolator;

public class SoftEaseInOutInterpolator extends PathInterpolator {
    public SoftEaseInOutInterpolator() {
        super(0.17F, 0.17F, 0.4F, 1.0F);
    }
}
