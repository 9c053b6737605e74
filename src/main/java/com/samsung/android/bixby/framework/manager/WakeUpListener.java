/*
 * Wake-up event callbacks. Only onListening, onStopped and onVersion must be implemented; the rest
 * default to doing nothing.
 */
package com.samsung.android.bixby.framework.manager;

public interface WakeUpListener {
    default void onLevel(float level, int confidence) {

    }

    void onListening();

    default void onResult(String keyword, int type) {

    }

    default void onStatus(boolean toggle, int enrollStatus, int reason) {

    }

    void onStopped();

    default void onProgress(int progress) {

    }

    default void onToggled(boolean status, int mode) {

    }

    void onVersion(int starPlusVersion, int dhVersion, int akVersion);
}
