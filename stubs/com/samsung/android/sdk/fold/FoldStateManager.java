// Stand-in for the maker's fold-state SDK, which no registry serves: only the members this app calls.
package com.samsung.android.sdk.fold;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** Keeps the registered listeners; this host has no hinge, so no fold change is ever reported. */
public class FoldStateManager {
    private final Set<FoldStateListener> listeners = new CopyOnWriteArraySet<>();

    public void registerListener(FoldStateListener listener) {
        listeners.add(listener);
    }

    public void unregisterListener(FoldStateListener listener) {
        listeners.remove(listener);
    }
}
