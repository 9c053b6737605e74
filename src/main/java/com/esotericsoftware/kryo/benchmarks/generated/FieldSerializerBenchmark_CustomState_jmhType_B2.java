/*
 * Adds six volatile int fields, all starting at 0, and one static AtomicIntegerFieldUpdater per
 * field, built during class initialization. Callers pass an instance to an updater to apply atomic
 * operations such as compareAndSet to that instance's field. A single shared updater therefore
 * serves every object of the class.
 */
package com.esotericsoftware.kryo.benchmarks.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class FieldSerializerBenchmark_CustomState_jmhType_B2 extends FieldSerializerBenchmark_CustomState_jmhType_B1 {

    /**
     * Declared volatile so that a write by one thread is seen by the others; the updater built for
     * this field also requires it.
     */
    public volatile int setupTrialMutex;

    public volatile int tearTrialMutex;

    public volatile int setupIterationMutex;

    public volatile int tearIterationMutex;

    public volatile int setupInvocationMutex;

    public volatile int tearInvocationMutex;

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CustomState_jmhType_B2> setupTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CustomState_jmhType_B2.class, "setupTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CustomState_jmhType_B2> tearTrialMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CustomState_jmhType_B2.class, "tearTrialMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CustomState_jmhType_B2> setupIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CustomState_jmhType_B2.class, "setupIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CustomState_jmhType_B2> tearIterationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CustomState_jmhType_B2.class, "tearIterationMutex");

    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CustomState_jmhType_B2> setupInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CustomState_jmhType_B2.class, "setupInvocationMutex");

    /**
     * Typed on this class, so it accepts instances of this class and its subclasses, and handing
     * it an object of an unrelated type throws ClassCastException instead of touching a field.
     */
    public static final AtomicIntegerFieldUpdater<FieldSerializerBenchmark_CustomState_jmhType_B2> tearInvocationMutexUpdater =
            AtomicIntegerFieldUpdater.newUpdater(FieldSerializerBenchmark_CustomState_jmhType_B2.class, "tearInvocationMutex");

}
