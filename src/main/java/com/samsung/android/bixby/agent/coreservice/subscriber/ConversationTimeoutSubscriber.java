package com.samsung.android.bixby.agent.coreservice.subscriber;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.coreservice.base.BaseSubscriber;
import com.samsung.android.bixby.agent.event.Subscriber;
import com.samsung.android.bixby.agent.api.ExtendedVoiceServiceController;
import com.samsung.android.bixby.agent.vivresponse.VivResponseEntry;

/**
 * <p>A wrapper class for forwarding a conversation timeout to clients.</p>
 *
 */
public class ConversationTimeoutSubscriber extends BaseSubscriber implements Subscriber<VivResponseEntry> {

    private static final String TAG = "ConversationTimeoutSubscriber";

    /**
     * <p>Creates a {@link ConversationTimeoutSubscriber}.</p>
     *
     * @param controller a {@link ExtendedVoiceServiceController}.
     */
    public ConversationTimeoutSubscriber(ExtendedVoiceServiceController controller) {
        super(controller);
    }

    /**
     * <p>Notifies clients of a conversation timeout.</p>
     *
     * @param entry a {@link VivResponseEntry}.
     */
    @Override
    public void onEvent(VivResponseEntry entry) {
        // The value is in seconds. Clients get it through onProgress, so a 10-second timeout
        // arrives as progress 10.
        int progress = entry.getResponse().getConversationTimeout().getTimeoutSec();
        LogModule.CoreSvc.info(TAG, "onConversationTimeout: " + progress);
        dispatchToClient(listener -> listener.onProgress(progress));
    }

}
