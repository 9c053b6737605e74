/*
 * Gives each instance six volatile int fields, all 0 at first, and gives the class six static
 * AtomicIntegerFieldUpdater objects, each bound by name to one field. The updaters let any thread
 * run atomic operations such as compareAndSet or getAndSet on a chosen instance's field.
 */
package com.esotericsoftware.kryo.benchmarks.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class FieldSerializerBenchmark_TaggedState_jmhType_B2 extends FieldSerializerBenchmark_TaggedState_jmhType_B1 {

    /**
     * An updater can only target a volatile int field that this class can access, which is why the
     * declaration keeps both volatile and int.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    /**
     * Field names are resolved by reflection at class initialization, so a name that does not
     * match a declared field throws at that point, not at the first atomic call.
     */
    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_TaggedState_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_TaggedState_jmhType_B2.class, "setupTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_TaggedState_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_TaggedState_jmhType_B2.class, "tearTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_TaggedState_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_TaggedState_jmhType_B2.class, "setupIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_TaggedState_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_TaggedState_jmhType_B2.class, "tearIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_TaggedState_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_TaggedState_jmhType_B2.class, "setupInvocationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_TaggedState_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_TaggedState_jmhType_B2.class, "tearInvocationMutex");

}
