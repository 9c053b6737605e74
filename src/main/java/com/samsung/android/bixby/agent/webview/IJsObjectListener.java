/*
 * Callbacks the web bridge uses to tell the UI about page events, such as content height and view
 * mode, action buttons, readiness, pull-down interception, requests sent, clearing and scroll
 * position.
 */
package com.samsung.android.bixby.agent.webview;

import com.samsung.android.bixby.agent.ui.notification.impl.BixbyUpdateActionsNotification;

public interface IJsObjectListener {
    void onContentHeightChange(ERendererViewMode mode, String contentHeight);

    void onUpdateActionButtons(BixbyUpdateActionsNotification notification);

    void onActionCenterVisibilityChanged(boolean isShow);

    void onReady();

    void onSetPullDownIntercept(boolean shouldIntercept);

    void onFetchIntent();

    void onOpenDetails();

    void onOpenIntent();

    void onClear();

    void onContentScrollChanged(int scrollTop, int scrollBottom);
}
