/*
 * Converts the input relaxations in a server response into RelaxationInfo objects and sends them
 * to clients. It then posts the same list to the renderer command requester, keyed by the entry's
 * last update time. Events are dropped when rejectIfBusy() returns true.
 */
package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.viv.event.RelaxationInfo;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.renderer.RendererCommandRequester;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;
import com.tellerix.protos.viv.InputRelaxations;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>A wrapper class for forwarding an {@link InputRelaxations} to clients.</p>
 *
 */
public class InputRelaxationsSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    /**
     * Receives each converted list after clients have been notified.
     */
    private final RendererCommandRequester relaxationsStore;

    /**
     * <p>Creates a {@link InputRelaxationsSubscriber}.</p>
     *
     * @param controller a {@link ExtendedVoiceServiceController}.
     * @param relaxationsStore a {@link RendererCommandRequester} that receives the relaxations.
     */
    public InputRelaxationsSubscriber(
            ExtendedVoiceServiceController controller,
            RendererCommandRequester relaxationsStore) {

        super(controller);
        this.relaxationsStore = relaxationsStore;
    }

    /**
     * restart() runs before clients are notified.
     */
    private void dispatchRelaxations(ArrayList<RelaxationInfo> relaxations) {
        restart();
        dispatchToClient(listener -> listener.onItemsListed(relaxations));
    }

    @Override
    public void onEvent(VivResponseEntry entry) {
        if (rejectIfBusy()) {
            return;
        }

        List<InputRelaxations.Relaxation> implicitValues = entry.getResponse().getInputRelaxations().getRelaxationsList();
        ArrayList<RelaxationInfo> relaxations = new ArrayList<>();
        // Builds one RelaxationInfo per relaxation, in order; an empty relaxation list still
        // yields an empty list that is both dispatched and posted.
        for (InputRelaxations.Relaxation implicitValue : implicitValues) {
            relaxations.add(new RelaxationInfo(implicitValue));
        }
        dispatchRelaxations(relaxations);
        // The key is the decimal text of the last update time; for example, 1700 becomes "1700".
        relaxationsStore.postInputRelaxations(Long.toString(entry.getLastUpdateTime()), relaxations);
    }

}
