package com.samsung.android.bixby.agent.common.share.eventbus;

/**
 * This class defines the events that need to be delivered over the event bus.
 */
public class BusEvent {
}
