// Stand-in for the NNStreamer native bridge of the maker's on-device speech engine, which no
// registry serves: there is no native library here, so initialization does nothing.
package com.samsung.sec.sr.spl.asr;

final class NnstreamerJNI {
    private NnstreamerJNI() {
    }

    static void nnstreamer_native_initialize(Object context) {
    }
}
