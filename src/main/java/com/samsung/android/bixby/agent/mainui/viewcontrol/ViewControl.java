/*
 * Lifecycle contract for a view controller: initialize, resume, pause and destroy.
 */
package com.samsung.android.bixby.agent.mainui.viewcontrol;

public interface ViewControl {
    void initialize();

    void resume();

    void pause();

    void destroy();
}
