/*
 * Tears down the current conversation and notifies every registered state listener of a toggle
 * value on that listener's paired handler. The steps run in this order: reset the
 * ConversationSession singleton, stop the recognition session, trim history, close the message
 * sender, notify listeners, pause the session coordinator, and reset the on-device context when
 * on-device mode is enabled. The listener map is held by reference, so changes the caller makes to
 * it are seen on the next clear.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.os.Handler;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.g1.OnDevicePackageManager;
import com.samsung.android.bixby.agent.config2.CoreUtil;
import com.samsung.android.bixby.agent.conversation2.ConversationSession;
import com.samsung.android.bixby.agent.coreservice.recordingstate.CoreServiceStateManager;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;
import com.samsung.android.bixby.agent.platform.RecognitionSession;
import com.samsung.android.bixby.agent.api.MessageSender;

import java.util.Map;
import java.util.function.BiConsumer;

public class SessionClearer {
    private final BixbyHistory audioRouter;
    private final MessageSender recognizerManager;
    private final Map<BixbyStateListener, Handler> listeners;
    private final OnDeviceCesConnection assistController;
    private final RecognitionSession sessionManager;
    private final SessionCoordinator speechRecognizerManager;
    private final CoreServiceStateManager speechParameter;

    public SessionClearer(RecognitionSession mRecognitionSession, MessageSender mRecognizerManager, SessionCoordinator mSpeechRecognizerManager, Map<BixbyStateListener, Handler> mBixbyStateListeners, BixbyHistory mIntermediateAudioRouter, CoreServiceStateManager mSpeechParameter, OnDeviceCesConnection mAssistController) {
        this.sessionManager = mRecognitionSession;
        this.recognizerManager = mRecognizerManager;
        this.speechRecognizerManager = mSpeechRecognizerManager;
        this.listeners = mBixbyStateListeners;
        this.audioRouter = mIntermediateAudioRouter;
        this.speechParameter = mSpeechParameter;
        this.assistController = mAssistController;
    }

    /**
     * removeAll picks a full history clear over one that keeps streams, and also releases the
     * coordinator before pausing it; state is only the value handed to each listener.
     */
    public void clearSession(boolean removeAll, boolean state) {
        LogModule.CoreSvc.info("SessionClearer", "clear Session");
        ConversationSession.getInstance().resetConversation();
        this.sessionManager.stop();
        // History is left untouched while the state manager reports processing, whatever removeAll
        // says.
        if (!this.speechParameter.isProcessing()) {
            if (removeAll) {
                this.audioRouter.clearHistory();
            } else {
                this.audioRouter.clearKeepingStreams();
            }
        }
        this.recognizerManager.close();
        // Notify each listener on its own handler
        this.listeners.forEach(new BiConsumer() {
            @Override
            public final void accept(Object listener, Object handler) {
                final boolean state2 = state;
                final BixbyStateListener bixbyStateListener = (BixbyStateListener) listener;
                // Each listener's callback is scheduled through CoreUtil.runOnHandler with the
                // Handler stored as that listener's value in the map.
                CoreUtil.runOnHandler(new Runnable() {
                    @Override
                    public final void run() {
                        bixbyStateListener.onStateToggled(state2);
                    }
                }, (Handler) handler);
            }
        });
        // pause runs in both cases; with removeAll, releaseManager comes first.
        if (removeAll) {
            this.speechRecognizerManager.releaseManager();
        }
        this.speechRecognizerManager.pause();
        // The on-device context is reset only when the on-device package is enabled; otherwise the
        // connection is not touched.
        if (OnDevicePackageManager.getInstance().isOnDeviceEnabled()) {
            this.assistController.getOnDeviceContext().reset();
        }
    }
}
