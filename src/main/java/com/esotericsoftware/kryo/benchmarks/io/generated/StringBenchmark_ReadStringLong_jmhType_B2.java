/*
 * Gives each instance six volatile int fields, all starting at 0, and pairs each with one static
 * AtomicIntegerFieldUpdater bound to it by field name, so callers can update the fields atomically
 * without AtomicInteger wrappers. No method here touches the fields; the class only adds this
 * state to StringBenchmark_ReadStringLong_jmhType_B1.
 */
package com.esotericsoftware.kryo.benchmarks.io.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class StringBenchmark_ReadStringLong_jmhType_B2 extends StringBenchmark_ReadStringLong_jmhType_B1 {

   /**
    * Volatile is needed for two reasons: newUpdater rejects a non-volatile field, and it makes one
    * thread's writes visible to reads in other threads.
    */
   public volatile int tearIterationMutex;

   public volatile int tearTrialMutex;

   public volatile int setupInvocationMutex;

   public volatile int setupTrialMutex;

   public volatile int tearInvocationMutex;

   public volatile int setupIterationMutex;

   /**
    * The string must name a volatile int field of this class; if a rename misses the string, class
    * initialization fails.
    */
   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadStringLong_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadStringLong_jmhType_B2.class, "setupInvocationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadStringLong_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadStringLong_jmhType_B2.class, "tearIterationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadStringLong_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadStringLong_jmhType_B2.class, "tearInvocationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadStringLong_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadStringLong_jmhType_B2.class, "setupTrialMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadStringLong_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadStringLong_jmhType_B2.class, "setupIterationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_ReadStringLong_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater
      .newUpdater(StringBenchmark_ReadStringLong_jmhType_B2.class, "tearTrialMutex");

}
