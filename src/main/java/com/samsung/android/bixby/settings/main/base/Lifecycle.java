/*
 * Start and stop hooks that BasePreferenceView forwards to its presenter.
 */
package com.samsung.android.bixby.settings.main.base;

public interface Lifecycle {

   void start();

   void stop();
}
