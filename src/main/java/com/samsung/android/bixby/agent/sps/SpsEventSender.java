/*
 * Posts SPS events on the shared DefaultEventBus under fixed keys: "SpsError" carries an
 * SpsErrorEvent, "SpsBegin" a DialogStateEvent and "SpsFinish" a ScreenStateEvent, the last two
 * holding the CardAction as their state. Subscribers must use these exact key strings.
 */
package com.samsung.android.bixby.agent.sps;

import com.samsung.android.bixby.agent.common.x.CardAction;
import com.samsung.android.bixby.agent.common.x.PaymentCallback;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.viv.event.DialogStateEvent;
import com.samsung.android.bixby.agent.viv.event.ScreenStateEvent;
import com.samsung.android.bixby.agent.viv.event.SpsErrorEvent;

public class SpsEventSender {

    void sendSpsError(int actionId, int cpErrorCode, String errorMessage, PaymentCallback.PendingAction state) {
        // state must not be null, since toString() is called on it.
        SpsErrorEvent event = new SpsErrorEvent(errorMessage, actionId, cpErrorCode, state.toString());
        DefaultEventBus.getInstance().postEvent("SpsError", event);
    }

    void sendSpsBegin(CardAction action) {
        DialogStateEvent event = new DialogStateEvent();
        event.setState(action);
        DefaultEventBus.getInstance().postEvent("SpsBegin", event);
    }

    void sendSpsFinish(CardAction action) {
        ScreenStateEvent event = new ScreenStateEvent();
        event.setState(action);
        DefaultEventBus.getInstance().postEvent("SpsFinish", event);
    }
}
