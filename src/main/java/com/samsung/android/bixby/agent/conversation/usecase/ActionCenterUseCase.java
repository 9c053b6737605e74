/*
 * Turns agent-listener callbacks from the voice service into two streams: whether the action
 * center has anything to show, and the list of actions to show. Both public streams flatMap the
 * data source's session stream. Each emitted session gets its own listener, registered on the main
 * looper and removed when that inner subscription is disposed. The items stream keeps the last
 * card list in a field so that an identical list can be skipped while the use case is open. The
 * enabled stream uses the same open-state check but not that field.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.capsule.action.ActionBase;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.conversation.util.ActionListComparator;
import com.samsung.android.bixby.agent.conversation.util.PendingCommandQueue;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import java.util.Collections;
import java.util.List;

public class ActionCenterUseCase extends BaseUseCase {
    /**
     * Last list seen by onCardsChanged. The next card list is compared against it to skip
     * duplicates while open, and onReset empties it when not open.
     */
    private List<ActionBase> actions;

    public ActionCenterUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    private Observable<Boolean> observeEnabled(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeEnabled(aiService, emitter));
    }

    private Observable<List<ActionBase>> observeActions(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeActions(aiService, emitter));
    }

    private void subscribeEnabled(VoiceServiceController aiService, ObservableEmitter<Boolean> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onReset() {
                emitter.onNext(false);
            }

            @Override
            public void onCardsChanged(List<ActionBase> actions) {
                // While open, card changes do not touch the flag. It then moves only on reset,
                // which always emits false.
                if (UseCaseChecks.isOpenState(ActionCenterUseCase.this)) {
                    return;
                }
                // When not open, the flag is true for a non-empty list and false for an empty one.
                emitter.onNext(!actions.isEmpty());
            }
        };

        // A Handler on the main looper is passed with the listener, so the callbacks arrive on the
        // main thread.
        aiService.addAgentListener(listener, new Handler(Looper.getMainLooper()));

        // Disposing the inner subscription removes the listener, so that session's callbacks stop
        // feeding this emitter.
        emitter.setCancellable(() -> aiService.removeAgentListener(listener));
    }

    private void subscribeActions(VoiceServiceController aiService, ObservableEmitter<List<ActionBase>> emitter) {
        // Read by the queue to decide whether emissions are held back or delivered.
        boolean[] paused = new boolean[]{false};
        // The queue reads the shared paused flag through this supplier. onReset sets the flag
        // false, and onCleared sets it true before running what is pending.
        PendingCommandQueue queue = new PendingCommandQueue(() -> paused[0]);

        AgentListener listener = new AgentListener() {
            @Override
            public void onReset() {
                paused[0] = false;
                // The stored list is emptied only outside the open state. While open it is kept,
                // so a refresh with the same cards can still be skipped.
                if (!UseCaseChecks.isOpenState(ActionCenterUseCase.this)) {
                    actions = Collections.emptyList();
                }
            }

            @Override
            public void onCardsChanged(List<ActionBase> actions) {
                // The skip applies only in the open state. When not open, an identical list is
                // still passed on.
                if (UseCaseChecks.isOpenState(ActionCenterUseCase.this)
                        && ActionListComparator.areActionListsEqual(actions, ActionCenterUseCase.this.actions)) {
                    LogModule.MainUi.info("ActionCenterUseCase", "Skip onActionReceived in refresh event with same actions.");
                    return;
                }
                queue.enqueue(() -> emitter.onNext(actions));
                // The field is recorded after enqueueing, so the next onCardsChanged compares
                // against this list.
                ActionCenterUseCase.this.actions = actions;
            }

            @Override
            public void onListUpdated(List<ActionBase> actions) {
                // List updates bypass the duplicate check and do not change the stored list.
                queue.enqueue(() -> emitter.onNext(actions));
            }

            @Override
            public void onCleared() {
                paused[0] = true;
                queue.runPending();
            }
        };
        aiService.addAgentListener(listener, new Handler(Looper.getMainLooper()));

        // Cancelling clears the queue and then removes the listener.
        emitter.setCancellable(() -> {
            queue.clear();
            aiService.removeAgentListener(listener);
        });
    }

    public Observable<Boolean> observeActionCenterEnabled() {
        return dataSource.observeSession().flatMap(this::observeEnabled)
                .doOnNext(result -> LogModule.MainUi.info("ActionCenterUseCase", "actionCenterEnabled : " + result));
    }

    public Observable<List<ActionBase>> observeActionCenterItems() {
        return dataSource.observeSession().flatMap(this::observeActions)
                .doOnNext(result -> LogModule.MainUi.info("ActionCenterUseCase", "actionCenterItems : " + result.size()));
    }
}
