/*
 * An Event with no data; only its type tells it apart.
 */
package com.samsung.android.bixby.agent.session;

import com.samsung.android.bixby.agent.event.Event;

public class EmptyVoiceEvent implements Event { }
