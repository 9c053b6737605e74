/*
 * Immutable result of a discovery load: a list of hints, a list of capsule summaries and two
 * optional page URLs. Both lists must be non-null while either URL may be null, and equality,
 * hashing and toString cover all four fields in the same order.
 */
package com.samsung.android.bixby.discovery;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Discovery {

    private final List<CapsuleSummary> capsules;
    private final List<Hint2> hints;
    private final String moreHintsUrl;
    private final String tutorialsUrl;

    public Discovery(List<Hint2> hints,
                     List<CapsuleSummary> capsules,
                     String moreHintsUrl,
                     String tutorialsUrl) {
        Intrinsics.checkNotNullParameter(hints, "hints");
        Intrinsics.checkNotNullParameter(capsules, "capsules");
        // The lists are stored by reference, so the getters return the very list objects given
        // here, and later changes to those lists show up in this object and in its hash.
        this.hints = hints;
        this.capsules = capsules;
        this.moreHintsUrl = moreHintsUrl;
        this.tutorialsUrl = tutorialsUrl;
    }

    public final List<CapsuleSummary> getCapsules() {
        return capsules;
    }

    public final List<Hint2> getHints() {
        return hints;
    }

    public final String getMoreHintsUrl() {
        return moreHintsUrl;
    }

    public final String getTutorialsUrl() {
        return tutorialsUrl;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Discovery)) {
            return false;
        }
        Discovery that = (Discovery) other;
        if (!Intrinsics.areEqual(hints, that.hints)) {
            return false;
        }
        if (!Intrinsics.areEqual(capsules, that.capsules)) {
            return false;
        }
        if (!Intrinsics.areEqual(moreHintsUrl, that.moreHintsUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(tutorialsUrl, that.tutorialsUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        result = 31 * result + hints.hashCode();
        result = 31 * result + capsules.hashCode();
        // A null URL adds 0; for two empty lists and null URLs the steps are 1, 32, 992, then
        // 30752, since an empty list hashes to 1.
        result = 31 * result + (moreHintsUrl == null ? 0 : moreHintsUrl.hashCode());
        result = 31 * result + (tutorialsUrl == null ? 0 : tutorialsUrl.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "Discovery(hints=" + hints + ", capsules=" + capsules + ", moreHintsUrl=" + moreHintsUrl + ", tutorialsUrl=" + tutorialsUrl + ')';
    }
}
