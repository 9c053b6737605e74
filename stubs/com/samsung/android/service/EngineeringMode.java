// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host has no engineering-mode service: the manager never connects and every status is 0.
package com.samsung.android.service;

import android.content.Context;

public class EngineeringMode {
    public static class EngineeringModeManager {
        public EngineeringModeManager(Context context) {
        }

        public boolean isConnected() {
            return false;
        }

        public int getStatus(int item) {
            return 0;
        }
    }
}
