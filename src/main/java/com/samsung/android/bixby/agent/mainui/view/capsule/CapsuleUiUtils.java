/*
 * Static helpers for the capsule view: one turns an initialization exception into a user-facing
 * message, and the other runs an action when a descendant of a view gains accessibility focus.
 */
package com.samsung.android.bixby.agent.mainui.view.capsule;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.mainui.MainUiStrings;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;

public class CapsuleUiUtils {

    /**
     * Falls back to the unknown-error text, which also covers a null message; only a message that
     * mentions the WebView class gets the WebView message.
     */
    static void handleInitException(Context context, Exception illegalStateException) {
        String errorMessage = illegalStateException.getMessage();
        LogModule.MainUi.info("CapsuleUiUtils","handleExceptionDuringInit : " + errorMessage);
        String recoveryMessage = context.getString(MainUiStrings.unknown_error);
        // WebView failures get their own message.
        if (errorMessage != null && errorMessage.contains("android.webkit.WebView")) {
            recoveryMessage = context.getString(MainUiStrings.webview_on_update);
        }
        MainUiUtils.showEdgeCaseMessage(recoveryMessage);
    }

    static void setOnAccessibilityClick(View view, Runnable action) {
        view.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child,
                                                           AccessibilityEvent event) {
                // Reacts only to accessibility-focus events, and every event is still passed to
                // the superclass so that it is sent as usual.
                if (AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED == event.getEventType()) {
                    action.run();
                }
                return super.onRequestSendAccessibilityEvent(host, child, event);
            }
        });
    }

}
