/*
 * Turns the actions carried by a VivResponseEntry into ActionButton cards and pushes them to the
 * client through onCardsChanged. It never calls rejectIfBusy, unlike most sibling subscribers, so
 * the cards are dispatched even when that check would reject other events.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.capsule.action.ActionButton;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.Action;
import com.tellerix.protos.viv.Actions;

import java.util.ArrayList;
import java.util.List;

public class ActionsSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    public ActionsSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        Actions actions = entry.getResponse().getActions();
        LogModule.CoreSvc.verbose("ActionsSubscriber", "Actions were posted.");

        // An empty actions list still yields an empty card list, and that empty list is still
        // dispatched.
        List<ActionBase> actionButtons = new ArrayList<>();
        for (Action action : actions.getActionsList()) {
            actionButtons.add(new ActionButton(action));
        }
        // restart() runs before the dispatch, so it happens on every event, including one with no
        // actions.
        restart();
        dispatchToClient(agentListener -> agentListener.onCardsChanged(actionButtons));
    }

}
