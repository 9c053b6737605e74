/*
 * Callbacks for foreground-app changes, configuration changes and raw accessibility events, passed
 * to AccessibilityAdapter.registerListener.
 */
package com.samsung.android.bixby.agent2.extension;

import android.content.res.Configuration;
import android.view.accessibility.AccessibilityEvent;

public interface AccessibilityEventListener {
    @Deprecated
    void onForegroundAppChanged(String appName, boolean isPinned);

    void onConfigurationChanged(Configuration newConfig);

    void onAccessibilityEvent(AccessibilityEvent event);
}
