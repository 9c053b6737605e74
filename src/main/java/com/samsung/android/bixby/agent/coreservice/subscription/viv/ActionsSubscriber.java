/*
 * Turns an actions platform event into UI work. It wraps each action for capsule listeners,
 * cancels the server timeout check, and sends the raw action list to the web view renderer, tagged
 * with the event's request id.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.ui.notification.BixbyUiAction;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;
import com.tellerix.protos.viv.Action;
import com.tellerix.protos.viv.Actions;

import java.util.ArrayList;
import java.util.List;

public class ActionsSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    private static final String TAG = "ActionsSubscriber";

    public final WvCommandRequester mWvCommandRequester;

    public ActionsSubscriber(ICoreServiceInternal coreService, WvCommandRequester wvCommandRequester) {
        super(coreService);
        mWvCommandRequester = wvCommandRequester;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        final Actions actions = event.getPlatformEvent().getActions();
        Log.CoreSvc.v(TAG, "Actions were posted.");
        // Built before any notification, so listeners receive the actions in the event's order. An
        // empty action list still yields an empty list, and all three steps still run.
        List<BixbyUiAction> actionList = new ArrayList<>();
        for (final Action action : actions.getActionsList()) {
            actionList.add(new BixbyUiAction(action));
        }

        cancelServerTimeoutChecker();

        // The request id is passed in its decimal string form, so 42 becomes "42". The renderer
        // gets the unwrapped protobuf actions, not the wrapped list.
        mWvCommandRequester.rendererOnActionList(Long.toString(event.getRequestId()), actions.getActionsList());

        notifyUiEvent(capsuleListener -> capsuleListener.onActionReceived(actionList));
    }
}
