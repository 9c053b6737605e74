/*
 * Bus event type with no data of its own.
 */
package com.samsung.android.bixby.agent.common.share.eventbus;

public class BackgroundEvent extends BusEvent {
}
