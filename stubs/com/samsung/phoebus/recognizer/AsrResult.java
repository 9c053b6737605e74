// Stand-in for the on-device recognition result type of the maker's speech platform (phoebus),
// which no registry serves: only the members this app calls, each answered from the SttResult
// values where the result has them.
package com.samsung.phoebus.recognizer;

import android.os.Bundle;

public interface AsrResult extends SttResult {
    /** Text before inverse text normalization. */
    default String getPreItnText() {
        return getRawText();
    }

    default int getEngineLatency() {
        return getLatency();
    }

    default Bundle getResourceBundle() {
        return getResourceVersion();
    }

    default boolean isAsrRejected() {
        return isRejected();
    }

    /** Named-entity annotation of the text; on-device results carry none. */
    default boolean hasNesAnnotation() {
        return false;
    }

    default String getNesAnnotation() {
        return "";
    }
}
