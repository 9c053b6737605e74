/*
 * Keeps six volatile ints on every VariableEncodingBenchmark_ReadVarInt_jmhType_B2 object, each
 * with its own static AtomicIntegerFieldUpdater, so threads that share one object can test and set
 * each int atomically. Beyond what VariableEncodingBenchmark_ReadVarInt_jmhType_B1 holds, this is
 * the class's only state, and no method here reads it.
 */
package com.esotericsoftware.kryo.benchmarks.io.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class VariableEncodingBenchmark_ReadVarInt_jmhType_B2 extends VariableEncodingBenchmark_ReadVarInt_jmhType_B1 {

   public volatile int tearIterationMutex;

   public volatile int tearTrialMutex;

   public volatile int setupInvocationMutex;

   public volatile int setupTrialMutex;

   public volatile int tearInvocationMutex;

   /**
    * Every field is 0 in a new object; for instance, if two threads race on
    * setupIterationMutexUpdater.compareAndSet(obj, 0, 1), one sees true and the other sees false.
    */
   public volatile int setupIterationMutex;

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadVarInt_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadVarInt_jmhType_B2.class, "setupInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadVarInt_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadVarInt_jmhType_B2.class, "tearIterationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadVarInt_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadVarInt_jmhType_B2.class, "tearInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadVarInt_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadVarInt_jmhType_B2.class, "setupTrialMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadVarInt_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadVarInt_jmhType_B2.class, "setupIterationMutex");

   /**
    * The updaters are static, so each is built once for the class and takes the target object on
    * every call.
    */
   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadVarInt_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadVarInt_jmhType_B2.class, "tearTrialMutex");

}
