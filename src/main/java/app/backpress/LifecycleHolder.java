package app.backpress;

import androidx.lifecycle.s0_2;

/**
 * A mutable holder whose public store field starts as null.
 */
public final class LifecycleHolder {
    public s0_2 store;
}
