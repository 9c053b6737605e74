/*
 * Events that JsObject forwards from page script to the hosting UI: clear, ready, height and view
 * mode, text focus, media, action buttons and lightbox, plus notices after intent or details
 * requests are sent.
 */
package com.samsung.android.bixby.agent.renderer;

import android.os.Bundle;

import com.samsung.android.bixby.agent.viv.event.ConversationItemListEvent;

public interface RendererCallbacks {
    void onActionButtonsUpdated(ConversationItemListEvent conversationItemListEvent);

    void onClear();

    void onContentHeightChange(ViewMode viewMode, String height);

    void onDetailsOpened();

    void onIntentOpened();

    void onIntentRequested();

    void onMediaEvent(String event, String options);

    void onReady();

    void onTextInputFocus(boolean focused);

    void setActionCenterVisible(boolean visible);

    void setPullDownIntercept(boolean enabled);

    void showLightbox(Bundle bundle);
}
