// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host has no fingerprint sensor: its position reads as 0 (none).
package com.samsung.android.bio.fingerprint;

import android.content.Context;

public class SemFingerprintManager {
    public static SemFingerprintManager createInstance(Context context) {
        return new SemFingerprintManager();
    }

    public Characteristics getCharacteristics() {
        return new Characteristics();
    }

    public static class Characteristics {
        public int getSensorPosition() {
            return 0;
        }
    }
}
