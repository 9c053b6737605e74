/*
 * Receives each dispatched notification; UiNotifier invokes it on the main looper's thread.
 */
package com.samsung.android.bixby.agent.ui.notification;

public interface IBixbyUiListener {
    public void onBixbyEvent(IBixbyUiNotification notification);
}
