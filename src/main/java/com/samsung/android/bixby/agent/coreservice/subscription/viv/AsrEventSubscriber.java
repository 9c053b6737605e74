/*
 * Handles ASR events from the "TYPE_ASR" bus topic, between the subscribe call in onCreate and the
 * unsubscribe in onDestroy. Each event forwards partial or final recognized text to core
 * listeners. A per-utterance flag, reset on START, drops events after the first final one. The
 * final event clears the ASR timer, starts the capsule timer for non-blank text, stops recording,
 * may play a sound for blank text and records the utterance for PDS. An INVALID event instead
 * reports empty final text and cancels the flow.
 */
package com.samsung.android.bixby.agent.coreservice.subscription.viv;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.bus.BixbyEventBus;
import com.samsung.android.bixby.agent.bus.EventSubscriber;
import com.samsung.android.bixby.agent.bus.event.BixbyAsrEvent;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.coreservice.delegator.PdsSyncExecutor;
import com.samsung.android.bixby.agent.coreservice.delegator.TimerManager;
import com.samsung.android.bixby.agent.coreservice.delegator.UiEventHandler;
import com.samsung.android.bixby.agent.coreservice.subscription.notifier.AbstractNotifier;
import com.samsung.android.bixby.agent.exception.NotSupportedException;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;
import com.samsung.android.bixby.agent.session.Session;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.util.NewApiWrapper;
import com.samsung.android.bixby.agent.util.VoiceAssistantUtils;
import com.samsung.android.bixby.receiver.controller.BixbyController;

import dagger.Lazy;

public class AsrEventSubscriber extends AbstractNotifier implements EventSubscriber<BixbyAsrEvent>, CoreServiceLifeCycleObserver {
    private static final String TAG = "AsrEventSubscriber";

    public final Context mContext;
    public final TimerManager mTimerManager;
    public final PdsSyncExecutor mPdsSyncExecutor;
    public final UiEventHandler mUiEventHandler;
    public final Lazy<Summary> mSummary;
    /**
     * False after START and true after the first final event; while true, events other than START
     * and INVALID are ignored.
     */
    public boolean mFinalAsrReceived = false;

    public AsrEventSubscriber(Context context,
                              ICoreServiceInternal coreServiceInternal,
                              TimerManager timerManager,
                              PdsSyncExecutor pdsSyncExecutor,
                              UiEventHandler uiEventHandler,
                              Lazy<Summary> summary) {
        super(coreServiceInternal);
        mContext = context;
        mTimerManager = timerManager;
        mPdsSyncExecutor = pdsSyncExecutor;
        mUiEventHandler = uiEventHandler;
        mSummary = summary;
    }

    @Override
    public void handleEvent(BixbyAsrEvent bixbyAsrEvent) {
        onBixbyAsrEvent(bixbyAsrEvent);
    }

    @Override
    public void onCreate() {
        BixbyEventBus.getInstance().subscribe("TYPE_ASR", this);
    }

    @Override
    public void onDestroy() {
        BixbyEventBus.getInstance().unSubscribe(this);
    }

    public final void onBixbyAsrEvent(BixbyAsrEvent bixbyAsrEvent) {
        boolean isFinal = bixbyAsrEvent.isFinalState();
        Log.CoreSvc.i(TAG, "onBixbyAsrEvent(), " + bixbyAsrEvent.toString());

        // A final event must be visible; an invisible final one throws NotSupportedException out
        // of the handler.
        if (!bixbyAsrEvent.isVisible() && isFinal) {
            throw new NotSupportedException("isFinal & inVisible should not occur.");
        }
        if (bixbyAsrEvent.getState() == BixbyAsrEvent.State.START) {
            mFinalAsrReceived = false;
        } else if (bixbyAsrEvent.getState() == BixbyAsrEvent.State.INVALID) {
            // Notify Invalid ASR Text to listeners
            mCoreServiceInternal.notifyEventToCoreListener(coreListener -> {
                coreListener.onSpeechRecognized("", true);
            });

            // Cancel Recording and Core Flow
            BixbyController controller = (BixbyController) BixbyController.getInstance(mContext);
            // INVALID is handled even after a final event; it cancels recording and the core flow
            // and clears the ASR response timer.
            controller.requestCancel();

            mTimerManager.clearAsrResponseTimer();

            return;
        } else if (mFinalAsrReceived) {
            return;
        }

        String text = bixbyAsrEvent.getAsrText();
        Log.CoreSvc.d(TAG, "text = '" + text + "'");

        // Whitespace-only text counts as empty, so "  " clears the ASR timer but starts no capsule
        // timer; text must not be null for trim.
        if (isFinal) {
            mFinalAsrReceived = true;
            mTimerManager.clearAsrResponseTimer();

            // 1. start CapsuleTimer
            if (!TextUtils.isEmpty(text.trim())) {
                mTimerManager.kickCapsuleResponseTimer();
            }
            Log.secure(TAG, null, "isFinal = true, text = " + text);
            Log.secure("IAVerification", TAG, "TEST_PLATFORM: RESULTS: result: " + text);
        }

        // 2. notify UI
        mCoreServiceInternal.notifyEventToCoreListener(coreListener -> {
            coreListener.onSpeechRecognized(text, isFinal);
        });

        if (isFinal) {
            // 3. stop Recording
            if (mCoreServiceInternal.getRecordingService().isStarted()) {
                mCoreServiceInternal.getRecordingService().stopRecording();
            }

            // 4. play standby or close sound for empty text
            boolean isTextEmpty = TextUtils.isEmpty(text.trim());
            // A sound plays only for blank text with the voice assistant on: standby if the UI has
            // started, close otherwise.
            if (isTextEmpty && NewApiWrapper.isVoiceAssistantEnabled(mContext)) {
                if (mUiEventHandler.isUiStarted()) {
                    VoiceAssistantUtils.playBixbyStandby(mCoreServiceInternal.getCoreHandler());
                } else {
                    VoiceAssistantUtils.playBixbyClose(mCoreServiceInternal.getCoreHandler());
                }
            }

            // 5. add PDS context.
            mSummary.get().addNewConversationId(Session.getInstance().getConversationId());
            // Lazy resolves Summary on its first get. The conversation id and the utterance are
            // added before the PDS sync starts, even for blank text.
            mSummary.get().addUtterance(text);
            mPdsSyncExecutor.startPdsSync(mContext);
        }
    }

    @Override
    public int getThreadType() {
        return 1;
    }
}
