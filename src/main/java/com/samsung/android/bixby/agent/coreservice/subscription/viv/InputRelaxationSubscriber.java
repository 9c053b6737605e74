/*
 * Turns the server's input relaxations into BixbyInputRelaxation objects, keeping their order. It
 * cancels the server timeout and hands the list to UI listeners, then to the web view renderer
 * with the event's request id as a decimal string.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.event.BixbyEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInputRelaxation;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;
import com.tellerix.protos.viv.InputRelaxations;

import java.util.ArrayList;
import java.util.List;

public class InputRelaxationSubscriber extends AbstractNotifier implements EventSubscriber<BixbyEvent> {
    public final WvCommandRequester mWvCommandRequester;

    public InputRelaxationSubscriber(ICoreServiceInternal coreServiceInternal,
                                     WvCommandRequester wvCommandRequester) {
        super(coreServiceInternal);
        mWvCommandRequester = wvCommandRequester;
    }

    @Override
    public void handleEvent(BixbyEvent event) {
        InputRelaxations relaxations = event.getPlatformEvent().getInputRelaxations();
        List<InputRelaxations.Relaxation> relaxationsList = relaxations.getRelaxationsList();
        ArrayList<BixbyInputRelaxation> inputRelaxations = new ArrayList<>();
        // An empty relaxation list still produces empty notifications to both the UI and the
        // renderer.
        for (InputRelaxations.Relaxation relaxation : relaxationsList) {
            inputRelaxations.add(new BixbyInputRelaxation(relaxation));
        }
        handleUiEvent(inputRelaxations);

        // UI listeners and the renderer receive the same list instance, and the UI is notified
        // first.
        mWvCommandRequester.rendererOnInputRelaxations(Long.toString(event.getRequestId()), inputRelaxations);
    }

    /**
     * Cancels the server timeout before notifying, as the execution-decision and delete-page
     * subscribers also do.
     */
    public final void handleUiEvent(ArrayList<BixbyInputRelaxation> inputRelaxations) {
        cancelServerTimeoutChecker();
        notifyUiEvent(listener -> listener.onRelaxationNotification(inputRelaxations));
    }

}
