/*
 * Turns integer events from EventMonitor into BtEvent values and hands them to every registered
 * consumer. The first register call builds and adds a single EventListener. When unregister leaves
 * the consumer set empty, that listener is removed and nulled, so a later register starts
 * listening again. Codes 25, 26, 27 and 28 map to connection connected, connection disconnected,
 * SCO connected and SCO disconnected, and any other code is ignored.
 */
package com.samsung.phoebus.utils;

import com.samsung.phoebus.event.EventListener;
import com.samsung.phoebus.event.EventMonitor;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.Set;
import java.util.function.Consumer;

public class BTProfileHelper
{
  public enum BtEvent {
    BT_CONNECTION_CONNECTED(0),
    BT_CONNECTION_DISCONNECTED(1),
    BT_SCO_CONNECTED(2),
    BT_SCO_DISCONNECTED(3);

    private final int mState;

    BtEvent(int mState) {
      this.mState = mState;
    }
  }

  private static EventListener listener;
  /**
   * Copy-on-write set, read from parallel-stream threads while register and unregister may modify it.
   */
  private static Set<Consumer<BtEvent>> consumers = new CopyOnWriteArraySet<>();

  public static boolean register(Consumer<BtEvent> consumer)
  {
    LogHelper.info(TAG, "register : " + consumer);
    consumers.add(consumer);

    // Only a registration made while no listener exists builds one; later registrations just join
    // the set, and a duplicate consumer is stored once.
    if (listener == null)
    {
      startListening();
    }

    return true;
  }

  private static void startListening()
  {
    LogHelper.info(TAG, "startListening");

    // Built with 10, the same first argument BluetoothHeadsetInfo passes to EventMonitor.sendEvent
    // alongside codes 23 to 28.
    listener = new EventListener(10) {

      @Override
      public boolean onEventReceive(int value)
      {
        LogHelper.info(TAG, "got Event:" + value);

        switch (value)
        {
          case 27:
            // Consumers run on parallel-stream threads, so their order is not fixed and two
            // consumers may run at the same time.
            BTProfileHelper.consumers.parallelStream()
                .forEach(consumer -> consumer.accept(BtEvent.BT_SCO_CONNECTED));
            break;

          case 28:
            BTProfileHelper.consumers.parallelStream()
                .forEach(consumer -> consumer.accept(BtEvent.BT_SCO_DISCONNECTED));
            break;
          case 25:
            BTProfileHelper.consumers.parallelStream()
                .forEach(consumer -> consumer.accept(BtEvent.BT_CONNECTION_CONNECTED));
            break;
          case 26:
            BTProfileHelper.consumers.parallelStream()
                .forEach(consumer -> consumer.accept(BtEvent.BT_CONNECTION_DISCONNECTED));
            break;
          default:
            break;
        }
        return true;
      }
    };
    LogHelper.info(TAG, "add EventListener");
    EventMonitor.addListener(listener);
  }

  public static void unregister(Consumer<BtEvent> consumer)
  {
    LogHelper.info(TAG, "unregister " + consumer);

    consumers.remove(consumer);
    // The listener goes away only with the last consumer, and nulling it is what lets register
    // start listening again.
    if (consumers.size() == 0)
    {
      if (listener != null)
      {
        LogHelper.info(TAG, "remove EventListener");
        EventMonitor.removeListener(listener);
        listener = null;
      }
    }
  }

  private static final String TAG = "BTProfileHelper";
}
