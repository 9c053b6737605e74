/*
 * Holds six volatile int fields, each starting at 0, and one static AtomicIntegerFieldUpdater per
 * field, so callers can change any of them atomically on a given
 * VariableEncodingBenchmark_ReadInt_jmhType_B2 instance. Nothing in the class reads the fields; it
 * only extends VariableEncodingBenchmark_ReadInt_jmhType_B1 with this state.
 */
package com.esotericsoftware.kryo.benchmarks.io.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class VariableEncodingBenchmark_ReadInt_jmhType_B2 extends VariableEncodingBenchmark_ReadInt_jmhType_B1 {

   /**
    * Keep these as volatile int instance fields, because the updaters reject a non-volatile or
    * non-int field when the class loads.
    */
   public volatile int tearIterationMutex;

   public volatile int tearTrialMutex;

   public volatile int setupInvocationMutex;

   public volatile int setupTrialMutex;

   public volatile int tearInvocationMutex;

   public volatile int setupIterationMutex;

   /**
    * One updater serves all instances; for example,
    * setupInvocationMutexUpdater.getAndIncrement(obj) returns 0 and leaves 1 when obj's field was
    * 0.
    */
   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadInt_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadInt_jmhType_B2.class, "setupInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadInt_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadInt_jmhType_B2.class, "tearIterationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadInt_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadInt_jmhType_B2.class, "tearInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadInt_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadInt_jmhType_B2.class, "setupTrialMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadInt_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadInt_jmhType_B2.class, "setupIterationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadInt_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadInt_jmhType_B2.class, "tearTrialMutex");

}
