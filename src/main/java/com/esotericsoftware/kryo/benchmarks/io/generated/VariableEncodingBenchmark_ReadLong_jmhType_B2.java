/*
 * Declares six volatile int fields per VariableEncodingBenchmark_ReadLong_jmhType_B2 instance and
 * binds each one by name to a static AtomicIntegerFieldUpdater, which gives atomic access without
 * an extra object per field. No code here uses the fields; the class only layers this state over
 * VariableEncodingBenchmark_ReadLong_jmhType_B1.
 */
package com.esotericsoftware.kryo.benchmarks.io.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class VariableEncodingBenchmark_ReadLong_jmhType_B2 extends VariableEncodingBenchmark_ReadLong_jmhType_B1 {

   /**
    * Because the field is volatile, a value stored by one thread is seen by any thread that reads
    * it afterwards, and the updaters require that modifier.
    */
   public volatile int tearIterationMutex;

   public volatile int tearTrialMutex;

   public volatile int setupInvocationMutex;

   public volatile int setupTrialMutex;

   public volatile int tearInvocationMutex;

   public volatile int setupIterationMutex;

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadLong_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadLong_jmhType_B2.class, "setupInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadLong_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadLong_jmhType_B2.class, "tearIterationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadLong_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadLong_jmhType_B2.class, "tearInvocationMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadLong_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadLong_jmhType_B2.class, "setupTrialMutex");

   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadLong_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadLong_jmhType_B2.class, "setupIterationMutex");

   /**
    * Each updater's string is checked against this class's own declared fields at class
    * initialization, so a typo, or a field moved to the superclass, stops the class from loading.
    */
   public static final AtomicIntegerFieldUpdater<VariableEncodingBenchmark_ReadLong_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(VariableEncodingBenchmark_ReadLong_jmhType_B2.class, "tearTrialMutex");

}
