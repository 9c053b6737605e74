/*
 * Keeps one shared EventBus for the process, built on first getInstance call; JVM class
 * initialization makes that thread-safe.
 */
package com.samsung.android.bixby.agent.event;

public class DefaultEventBus extends EventBus {

    public static DefaultEventBus getInstance() {
        return SingletonHolder.instance;
    }

    private static class SingletonHolder {
        private static final DefaultEventBus instance = new DefaultEventBus();
    }
}
