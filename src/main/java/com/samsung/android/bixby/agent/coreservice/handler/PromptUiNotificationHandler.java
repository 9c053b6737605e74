/*
 * Tells the capsule listeners that a prompt arrived and then sets the core's prompt state to true.
 * Dispatch is requested before setPromptState is called. The notification's own data is never
 * read. getType reports 15, paired with TYPE_PROMPT.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;

public class PromptUiNotificationHandler implements IBixbyUiNotificationHandler {
    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        core.notifyEventToCapsuleListener(IBixbyCapsuleListener::onPromptReceived);
        core.setPromptState(true);
    }

    @Override
    public int getType() {
        return 15;
    }

    @Override
    public String getTypeString() {
        return "TYPE_PROMPT";
    }
}
