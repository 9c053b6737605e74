// Stand-in for the maker's platform additions (sem* framework API), which no registry serves: only the members this app calls.
// The host reports no codec in use.
package com.samsung.android.media;

import java.util.ArrayList;

public class SemMediaResourceHelper {
    public static SemMediaResourceHelper createInstance(int resourceType, boolean enableObserver) {
        return new SemMediaResourceHelper();
    }

    public ArrayList<MediaResourceInfo> getMediaResourceInfo(int resourceType) {
        return new ArrayList<>();
    }

    public static class MediaResourceInfo {
        private int resourceType;
        private int codecState;
        private boolean encoder;

        public int getResourceType() {
            return resourceType;
        }

        public int getCodecState() {
            return codecState;
        }

        public boolean isEncoder() {
            return encoder;
        }
    }
}
