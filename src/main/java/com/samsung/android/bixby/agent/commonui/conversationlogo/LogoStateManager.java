/*
 * Supplies one shared LogoStateManager through a lazily initialized nested holder class.
 */
package com.samsung.android.bixby.agent.commonui.conversationlogo;

public class LogoStateManager {

    public static LogoStateManager getInstance() {
        return LazyHolder.sInstance;
    }

    /**
     * JVM class initialization creates the instance once, thread-safely, on first access.
     */
    public static class LazyHolder {
        public static final LogoStateManager sInstance = new LogoStateManager();
    }

    public void setStandby(boolean isStandby) {
    }
}
