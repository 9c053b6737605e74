/*
 * Returns the back-invocation dispatcher that the given Activity supplies, adding no logic of its
 * own.
 */
package app.backpress;

import android.app.Activity;
import android.window.OnBackInvokedDispatcher;

public abstract class BackDispatcherUtil {
    public static OnBackInvokedDispatcher getBackDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }
}
