/*
 * Platform control over three DVFS domains, CPU, GPU and bus. Both init and setLevel take a
 * Context, and setLevel targets one domain.
 */
package com.samsung.android.bixby.agent.location.util;

import android.content.Context;

import java.util.stream.Stream;

public interface DvfsControl {

    enum DvfsDomain {
        DVFS_CPU,
        DVFS_GPU,
        DVFS_BUS;

        /**
         * Stream.of over values() yields the three domains in declaration order: CPU, GPU, BUS.
         */
        public static Stream<DvfsDomain> stream() {
            return Stream.of(DvfsDomain.values());
        }
    }

    void init(Context context);

    void setLevel(Context context, DvfsDomain domain);
}
