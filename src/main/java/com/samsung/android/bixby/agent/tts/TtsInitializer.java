package com.samsung.android.bixby.agent.tts;

import app.audio.events.AudioEvents;
import app.audio.events.AudioHandlers;

import java.util.function.BiFunction;

/**
 * Stateless entry point for wiring audio event callbacks.
 */
public class TtsInitializer {

    // Registers the first available handler under id 0
    public static void registerCallbacks() {
        AudioEvents.register(0, (BiFunction) AudioHandlers.getHandlers().get(0));
    }

}
