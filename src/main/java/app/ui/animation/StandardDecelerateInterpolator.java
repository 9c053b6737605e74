/*
 * Maps animation progress along a cubic Bézier via (0.33, 0) and (0.3, 1).
 */
package app.ui.animation;

import android.view.animation.PathInterpolator;

public class StandardDecelerateInterpolator extends PathInterpolator {
    public StandardDecelerateInterpolator() {
        super(0.33F, 0.0F, 0.3F, 1.0F);
    }
}
