/*
 * Extends the inherited state with six volatile int fields and a matching static
 * AtomicIntegerFieldUpdater for each. Code holding an instance can change any of the fields
 * atomically through the shared updater instead of through atomic wrappers held by each object.
 * Fields are zero until written, and the updaters exist from class initialization onward.
 */
package com.esotericsoftware.kryo.benchmarks.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class FieldSerializerBenchmark_FieldSerializerState_jmhType_B2 extends FieldSerializerBenchmark_FieldSerializerState_jmhType_B1 {

    /**
     * Public with no initializer, so it holds 0 until some code sets it; plain reads and writes
     * still work alongside updater calls because the field is volatile.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    /**
     * Static final means one updater per class, created once; every instance shares it, and each
     * call picks its target only by the object passed in.
     */
    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_FieldSerializerState_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_FieldSerializerState_jmhType_B2.class, "setupTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_FieldSerializerState_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_FieldSerializerState_jmhType_B2.class, "tearTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_FieldSerializerState_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_FieldSerializerState_jmhType_B2.class, "setupIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_FieldSerializerState_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_FieldSerializerState_jmhType_B2.class, "tearIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_FieldSerializerState_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_FieldSerializerState_jmhType_B2.class, "setupInvocationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_FieldSerializerState_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_FieldSerializerState_jmhType_B2.class, "tearInvocationMutex");

}
