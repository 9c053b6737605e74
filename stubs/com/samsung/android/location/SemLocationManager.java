// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host has no maker location service: single requests are accepted and never answered.
package com.samsung.android.location;

public class SemLocationManager {
    public int requestSingleLocation(int provider, int timeoutSeconds, boolean address, SemLocationListener listener) {
        return 0;
    }

    public int removeSingleLocation(SemLocationListener listener) {
        return 0;
    }
}
