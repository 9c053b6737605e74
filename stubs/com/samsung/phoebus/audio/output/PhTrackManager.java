// Stand-in for the audio track registry of the maker's speech platform (phoebus), which no
// registry serves: only the members this app calls.
package com.samsung.phoebus.audio.output;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BiFunction;

public final class PhTrackManager {
    private static final Map<Integer, BiFunction> codecs = new ConcurrentHashMap<>();

    private PhTrackManager() {
    }

    /** Registers the parser factory for a codec id; a null factory removes it. */
    public static void setCodecs(int codecId, BiFunction codec) {
        if (codec == null) {
            codecs.remove(codecId);
        } else {
            codecs.put(codecId, codec);
        }
    }
}
