/*
 * Attaches six volatile int fields to each VariableEncodingBenchmark_jmhType_B2 instance and one
 * static AtomicIntegerFieldUpdater per field, so atomic get, set and compareAndSet work on the
 * field itself. The class has no methods and adds no other state to
 * VariableEncodingBenchmark_jmhType_B1.
 */
package com.esotericsoftware.kryo.benchmarks.io.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class VariableEncodingBenchmark_jmhType_B2 extends VariableEncodingBenchmark_jmhType_B1 {

   /**
    * These must stay declared here as volatile int, because the updaters below find them by name
    * in this class and otherwise throw when the class loads.
    */
   public volatile int tearIterationMutex;

   public volatile int tearTrialMutex;

   public volatile int setupInvocationMutex;

   public volatile int setupTrialMutex;

   public volatile int tearInvocationMutex;

   public volatile int setupIterationMutex;

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_jmhType_B2.class, "setupInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_jmhType_B2.class, "tearIterationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_jmhType_B2.class, "tearInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_jmhType_B2.class, "setupTrialMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_jmhType_B2.class, "setupIterationMutex");

   /**
    * A single updater is shared by all objects of the class and acts on whichever object the
    * caller passes.
    */
   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_jmhType_B2.class, "tearTrialMutex");

}
