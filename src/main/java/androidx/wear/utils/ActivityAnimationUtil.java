package androidx.wear.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.provider.Settings;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

/**
 * This is a utility class to help animate closing and opening Activities.
 */
public final class ActivityAnimationUtil {

    /**
     * The order is part of the contract, because callers pass a position in this array. For
     * example, 1 selects activityCloseExitAnimation.
     */
    public static final int[] ACTIVITY_ANIMATION_ATTRS = new int[] {
        android.R.attr.activityCloseEnterAnimation,
        android.R.attr.activityCloseExitAnimation,
        android.R.attr.activityOpenEnterAnimation,
        android.R.attr.activityOpenExitAnimation
    };

    /**
     * Get the activity animation as defined in the platform.
     */
    public static Animation getStandardActivityAnimation(
            Context context, int animationType, boolean scaleBasedOnGlobalScale) {
        // animationType indexes ACTIVITY_ANIMATION_ATTRS, so it must be 0 to 3. Any other value
        // throws ArrayIndexOutOfBoundsException.
        TypedArray animationAttributes = context.obtainStyledAttributes(
                android.R.style.Animation_Activity,
                new int[] { ACTIVITY_ANIMATION_ATTRS[animationType] });
        Animation animation = null;
        // The count is zero when the style defines no such attribute, and then null is returned.
        if (animationAttributes.getIndexCount() > 0) {
            animation = AnimationUtils.loadAnimation(
                context, animationAttributes.getResourceId(0, 0));
            if (scaleBasedOnGlobalScale) {
                // The global transition scale is read as a float, defaulting to 1 when unset.
                animation.scaleCurrentDuration(Settings.Global.getFloat(
                                context.getContentResolver(),
                                Settings.Global.TRANSITION_ANIMATION_SCALE, 1f));
            }
        }
        // Recycled on every path. The array must not be touched afterwards.
        animationAttributes.recycle();
        return animation;
    }

}
