/*
 * Six volatile int fields live on each instance, and each can be reached through one static
 * AtomicIntegerFieldUpdater created from its name, which lets several threads race on the same
 * object with compareAndSet. The class declares only this state on top of
 * StringBenchmark_ReadString_jmhType_B1 and reads none of it itself.
 */
package com.esotericsoftware.kryo.benchmarks.io.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class StringBenchmark_ReadString_jmhType_B2 extends StringBenchmark_ReadString_jmhType_B1 {

   /**
    * All six fields default to 0, so an updater call such as compareAndSet(obj, 0, 1) succeeds for
    * only one of several racing threads until something sets the field back to 0.
    */
   public volatile int tearIterationMutex;

   public volatile int tearTrialMutex;

   public volatile int setupInvocationMutex;

   public volatile int setupTrialMutex;

   public volatile int tearInvocationMutex;

   public volatile int setupIterationMutex;

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadString_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadString_jmhType_B2.class, "setupInvocationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadString_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadString_jmhType_B2.class, "tearIterationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadString_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadString_jmhType_B2.class, "tearInvocationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadString_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadString_jmhType_B2.class, "setupTrialMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadString_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadString_jmhType_B2.class, "setupIterationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadString_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadString_jmhType_B2.class, "tearTrialMutex");

}
