// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host recognizes no motion.
package com.samsung.android.gesture;

public class SemMotionRecognitionManager {
    public boolean isAvailable(int type) {
        return false;
    }
}
