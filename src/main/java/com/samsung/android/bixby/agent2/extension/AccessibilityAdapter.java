/*
 * Accessibility operations an actor uses to inject clicks, text and keys, to look up nodes by text
 * or view id, and to inspect the current windows. AbstractActor receives an implementation in its
 * constructor and loses it in onDestroy.
 */
package com.samsung.android.bixby.agent2.extension;

import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityWindowInfo;

import com.samsung.android.bixby.agent2.extension.data.WindowName;

import java.util.List;

public interface AccessibilityAdapter {
    void sendClick(int x, int y);
    void sendString(String text);
    void sendKey(int key);
    List<AccessibilityNodeInfo> findNodesByText(String text);
    List<AccessibilityNodeInfo> findNodesById(String id);
    AccessibilityNodeInfo findFirstNodeByText(String text);
    AccessibilityNodeInfo findFirstNodeById(String id);

    void registerListener(AccessibilityEventListener accessibilityEventListener);
    List<AccessibilityWindowInfo> getWindows();
    AccessibilityNodeInfo getRootInActiveWindow();
    AccessibilityNodeInfo getRootInTopWindow();
    List<WindowName> getWindowNames();
    WindowName getFocusWindowName();
}
