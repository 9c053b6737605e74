// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
package com.samsung.android.knox;

import android.content.Context;

public class SemPersonaManager {
    public static boolean isKioskModeEnabled(Context context) {
        return false;
    }
}
