// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host has no desktop (DeX) mode, so the state never changes and listeners are never called.
package com.samsung.android.desktopmode;

public class SemDesktopModeManager {
    public interface DesktopModeListener {
        void onDesktopModeStateChanged(SemDesktopModeState state);
    }

    public void registerListener(DesktopModeListener listener) {
    }

    public SemDesktopModeState getDesktopModeState() {
        return new SemDesktopModeState();
    }
}
