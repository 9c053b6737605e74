/*
 * Declares six volatile int fields on top of the inherited state, each starting at 0, plus one
 * static AtomicIntegerFieldUpdater per field, created when the class initializes. Atomic changes
 * to a given instance's field go through the shared updater, with the instance passed as the first
 * argument.
 */
package com.esotericsoftware.kryo.benchmarks.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class FieldSerializerBenchmark_jmhType_B2 extends FieldSerializerBenchmark_jmhType_B1 {

    /**
     * Kept volatile and int so that the matching updater can be created; changing either makes
     * class initialization fail.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    /**
     * Accepts instances of this class or its subclasses, and the string must match a declared
     * field name exactly.
     */
    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_jmhType_B2.class, "setupTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_jmhType_B2.class, "tearTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_jmhType_B2.class, "setupIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_jmhType_B2.class, "tearIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_jmhType_B2.class, "setupInvocationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_jmhType_B2.class, "tearInvocationMutex");

}
