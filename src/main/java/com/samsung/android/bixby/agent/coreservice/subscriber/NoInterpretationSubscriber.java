/*
 * Handles responses where the utterance could not be interpreted. After the busy check it
 * restarts, notifies the error and triggers quick-command processing when no session is open. It
 * then looks up quick commands for the utterance, sends a NoInterpretationEvent to the client
 * through onError and marks the current history item sticky.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.component.QuickCommandInfo;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.history.HistoryItem;
import com.samsung.android.bixby.agent.quickcommand.QuickCommandSource;
import com.samsung.android.bixby.agent.viv.event.NoInterpretationEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.NoInterpretation;

public class NoInterpretationSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {
    private final BixbyHistory history;

    public NoInterpretationSubscriber(ExtendedVoiceServiceController agentService, BixbyHistory history) {
        super(agentService);
        this.history = history;
    }

    private void handleNoInterpretation() {
        // With a session open, the device command controller is not asked to process quick
        // commands.
        if (isSessionOpen()) {
            return;
        }

        LogModule.CoreSvc.info("NoInterpretationSubscriber", "handleQuickCommandAspect - NoInterpretation");

        agentService.getDeviceCommandController().processQuickCommand(false, false);
    }

    private void updateHistory() {
        // Only the current item is touched; an empty history gives null and leaves nothing to
        // mark.
        HistoryItem item = history.peekCurrent();

        if (item != null) {
            item.setSticky(true);
        }
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        if (rejectIfBusy()) return;
        restart();
        notifyError();
        handleNoInterpretation();

        NoInterpretation noInterpretation = entry.getResponse().getNoInterpretation();
        // Falls back to QuickCommandSource.EMPTY when no source is registered. blockingGet blocks
        // the calling thread until the lookup finishes, and if the Single fails it throws, which
        // skips the client dispatch and the sticky marking below.
        QuickCommandInfo quickCommandInfo = ObjectRegistry
                .getInstance()
                .getOrDefault(QuickCommandSource.class, QuickCommandSource.EMPTY)
                .fetchQuickCommands(noInterpretation.getUtterance())
                .blockingGet();

        NoInterpretationEvent event = new NoInterpretationEvent(noInterpretation, quickCommandInfo);
        dispatchToClient(agentListener -> agentListener.onError(event));
        updateHistory();
    }
}
