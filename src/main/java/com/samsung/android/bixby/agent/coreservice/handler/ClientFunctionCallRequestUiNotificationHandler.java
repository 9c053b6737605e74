/*
 * Passes a client function call request on to the capsule listeners. The notification is cast to
 * its request type, and its whole ClientFunctionCallInfo goes to
 * onClientFunctionCallActionRequest, whereas the finish handler forwards only the ids. getType
 * reports 39, paired with TYPE_CLIENT_FUNCTION_CALL_REQUEST.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.ui.ClientFunctionCallInfo;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyClientFunctionCallRequestNotification;

public class ClientFunctionCallRequestUiNotificationHandler implements IBixbyUiNotificationHandler {

    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        ClientFunctionCallInfo clientFunctionCallInfo = ((BixbyClientFunctionCallRequestNotification) event).getRawData();
        core.notifyEventToCapsuleListener(bixbyCapsuleListener -> bixbyCapsuleListener.onClientFunctionCallActionRequest(clientFunctionCallInfo));
    }

    @Override
    public int getType() {
        return 39;
    }

    @Override
    public String getTypeString() {
        return "TYPE_CLIENT_FUNCTION_CALL_REQUEST";
    }
}
