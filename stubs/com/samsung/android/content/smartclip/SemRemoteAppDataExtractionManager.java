// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host offers no screen data extraction: there is never data for the current screen.
package com.samsung.android.content.smartclip;

import android.content.Context;

public class SemRemoteAppDataExtractionManager {
    public SemRemoteAppDataExtractionManager(Context context) {
    }

    public SemSmartClipDataRepository getSmartClipDataFromCurrentScreen() {
        return null;
    }
}
