/*
 * Publishes a short-lived loading message, and emits it only while both a busy gate and a pending
 * flag are on. Listeners added for each session drive both of them. A loading query result pushes
 * its text after 450 ms. A response-ready event or a final valid utterance turns busy off, then
 * back on 2 s later. Clears and content changes empty everything. The two subjects are joined with
 * combineLatest, so nothing passes until each has produced a value at least once.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;
import com.samsung.android.bixby.agent.result.QueryResult;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.NoOpEvent;

import androidx.core.util.Pair;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class TemporaryMessageUseCase extends BaseUseCase {

    private final Subject<String> messageSubject = PublishSubject.create();
    private final Subject<Boolean> busySubject = PublishSubject.create();

    /**
     * Read by isDelayed at the moment a combined value passes, not captured in the pair.
     * scheduleClear's timer and scheduleRelease set it true; clearMessage and the start of
     * scheduleClear set it false.
     */
    private boolean pendingRelease = false;

    /**
     * The held loading message's push after 450 ms; clearMessage cancels it.
     */
    private Disposable heldMessage;

    public TemporaryMessageUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    private Observable<String> createMessageStream(VoiceServiceController voiceService) {
        AgentListener dataListener = new AgentListener() {
            @Override
            public void onCleared() {
                clearMessage();
            }

            @Override
            public void onResponseReady(NoOpEvent event) {
                clearMessage();
                scheduleRelease();
            }

            @Override
            public void onQueryResult(QueryResult result) {
                // Only loading results put a message up. scheduleClear first resets pendingRelease
                // and then arranges clearPending, which sets it back to true and pushes the message.
                if ((result.isLoading() == true)) {
                    scheduleClear(result.getMessage());
                }
            }
        };

        BixbyStateListener uiListener = new BixbyStateListener() {
            @Override
            public void onContentChanged(AppLaunchEvent event) {
                clearMessage();
            }

            @Override
            public void onStatusUpdate(String text, boolean isFinal) {
                if ((isFinal == true) && (AsrUseCase.isValidText(text))) {
                    scheduleRelease();
                }
            }
        };

        Handler handler = new Handler(Looper.getMainLooper());
        voiceService.addAgentListener(dataListener, handler);
        voiceService.addStateListener(uiListener, handler);

        // Example: a final utterance turns busy off and then on again after 2 s, while a loading
        // result pushes its text after 450 ms. The text is emitted by whichever of these lands
        // last, if pendingRelease is still true at that moment. Empty strings are dropped before
        // distinctUntilChanged, so the same text shown again after a clear still counts as a
        // repeat.
        return Observable.combineLatest(messageSubject, busySubject, (message, busy) -> Pair.create(message, busy))
            .filter(source -> (source.second != null) && (source.second == true))
            .filter(this::isDelayed)
            .map(source -> source.first)
            .filter(message -> !message.isEmpty())
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally(() -> {
                // Runs when the inner stream ends or is disposed, taking both listeners off the
                // controller.
                voiceService.removeAgentListener(dataListener);
                voiceService.removeStateListener(uiListener);
            });
    }

    private boolean isDelayed(Pair<String, Boolean> pair) {
        // A pair that fails here is dropped, not held. The text passes only if a later emission
        // from either subject finds the flag true.
        return pendingRelease;
    }

    private void clearPending() {
        pendingRelease = true;
    }

    private void releaseBusy() {
        busySubject.onNext(true);
    }

    public Observable<String> observeTemporaryMessage() {
        return dataSource.observeSession()
                .flatMap(this::createMessageStream)
                .doOnNext(message -> LogModule.MainUi.info("TemporaryMessageUseCase", "temporaryMessage : " + ""));
    }

    public void clearMessage() {
        pendingRelease = false;
        if (heldMessage != null) heldMessage.dispose();
        // These values keep both subjects holding a latest value for combineLatest; the empty text
        // never reaches observers.
        busySubject.onNext(false);
        messageSubject.onNext("");
    }

    void scheduleClear(String message) {
        pendingRelease = false;

        // The timer's work runs on RxJava's computation scheduler; observeOn in the stream moves
        // delivery back to the main thread.
        heldMessage = Observable.timer(450, TimeUnit.MILLISECONDS)
            .doOnComplete(() -> {
                clearPending();
                messageSubject.onNext(message);
            })
            .subscribe();
    }

    public void scheduleRelease() {
        busySubject.onNext(false);
        pendingRelease = true;

        // This timer is not kept, so clearMessage does not cancel the later busy true.
        Observable.timer(2, TimeUnit.SECONDS)
            .doOnComplete(this::releaseBusy)
            .subscribe();
    }

}
