/*
 * Maps animation progress along a cubic Bézier via (0.33, 0) and (0.4, 1).
 */
package app.ui.animation;

import android.view.animation.PathInterpolator;

public class StandardEaseInOutInterpolator extends PathInterpolator {
    public StandardEaseInOutInterpolator() {
        super(0.33F, 0.0F, 0.4F, 1.0F);
    }
}
