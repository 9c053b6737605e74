/*
 * Plays text as speech via a listener, stops it, reports playing.
 */
package com.samsung.android.bixby.agent.mainui.data.source;

public interface ServerTtsSource {
    void play(String text, ServerTtsListener listener);
    void stop();
    boolean isPlaying();

}
