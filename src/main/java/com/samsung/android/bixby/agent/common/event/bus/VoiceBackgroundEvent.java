/*
 * Payload-free marker event; EventBusUtils.subscribeBackground calls its listener whenever one of
 * these is posted.
 */
package com.samsung.android.bixby.agent.common.event.bus;

public class VoiceBackgroundEvent extends BixbyEvent {
}
