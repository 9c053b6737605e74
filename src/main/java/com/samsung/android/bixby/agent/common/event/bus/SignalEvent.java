/*
 * Carries no data, so only its type sets it apart from other bus events.
 */
package com.samsung.android.bixby.agent.common.event.bus;

public class SignalEvent extends BixbyEvent {
}
