/*
 * Immutable value holding three non-null strings, state, revisionId and cesHost, with equality,
 * hashing and text form over all three. The masked constructor fills chosen fields with empty
 * strings, and the no-argument form yields an instance whose fields are all empty.
 */
package com.samsung.android.bixby.bridge;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OdtState {

    private final String state;
    private final String revisionId;
    private final String cesHost;

    public OdtState(final String state, final String revisionId, final String cesHost) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(revisionId, "revisionId");
        Intrinsics.checkNotNullParameter(cesHost, "cesHost");
        this.state = state;
        this.revisionId = revisionId;
        this.cesHost = cesHost;
    }

    // Default-argument constructor: each set bit of mask replaces that argument with ""
    public OdtState(final String state, final String revisionId, final String cesHost,
                    final int mask, final DefaultConstructorMarker marker) {
        // Example: mask 7 (1|2|4) makes all three fields "", which the no-argument constructor
        // uses; mask 2 keeps state and cesHost and blanks only revisionId. A null argument whose
        // bit is clear is still rejected by the main constructor.
        this((mask & 1) != 0 ? "" : state, (mask & 2) != 0 ? "" : revisionId, (mask & 4) != 0 ? "" : cesHost);
    }

    public OdtState() {
        this(null, null, null, 7, null);
    }

    public final String getRevisionId() {
        return revisionId;
    }

    public final String getState() {
        return state;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OdtState)) {
            return false;
        }
        OdtState that = (OdtState) other;
        if (!Intrinsics.areEqual(state, that.state)) {
            return false;
        }
        if (!Intrinsics.areEqual(revisionId, that.revisionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(cesHost, that.cesHost)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in order with factor 31; for state "a" and both others "", that gives
        // 97, then 3007, then 93217, and the all-empty instance hashes to 0.
        int result = 0;
        result = 31 * result + state.hashCode();
        result = 31 * result + revisionId.hashCode();
        result = 31 * result + cesHost.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "OdtState(state=" + state + ", revisionId=" + revisionId + ", cesHost=" + cesHost + ')';
    }
}
