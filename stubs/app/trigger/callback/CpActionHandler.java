// Stand-in for the maker's capsule action SDK, which no registry serves: only the members this app calls.
package app.trigger.callback;

import android.content.Context;
import android.os.Bundle;

/**
 * Base of the app's action handlers: runs one named action and answers through the callback.
 */
public abstract class CpActionHandler {
    public abstract void executeAction(Context context, String action, Bundle bundle, ResultCallback callback);
}
