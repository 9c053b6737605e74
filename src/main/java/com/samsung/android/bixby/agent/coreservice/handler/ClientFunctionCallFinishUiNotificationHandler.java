/*
 * Passes the end of a client function call on to the capsule listeners. The notification is cast
 * to its finish type, and only the action id and service id of its ClientFunctionCallInfo reach
 * onClientFunctionCallActionFinish. getType reports 40, paired with
 * TYPE_CLIENT_FUNCTION_CALL_FINISH.
 */
package com.samsung.android.bixby.agent.coreservice.handler;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.ui.ClientFunctionCallInfo;
import com.samsung.android.bixby.agent.ui.notification.IBixbyUiNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyClientFunctionCallFinishNotification;

public class ClientFunctionCallFinishUiNotificationHandler implements IBixbyUiNotificationHandler {
    @Override
    public void handleEvent(IBixbyUiNotification event, IBixbyUiHandler core) {
        // The cast runs before dispatch, so a wrongly typed notification fails here rather than
        // inside a listener.
        ClientFunctionCallInfo clientFunctionCallInfo = ((BixbyClientFunctionCallFinishNotification) event).getRawData();
        core.notifyEventToCapsuleListener(bixbyCapsuleListener -> bixbyCapsuleListener.onClientFunctionCallActionFinish(clientFunctionCallInfo.actionId, clientFunctionCallInfo.serviceId));
    }

    @Override
    public int getType() {
        return 40;
    }

    @Override
    public String getTypeString() {
        return "TYPE_CLIENT_FUNCTION_CALL_FINISH";
    }
}
