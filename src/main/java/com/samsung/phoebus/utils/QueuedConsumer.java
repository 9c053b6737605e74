/*
 * Log-record consumer holding a LinkedList-backed queue and a supplier of a downstream record
 * consumer, both set once in the constructor; the supplier is stored, not called.
 */
package com.samsung.phoebus.utils;

import java.util.LinkedList;
import java.util.Queue;
import java.util.function.Consumer;
import java.util.function.Supplier;

class QueuedConsumer implements Consumer<PhLogger.LogRecord>
{
  private final Queue<PhLogger.LogRecord> queue;
  private final Supplier<Consumer<PhLogger.LogRecord>> consumerSupplier;

  public QueuedConsumer(Supplier<Consumer<PhLogger.LogRecord>> supp)
  {
    queue = new LinkedList<>();
    consumerSupplier = supp;
  }

  @Override
  public void accept(PhLogger.LogRecord logRecord)
  {
  }
}
