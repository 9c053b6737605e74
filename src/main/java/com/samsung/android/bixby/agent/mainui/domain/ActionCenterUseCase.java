/*
 * Turns Bixby capsule listener callbacks into RxJava streams of action-center items and update
 * buttons. Each public getter flatMaps every IBixbyCoreService emitted by the source into its own
 * Observable. That Observable registers a listener and unregisters it when disposed. Inside each
 * stream, a readiness flag is cleared by onInitPage and set by onBixbyRendererContentReady. The
 * flag is given to a PendingCommand, every emission goes through that command, and
 * executePendingCommand runs when the renderer reports ready. getBixbyUiActions also keeps the
 * last list it handled in mPreviousAction, shared by all its streams, so a refresh that repeats
 * that list is skipped.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.util.BixbyUiActions;
import com.samsung.android.bixby.agent.mainui.util.PendingCommand;
import com.samsung.android.bixby.agent.ui.notification.BixbyUiAction;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyUpdateActionsNotification;

import io.reactivex.Observable;

import java.util.Collections;
import java.util.List;

public class ActionCenterUseCase extends CesServiceUseCase {
    private static final String TAG = "ActionCenterUseCase";

    /**
     * Holds the last action list passed on, or an empty list after a non-refresh onInitPage. It is
     * compared with new lists during a refresh so identical ones are dropped, and it is shared by
     * every stream this instance creates.
     */
    public List<BixbyUiAction> mPreviousAction;

    public ActionCenterUseCase(CesSource source) {
        super(source);
    }

    public Observable<List<BixbyUiAction>> getActionCenterItemLists() {
        return mSource.getServices().flatMap(this::getBixbyUiActions)
                .doOnNext(actionCenterItems -> Log.MainUi.i(TAG, "actionCenterItems : " + actionCenterItems.size()));
    }

    public Observable<List<BixbyUpdateActionsNotification.UpdateButton>> getActionCenterItemUpdateLists() {
        return mSource.getServices().flatMap(this::getUpdateActions)
                .doOnNext(updateActionCenterItems -> Log.MainUi.i(TAG, "updateActionCenterItems : " + updateActionCenterItems.size()));
    }

    public final Observable<List<BixbyUiAction>> getBixbyUiActions(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            // A one-element array lets the anonymous listener and the PendingCommand lambda change
            // and read the flag, since a captured local cannot be reassigned from inside them.
            boolean[] isReady = new boolean[] {false};
            PendingCommand pendingCommand = new PendingCommand(() -> isReady[0]);

            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onInitPage(BixbyInitPageNotification bixbyInitPageNotification) {
                    isReady[0] = false;

                    // Outside a refresh, a new page resets the remembered list, so the next
                    // onActionReceived is emitted even if it equals the old list.
                    if (!UseCaseUtils.isRefreshRequest(ActionCenterUseCase.this)) {
                        mPreviousAction = Collections.emptyList();
                    }
                }

                @Override
                public void onActionReceived(List<BixbyUiAction> items) {
                    // Example: during a refresh, if items matches mPreviousAction by
                    // BixbyUiActions.equals, nothing is emitted and mPreviousAction is left
                    // unchanged.
                    if (UseCaseUtils.isRefreshRequest(ActionCenterUseCase.this)
                            && BixbyUiActions.equals(items, mPreviousAction)) {
                        Log.MainUi.i(TAG, "Skip onActionReceived in refresh event with same actions.");
                        return;
                    }

                    pendingCommand.runCommand(() -> emitter.onNext(items));
                    // Recorded right after the emission is handed to pendingCommand, whether it
                    // ran at once or is still held.
                    mPreviousAction = items;
                }

                @Override
                public void onBixbyRendererContentReady() {
                    isReady[0] = true;
                    pendingCommand.executePendingCommand();
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            // Disposing the stream clears any held command first, then removes the listener from
            // the service.
            emitter.setCancellable(() -> {
                pendingCommand.clearCommand();
                service.unregisterListener(listener);
            });
        });
    }

    public final Observable<List<BixbyUpdateActionsNotification.UpdateButton>> getUpdateActions(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            // Uses the same readiness gating as getBixbyUiActions but has no duplicate filter:
            // every update list is handed to pendingCommand.
            boolean[] isReady = new boolean[] {false};
            PendingCommand pendingCommand = new PendingCommand(() -> isReady[0]);

            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onInitPage(BixbyInitPageNotification bixbyInitPageNotification) {
                    isReady[0] = false;
                }

                @Override
                public void onUpdateActionReceived(List<BixbyUpdateActionsNotification.UpdateButton> updateActionCenterItems) {
                    pendingCommand.runCommand(() -> emitter.onNext(updateActionCenterItems));
                }

                @Override
                public void onBixbyRendererContentReady() {
                    isReady[0] = true;
                    pendingCommand.executePendingCommand();
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> {
                pendingCommand.clearCommand();
                service.unregisterListener(listener);
            });
        });
    }
}
