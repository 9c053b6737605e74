/*
 * Adds six volatile int fields and a static AtomicIntegerFieldUpdater for each. Several threads
 * can then update the same instance's fields atomically while one updater per field is shared
 * across all instances. Fields hold 0 until written, and the updaters are built once, during class
 * initialization.
 */
package com.esotericsoftware.kryo.benchmarks.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class FieldSerializerBenchmark_VersionState_jmhType_B2 extends FieldSerializerBenchmark_VersionState_jmhType_B1 {

    /**
     * Volatile makes plain reads and writes visible across threads, and newUpdater requires it,
     * throwing IllegalArgumentException for a non-volatile field.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_VersionState_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_VersionState_jmhType_B2.class, "setupTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_VersionState_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_VersionState_jmhType_B2.class, "tearTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_VersionState_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_VersionState_jmhType_B2.class, "setupIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_VersionState_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_VersionState_jmhType_B2.class, "tearIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_VersionState_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_VersionState_jmhType_B2.class, "setupInvocationMutex");

    /**
     * Like the other five, built from a literal field name; each updater names a distinct field,
     * so operations through one never touch another.
     */
    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_VersionState_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_VersionState_jmhType_B2.class, "tearInvocationMutex");

}
