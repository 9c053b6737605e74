/*
 * A predicate whose test method switches on an index fixed at construction, so one instance always
 * applies the same one of four checks to its input.
 */
package com.samsung.phoebus.audio;

import java.util.function.Predicate;

public final class AudioFilterPredicate implements Predicate {
    public final int filterIndex;

    public AudioFilterPredicate(int filterIndex) {
        this.filterIndex = filterIndex;
    }

    @Override
    public final boolean test(Object input) {
        // the index selects which check this predicate applies
        switch (filterIndex) {
            case 0:
                return ((AudioDeviceMonitor.PlayerHistory) input).hasEffect();
            case 1:
                return AudioSrc.Filters.matches((AudioChunk) input);
            case 2:
                return AudioSrc.Filters.accepts((AudioChunk) input);
            default:
                return AudioSrc.Filters.passes((AudioChunk) input);
        }
    }
}
