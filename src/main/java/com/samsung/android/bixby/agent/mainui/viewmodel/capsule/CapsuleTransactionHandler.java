/*
 * Handles capsule-transaction intents. handleTransaction checks the intent's action and then runs
 * launchTransaction on the Android main thread through an RxJava Completable. launchTransaction
 * sets the conversation state to CAPSULE_WINDOW and then takes one of two paths. With a
 * transactionRequestId extra, it stops TTS and replays that request. Otherwise, it reads the
 * RefId, CapsuleId and RequestId strings and passes them to the capsule and driver-command use
 * cases. Both methods are static and share no state.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import static com.samsung.android.bixby.agent.common.logging.LogModule.MainUi;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.conversation.injection.ConversationEntryPoint;
import com.samsung.android.bixby.agent.conversation.usecase.CapsuleUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.DriverCommandUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.conversation3.ConversationStateListener;
import com.samsung.android.bixby.agent.mainui.di.MainUiStore;
import com.samsung.android.bixby.agent.mainui.domain.RequestSendUseCase;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Optional;

public class CapsuleTransactionHandler {

    private static final String TAG = "TransactionHandler";

    public static void handleTransaction(Intent intent) {
        MainUi.info(TAG, "handle() +");

        // A null intent ends the call before any work is scheduled.
        if (intent == null) {
            MainUi.info(TAG, "handle() - skip");
            return;
        }

        // A missing action becomes the empty string, so the comparison below rejects it instead of
        // failing.
        String action = Optional.ofNullable(intent.getAction()).orElse("");
        if (!"com.samsung.android.bixby.agent.intent.action.CAPSULE_TRANSACTION".equals(action)) {
            MainUi.info(TAG, "handle() - skip 1 : " + action);
            return;
        }

        // subscribeOn makes launchTransaction run on the Android main thread, whichever thread
        // calls handleTransaction.
        Completable.fromAction(() -> launchTransaction(intent))
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();

        MainUi.info(TAG, "handle() -");
    }

    private static void launchTransaction(Intent intent) {
        MainUi.info(TAG, "launch() +");

        DriverCommandUseCase driverCommandUseCase = ConversationEntryPoint.getInstance().getSettingsStore();
        TtsUseCase ttsUseCase = ConversationEntryPoint.getInstance().getRepository();
        CapsuleUseCase capsuleUseCase = ConversationEntryPoint.getInstance().getMessageStore();
        // The state is set before the branch, so it applies even when case 2 later returns early
        // on missing or malformed extras. An unregistered listener falls back to the NOOP one.
        ObjectRegistry.getInstance().getOrDefault(ConversationStateListener.class, ConversationStateListener.NOOP)
                .setState(ConversationState.CAPSULE_WINDOW);

        if (intent.hasExtra("transactionRequestId")) {
            //case 1
            MainUi.info(TAG, "handle() - case 1");
            // hasExtra has already confirmed the key, so the -1 default is used only if the value
            // is not stored as a long.
            long requestId = intent.getLongExtra("transactionRequestId", -1);
            // Speech is stopped before the replay request is sent.
            ttsUseCase.stop();
            // The same extra CapsuleLaunchHandler hands to the core service to replay that transaction.
            new RequestSendUseCase(MainUiStore.getInstance().getCesSource()).replayTransaction(requestId);

        } else {
            //case 2
             MainUi.info(TAG, "handle() - case 2");
            String refId = intent.getStringExtra("RefId");
            String capsuleId = intent.getStringExtra("CapsuleId");
            String requestIdValue = intent.getStringExtra("RequestId");

             MainUi.info(TAG, String.format("refId : %s, capsuleId : %s, requestId : %s", refId, capsuleId, requestIdValue));
            // Both ids are required; if either is absent, the method returns without sending
            // anything.
            if (refId == null || capsuleId == null) {
                return;
            }
            long requestId;
            try {
                // A null or non-numeric value such as "abc" throws NumberFormatException and ends
                // the call, while "42" gives 42.
                requestId = Long.parseLong(requestIdValue);
            } catch (NumberFormatException e) {
                MainUi.error(TAG, "requestId [" + requestIdValue + "] is not in number format!!!");
                return;
            }
            // The prior request id and the deferred dialog message are stored on the capsule use
            // case before sendTouchTts is issued with the same ids.
            capsuleUseCase.setPriorRequestId(requestId);
            capsuleUseCase.deferConversationMessage(intent.getStringExtra("DialogMessage"));
            driverCommandUseCase.sendTouchTts(refId, capsuleId, requestId);
        }

        MainUi.info(TAG, "launch() -");
    }
}
