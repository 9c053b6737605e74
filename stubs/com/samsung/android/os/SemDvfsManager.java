// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host has no CPU boost: no frequencies are offered, no hint is supported and acquire does nothing.
package com.samsung.android.os;

import android.content.Context;

public class SemDvfsManager {
    public static SemDvfsManager createInstance(Context context, String name) {
        return new SemDvfsManager();
    }

    public static SemDvfsManager createInstance(Context context, String name, int type) {
        return new SemDvfsManager();
    }

    public int[] getSupportedFrequency() {
        return new int[0];
    }

    public void setDvfsValue(int value) {
    }

    public boolean checkHintSupported(int hint) {
        return false;
    }

    public void setHint(int hint) {
    }

    public void acquire(int timeoutMs) {
    }
}
