// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
package com.samsung.android.emergencymode;

public class SemEmergencyManager {
    public static boolean isEmergencyModeSupported() {
        return false;
    }
}
