/*
 * Holds a list of hint strings with two flags: whether the hints can be executed and whether more
 * hints exist. The list must be non-null. equals and hashCode cover all three fields.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HintInfo {
    private final boolean hasMoreHints;
    private final List<String> hints;
    private final boolean isHintExecutable;

    /**
     * The list is stored as passed in, not copied.
     */
    public HintInfo(List<String> hints, boolean isHintExecutable, boolean hasMoreHints) {
        Intrinsics.checkNotNullParameter(hints, "hints");
        this.hints = hints;
        this.isHintExecutable = isHintExecutable;
        this.hasMoreHints = hasMoreHints;
    }

    public final boolean hasMoreHints() {
        return this.hasMoreHints;
    }

    public final List<String> getHints() {
        return this.hints;
    }

    public final boolean isHintExecutable() {
        return this.isHintExecutable;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HintInfo)) {
            return false;
        }
        HintInfo hintInfo = (HintInfo) obj;
        if (!Intrinsics.areEqual(this.hints, hintInfo.hints)
                || this.isHintExecutable != hintInfo.isHintExecutable
                || this.hasMoreHints != hintInfo.hasMoreHints) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // An empty list hashes to 1 under the List contract. With both flags true, the result is
        // (1·31+1)·31+1 = 993.
        int hashCode = this.hints.hashCode() * 31;
        int executable = this.isHintExecutable ? 1 : 0;
        int result = (hashCode + executable) * 31;
        int moreHints = this.hasMoreHints ? 1 : 0;
        return result + moreHints;
    }

    public String toString() {
        // The text is labelled Hint, not HintInfo.
        return "Hint(hints="
                + this.hints
                + ", isHintExecutable="
                + this.isHintExecutable
                + ", hasMoreHints="
                + this.hasMoreHints
                + ")";
    }
}
