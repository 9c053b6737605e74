/*
 * Turns UI requests into ConversationState changes on a ConversationStateListener looked up once
 * from ObjectRegistry. The hide calls send CANCELED with a hide_all_ui flag plus optional extras.
 * The show, prepare, deeplink and standby calls send their own states together with the caller's
 * bundle.
 */
package com.samsung.android.bixby.agent.launch;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;

public class WindowHelper {
    private final ConversationStateListener conversationStateListener;

    public WindowHelper() {
        // Resolved once at construction, falling back to ConversationStateListener.NOOP when
        // nothing is registered; a listener registered later is not picked up.
        this.conversationStateListener = ObjectRegistry.getInstance().getOrDefault(ConversationStateListener.class, ConversationStateListener.NOOP);
    }

    public void hideAllUis() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_all_ui", true);
        hideAllUis(bundle);
    }

    public void hideAllUis(Bundle bundle) {
        LogModule.CoreSvc.info("WindowHelper", "hideAllUis");
        this.conversationStateListener.onStateChanged(ConversationState.CANCELED, bundle);
    }

    /**
     * Same CANCELED state as hideAllUis, with keep_session added to the flags.
     */
    public void hideAllUisKeepSession() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_all_ui", true);
        bundle.putBoolean("keep_session", true);
        this.conversationStateListener.onStateChanged(ConversationState.CANCELED, bundle);
    }

    public void hideAllUisAndScreenOff() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("hide_all_ui", true);
        // Same CANCELED state, with need_to_screen_off added beside hide_all_ui.
        bundle.putBoolean("need_to_screen_off", true);
        this.conversationStateListener.onStateChanged(ConversationState.CANCELED, bundle);
    }

    public void setResultProcessingState() {
        LogModule.CoreSvc.info("WindowHelper", "set RESULT_PROCESSING State after user granted permission");
        // Uses setState rather than onStateChanged, so no bundle goes with this state.
        this.conversationStateListener.setState(ConversationState.RESULT_PROCESSING);
    }

    public void showAllUis(Bundle bundle) {
        LogModule.CoreSvc.info("WindowHelper", "showAllUis");
        // A null bundle is only logged, then still passed on with LISTENING.
        if (bundle == null) {
            LogModule.CoreSvc.warn("WindowHelper", "bundle is null");
        }
        this.conversationStateListener.onStateChanged(ConversationState.LISTENING, bundle);
    }

    public void prepareConversationUi(Bundle bundle) {
        LogModule.CoreSvc.info("WindowHelper", "prepareConversationUi");
        // As in showAllUis, a null bundle is only logged and still forwarded with PREPARE.
        if (bundle == null) {
            LogModule.CoreSvc.warn("WindowHelper", "bundle is null");
        }
        this.conversationStateListener.onStateChanged(ConversationState.PREPARE, bundle);
    }

    public void showConversationUi(Bundle bundle) {
        LogModule.CoreSvc.info("WindowHelper", "showConversationUi");
        this.conversationStateListener.onStateChanged(ConversationState.DEEPLINK_PROCESSING, bundle);
    }

    public void standBy(Bundle bundle) {
        this.conversationStateListener.onStateChanged(ConversationState.STAND_BY, bundle);
    }
}
