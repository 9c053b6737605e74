package androidx.wear.utils;

import android.content.Context;
import android.content.res.TypedArray;

/**
 * This is a utility class to provide helper methods for the related Activity.
 */
public final class WearableNavigationHelper {

    private static final int[] ATTRS = new int[]{
            android.R.attr.windowSwipeToDismiss
    };

    /**
     * Returns whether the activity should swipe to dismiss according to the window's theme.
     */
    public static boolean isSwipeToDismissEnabled(Context context) {
        final TypedArray typedArray = context.obtainStyledAttributes(ATTRS);
        boolean enabled = false;
        // False when the theme lacks the attribute. When present, true is used if it cannot be
        // read as a boolean.
        if (typedArray.getIndexCount() > 0) {
            enabled = typedArray.getBoolean(0, true);
        }
        typedArray.recycle();
        return enabled;
    }

}
