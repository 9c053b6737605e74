package com.samsung.android.bixby.agent.lifecycle;

/**
 * Interface to observe the lifecycle of CoreService.
 */
public interface CoreServiceLifeCycleObserver {

    void onCreate();

    void onDestroy();

    /**
     * 0 runs callbacks on the calling thread. Return 1 to have them posted to the core handler.
     * Any other value skips them.
     */
    default int getThreadType() {
        return 0;
    }

}
