/*
 * Reacts to meta-command responses by telling the client whether the command is a cancel. It
 * manages its own subscription on the shared DefaultEventBus through lifecycle callbacks: onStart
 * subscribes it to metaCommand events and onStop unsubscribes it from the bus. Each event wraps a
 * cancel flag in a FlagEvent and sends it through onPayload.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.DefaultEventBus;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.event.VivEventType;
import com.samsung.android.bixby.agent.viv.event.FlagEvent;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.MetaCommand;

public class MetaCommandSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry>, LifecycleCallback {

    public MetaCommandSubscriber(ExtendedVoiceServiceController agentService) {
        super(agentService);
    }

    @Override
    public void onStart() {
        DefaultEventBus eventBus = DefaultEventBus.getInstance();
        eventBus.subscribe(VivEventType.metaCommand, this);
    }

    @Override
    public void onStop() {
        DefaultEventBus.getInstance().unsubscribe(this);
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        if (rejectIfBusy()) return;
        restart();
        MetaCommand metaCommand = entry.getResponse().getMetaCommand();
        String commandId = metaCommand.getCommandId();

        // This is an exact, case-sensitive match: "Cancel" gives true, while "cancel" or any other
        // ID gives false. Calling equals on the literal also makes a null ID give false instead of
        // throwing.
        boolean isCancelFlag = "Cancel".equals(commandId);

        FlagEvent event = new FlagEvent(isCancelFlag);
        dispatchToClient(agentListener -> agentListener.onPayload(event));
    }

}
