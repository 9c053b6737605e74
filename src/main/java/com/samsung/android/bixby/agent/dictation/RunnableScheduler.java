/*
 * Runs a Runnable under a string tag; DictationManager sends every provider call through it.
 */
package com.samsung.android.bixby.agent.dictation;

public interface RunnableScheduler {

    void execute(Runnable runnable, String tag);
}
