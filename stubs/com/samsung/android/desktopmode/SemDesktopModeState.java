// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The desktop (DeX) mode of the host: always disabled (enabled code 2) on no DeX display (type 0).
package com.samsung.android.desktopmode;

public class SemDesktopModeState {
    public int getEnabled() {
        return 2;
    }

    public int getDisplayType() {
        return 0;
    }
}
