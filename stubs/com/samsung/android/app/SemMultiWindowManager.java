// Stand-in for the maker's framework multi-window manager, which no registry serves: only the members this app calls.
package com.samsung.android.app;

public class SemMultiWindowManager {
    /** Bit flags of the current multi-window mode; 0 is the plain full-screen mode a stock device has. */
    public int getMode() {
        return 0;
    }
}
