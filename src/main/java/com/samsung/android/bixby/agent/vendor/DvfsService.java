/*
 * Vendor hook to request a performance boost of one DvfsType: CPU, GPU or bus.
 */
package com.samsung.android.bixby.agent.vendor;

import android.content.Context;

import java.util.stream.Stream;

public interface DvfsService {

    void boost(Context context, DvfsType dvfsType);

    enum DvfsType {
        DVFS_CPU,
        DVFS_GPU,
        DVFS_BUS;

        /**
         * Builds a new stream over values() on each call, so callers can iterate all three types.
         */
        public static Stream<DvfsType> stream() {
            return Stream.of(DvfsType.values());
        }
    }
}
