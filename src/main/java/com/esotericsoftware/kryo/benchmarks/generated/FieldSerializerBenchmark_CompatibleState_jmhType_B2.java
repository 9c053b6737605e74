/*
 * Holds six volatile int fields on top of the inherited state, and pairs each field with a static
 * AtomicIntegerFieldUpdater. Any instance's field can then be read and changed atomically by
 * several threads without a separate atomic object per field. Every field starts at 0 because none
 * has an initializer. The updaters are created once, when the class initializes.
 */
package com.esotericsoftware.kryo.benchmarks.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class FieldSerializerBenchmark_CompatibleState_jmhType_B2 extends FieldSerializerBenchmark_CompatibleState_jmhType_B1 {

    /**
     * Must stay volatile and int, because newUpdater rejects any other type or a non-volatile
     * field with IllegalArgumentException when the class initializes.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    /**
     * The field name is looked up by reflection, so renaming a field without changing its string
     * makes class initialization fail with ExceptionInInitializerError.
     */
    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CompatibleState_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CompatibleState_jmhType_B2.class, "setupTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CompatibleState_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CompatibleState_jmhType_B2.class, "tearTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CompatibleState_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CompatibleState_jmhType_B2.class, "setupIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CompatibleState_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CompatibleState_jmhType_B2.class, "tearIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CompatibleState_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CompatibleState_jmhType_B2.class, "setupInvocationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CompatibleState_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CompatibleState_jmhType_B2.class, "tearInvocationMutex");

}
