/*
 * Mutable, reusable builder for Discovery; each setter replaces one field and returns the builder
 * for chaining, and build takes a snapshot of the current field references. The lists must stay
 * non-null, while the URLs can be set to null.
 */
package com.samsung.android.bixby.discovery;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class DiscoveryBuilder {

    private List<CapsuleSummary> capsules;
    private List<Hint2> hints;
    private String moreHintsUrl;
    private String tutorialsUrl;

    public DiscoveryBuilder(List<Hint2> hints,
                            List<CapsuleSummary> capsules,
                            String moreHintsUrl,
                            String tutorialsUrl) {
        Intrinsics.checkNotNullParameter(hints, "hints");
        Intrinsics.checkNotNullParameter(capsules, "capsules");
        this.hints = hints;
        this.capsules = capsules;
        this.moreHintsUrl = moreHintsUrl;
        this.tutorialsUrl = tutorialsUrl;
    }

    // Default-argument constructor: set bits of mask use empty lists or null for the matching arguments
    public DiscoveryBuilder(List<Hint2> hints,
                            List<CapsuleSummary> capsules,
                            String moreHintsUrl,
                            String tutorialsUrl,
                            int mask,
                            DefaultConstructorMarker marker) {
        // Each set bit swaps its argument for a default: bit 1 hints and bit 2 capsules (a fresh
        // empty ArrayList each), bit 4 and bit 8 the two URLs (null). Mask 15 sets all four, which
        // the no-argument constructor uses.
        this((mask & 1) != 0 ? new ArrayList<>() : hints, (mask & 2) != 0 ? new ArrayList<>() : capsules,
                (mask & 4) != 0 ? null : moreHintsUrl, (mask & 8) != 0 ? null : tutorialsUrl);
    }

    public DiscoveryBuilder() {
        this(null, null, null, null, 15, null);
    }

    public final Discovery build() {
        // Built objects share the builder's list objects, so a later setHints does not affect them
        // but adding to the same list does; fields stay set across builds.
        return new Discovery(hints, capsules, moreHintsUrl, tutorialsUrl);
    }

    public final DiscoveryBuilder setCapsules(final List<CapsuleSummary> value) {
        Intrinsics.checkNotNullParameter(value, "capsules");
        capsules = value;
        return this;
    }

    public final DiscoveryBuilder setHints(final List<Hint2> value) {
        Intrinsics.checkNotNullParameter(value, "hints");
        hints = value;
        return this;
    }

    public final DiscoveryBuilder setMoreHintsUrl(final String value) {
        moreHintsUrl = value;
        return this;
    }

    public final DiscoveryBuilder setTutorialsUrl(final String value) {
        tutorialsUrl = value;
        return this;
    }
}
