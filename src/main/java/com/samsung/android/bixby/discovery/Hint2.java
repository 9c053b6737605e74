/*
 * Immutable pair of an utterance and a capsule id, both non-null, compared and hashed by both
 * fields.
 */
package com.samsung.android.bixby.discovery;

import kotlin.jvm.internal.Intrinsics;

public final class Hint2 {

    private final String capsuleId;
    private final String utterance;

    /**
     * Arguments come utterance first, then capsuleId, while the fields are declared in the other
     * order.
     */
    public Hint2(final String utterance, final String capsuleId) {
        Intrinsics.checkNotNullParameter(utterance, "utterance");
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        this.utterance = utterance;
        this.capsuleId = capsuleId;
    }

    public final String getCapsuleId() {
        return capsuleId;
    }

    public final String getUtterance() {
        return utterance;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Hint2)) {
            return false;
        }
        Hint2 that = (Hint2) other;
        if (!Intrinsics.areEqual(utterance, that.utterance)) {
            return false;
        }
        if (!Intrinsics.areEqual(capsuleId, that.capsuleId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds utterance, then capsuleId, with factor 31; utterance "a" with capsuleId "" gives
        // 97, then 3007, and two empty strings give 0.
        int result = 0;
        result = 31 * result + utterance.hashCode();
        result = 31 * result + capsuleId.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Hint(utterance=" + utterance + ", capsuleId=" + capsuleId + ')';
    }
}
