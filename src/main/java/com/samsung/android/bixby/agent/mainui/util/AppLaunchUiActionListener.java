/*
 * Callback hooks around an app-launch UI action and its Tts events; each method has an empty
 * default, so implementers override only what they need.
 */
package com.samsung.android.bixby.agent.mainui.util;

public interface AppLaunchUiActionListener {
    default void onPreAction() {}
    default void onPostAction() {}
    default void onTtsDone() {}
    default void onTtsStarted() {}
    default void onTtsError() {}
}
