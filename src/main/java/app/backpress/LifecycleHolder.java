/*
 * Holds a single ViewModelStore reference that any caller can read or assign.
 */
package app.backpress;

import androidx.lifecycle.ViewModelStore;

public final class LifecycleHolder {
    public ViewModelStore store;
}
