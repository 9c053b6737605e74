/*
 * Dispatch point for notifications; UiNotifier passes delay to Handler.postDelayed, so it is in
 * milliseconds.
 */
package com.samsung.android.bixby.agent.ui.notification;

public interface IBixbyUiNotifier {
    public void postDelayed(IBixbyUiNotification notification, long delay);
}
