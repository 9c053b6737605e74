/*
 * Adds six volatile int fields per instance to StringBenchmark_jmhType_B1, plus six static
 * updaters, one per field, that do atomic reads, writes and compareAndSet on those fields, which
 * they look up by name.
 */
package com.esotericsoftware.kryo.benchmarks.io.generated;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public class StringBenchmark_jmhType_B2 extends StringBenchmark_jmhType_B1 {

   public volatile int tearIterationMutex;

   public volatile int tearTrialMutex;

   public volatile int setupInvocationMutex;

   public volatile int setupTrialMutex;

   public volatile int tearInvocationMutex;

   public volatile int setupIterationMutex;

   /**
    * The updaters are created once when the class initializes and are shared by every instance,
    * and each call acts on the object passed in. If a field name no longer matches, that
    * initialization throws, and every later use of the class fails.
    */
   public static final AtomicIntegerFieldUpdater<StringBenchmark_jmhType_B2> setupInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(StringBenchmark_jmhType_B2.class,
      "setupInvocationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_jmhType_B2> tearIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(StringBenchmark_jmhType_B2.class,
      "tearIterationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_jmhType_B2> tearInvocationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(StringBenchmark_jmhType_B2.class,
      "tearInvocationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_jmhType_B2> setupTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(StringBenchmark_jmhType_B2.class,
      "setupTrialMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_jmhType_B2> setupIterationMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(StringBenchmark_jmhType_B2.class,
      "setupIterationMutex");

   public static final AtomicIntegerFieldUpdater<StringBenchmark_jmhType_B2> tearTrialMutexUpdater = AtomicIntegerFieldUpdater.newUpdater(StringBenchmark_jmhType_B2.class,
      "tearTrialMutex");

}
