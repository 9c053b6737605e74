/*
 * Tracks the capsule lock that a session reports and exposes its timeout and re-prompt events as
 * streams. A per-session listener built by observeCapsuleLock creates lockData on each status
 * change and starts a one-shot timer. It clears the lock on flag payloads, selections and resets,
 * and feeds empty-transcription errors into the re-prompt counter. Timer expiry, exhausted
 * re-prompts and onCapsuleRendered each publish the lock's timeout message on
 * capsuleLockTimerExpired, while re-prompt TTS events go out on ttsHandleSubject. No re-prompt is
 * issued until removeCapsuleLockTtsIfNeed has captured lockedTts and onCancelled has set started.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.viv.event.CapsuleLockEvent;
import com.samsung.android.bixby.agent.viv.event.FlagEvent;
import com.samsung.android.bixby.agent.viv.event.ErrorEvent;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.tellerix.protos.status.VivErrorCode;
import com.tellerix.protos.viv.Message;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class ConversationUseCase extends BaseUseCase {
    private static final String TAG = "ConversationUseCase";

    private final Subject<String> capsuleLockTimerExpired = PublishSubject.create();
    private final Subject<TtsEvent> ttsHandleSubject = PublishSubject.create();

    /**
     * Non-null while a lock is active; the query methods and the timer filter all test it.
     */
    private CapsuleLockData lockData;
    private boolean started;
    private Disposable capsuleLockTimer;

    /**
     * Number of re-prompts issued for the current lock; onReset zeroes it and onCapsuleRendered
     * may push it past the limit.
     */
    private int retryCount;
    /**
     * Re-prompt TTS captured by the first removeCapsuleLockTtsIfNeed call for a lock; currentTts
     * is the last re-prompt that was sent.
     */
    private TtsEvent lockedTts;
    private TtsEvent currentTts;

    public ConversationUseCase(ConversationSource source) {
        super(source);
    }

    /**
     * Runs on the timer's scheduler. lockData may have been cleared since the isCapsuleLocked
     * filter ran, so it is read once and checked again.
     */
    private void onCapsuleTimerExpired(Long tick) {
        CapsuleLockData data = lockData;
        if (data != null) {
            capsuleLockTimerExpired.onNext(data.getTimeoutMessage());
        }
    }

    private Observable<CapsuleLockData> subscribeCapsuleLock(VoiceServiceController session) {
        return Observable.create(emitter -> subscribeCapsuleEvents(session, emitter));
    }

    /**
     * Acts only on errors whose code string equals the number of ASR_TRANSCRIBED_AS_EMPTY_TEXT,
     * and only once started is set and the lock allows re-prompts. With getRePromptNum 2, the
     * first two such errors re-emit the re-prompt TTS; the third clears lockedTts and publishes
     * the timeout message, so later errors return early.
     */
    private void handleTtsEvent(ErrorEvent error) {
        if (lockedTts == null || lockData == null) {
            return;
        }

        int asrEmptyText = VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT.getNumber();
        if (!Integer.toString(asrEmptyText).equals(error.errorCode)) {
            return;
        }

        if (started && lockData.getRePromptNum() != 0) {
            if (++retryCount <= lockData.getRePromptNum()) {
                if (!started) {
                    return;
                }
                currentTts = lockedTts.forId(lockData.getRePromptTtsId());
                ttsHandleSubject.onNext(currentTts);
            } else {
                lockedTts = null;
                capsuleLockTimerExpired.onNext(lockData.getTimeoutMessage());
            }
        }
    }

    private void subscribeCapsuleEvents(VoiceServiceController session, ObservableEmitter<CapsuleLockData> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onReset() {
                // Outside the open state, all lock and retry state is reset and subscribers get an
                // unlocked value with zero timeouts, an empty message and -1 ids.
                if (!UseCaseChecks.isOpenState(ConversationUseCase.this)) {
                    lockedTts = null;
                    started = false;
                    retryCount = 0;
                    lockData = null;
                    emitter.onNext(new CapsuleLockData(false, false, 0, 0, 0, "", -1, -1, -1));
                }
            }

            @Override
            public void onStatusChanged(CapsuleLockEvent event) {
                Message rePromptMessage = event.getRePromptMessage();
                // speech is null when there is no re-prompt message; a null or blank speech text
                // gives a re-prompt TTS id of -1 below.
                String speech = rePromptMessage == null ? null : rePromptMessage.getText().getSpeech();

                // Timeouts arrive in seconds and are stored in milliseconds, so a 10-second
                // timeout becomes 10000.
                lockData = new CapsuleLockData(true,
                        event.isClearContextOnTimeout(),
                        TimeUnit.SECONDS.toMillis(event.getTimeoutSec()),
                        event.getNumRePrompts(),
                        TimeUnit.SECONDS.toMillis(event.getRePromptTimeoutSec()),
                        event.getTimeoutPageMessage().getText().getDisplay(),
                        event.getTimeoutPageMessage().getText().getTtsId(),
                        speech != null && speech.trim().length() != 0 ? rePromptMessage.getText().getTtsId() : -1,
                        event.getTimestamp());
                // Starting the timer replaces any timer left from the previous lock.
                startCapsuleLockTimer();
                emitter.onNext(lockData);
            }

            @Override
            public void onPayload(FlagEvent status) {
                // Any flag payload ends the lock: subscribers get an unlocked value, the timer is
                // cancelled and lockData is cleared.
                emitter.onNext(new CapsuleLockData(false));
                disposeCapsuleLockTimer();
                lockData = null;
            }

            @Override
            public void onSelection(String id, boolean byVoice, boolean byTts) {
                // Clears the lock without cancelling the timer; the timer's isCapsuleLocked filter
                // then drops its expiry.
                lockData = null;
            }

            @Override
            public void onCancelled() {
                // handleTtsEvent issues no re-prompt until this has fired.
                started = true;
            }

            @Override
            public void onInput(ErrorEvent error) {
                handleTtsEvent(error);
            }
        };

        session.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> {
            session.removeAgentListener(listener);
        });
    }

    private void attachCapsuleLock(VoiceServiceController session) {
        // Sends the session the current held state, which is true only when a lock exists and
        // clears context on timeout.
        session.setCapsuleLocked(isCapsuleLockHeld());
    }

    private boolean isCapsuleLocked(Long tick) {
        return lockData != null;
    }

    public long getCapsuleRequestId() {
        // Returns the lock's re-prompt timeout in milliseconds, or 0 when no lock is active.
        return lockData == null ? 0 : lockData.getRePromptTimeout();
    }

    public void releaseCapsuleLock() {
        dataSource.getSession().ifPresent(this::attachCapsuleLock);
    }

    public void removeCapsuleLockTtsIfNeed(TtsEvent event) {
        LogModule.MainUi.info(TAG, "removeCapsuleLockTtsIfNeed");
        CapsuleLockData data = lockData;
        if (data == null) {
            return;
        }

        // Only while lockedTts is null does the call capture the re-prompt TTS and strip it from
        // the event; the timeout TTS is stripped on every call.
        if (lockedTts == null) {
            lockedTts = event.forId(data.getRePromptTtsId());
            event.removeEvent(data.getRePromptTtsId(), data.getRequestedId());
        }
        event.removeEvent(data.getTimeoutTtsId(), data.getRequestedId());
        currentTts = null;
    }

    public void startCapsuleLockTimer() {
        // Cancels any running timer first, so at most one expiry is pending.
        disposeCapsuleLockTimer();

        CapsuleLockData data = lockData;
        if (data == null) {
            return;
        }
        // One-shot timer set to the lock timeout; both the filter and onCapsuleTimerExpired check
        // lockData again because the lock can end before the timer fires.
        capsuleLockTimer = Observable.timer(data.getLockTimeout(), TimeUnit.MILLISECONDS)
                .filter(this::isCapsuleLocked)
                .subscribe(
                        this::onCapsuleTimerExpired,
                        error -> LogModule.MainUi.error(TAG, "CapsuleTimerExpiredSubject error"));
    }

    public void disposeCapsuleLockTimer() {
        if (capsuleLockTimer != null && !capsuleLockTimer.isDisposed()) {
            LogModule.MainUi.info(TAG, "disposeCapsuleLockTimer");
            capsuleLockTimer.dispose();
        }
    }

    public void unlockCapsule() {
        dataSource.getSession().ifPresent(VoiceServiceController::unlockCapsule);
    }

    public void onCapsuleRendered() {
        CapsuleLockData data = lockData;
        if (data == null) {
            return;
        }
        // Pushing retryCount past the limit makes hasRetriesLeft false and sends the next
        // empty-transcription error to the timeout branch.
        if (data.isClearContextOnTimeout()) {
            retryCount = lockData.getRePromptNum() + 1;
        }
        capsuleLockTimerExpired.onNext(lockData.getTimeoutMessage());
    }

    public Observable<CapsuleLockData> observeCapsuleLock() {
        return dataSource.observeSession()
                .switchMap(this::subscribeCapsuleLock)
                .doOnNext(capsuleLock -> LogModule.MainUi.info(TAG, "capsuleLock : " + capsuleLock));
    }

    public Observable<String> observeCapsuleLockTimerExpired() {
        return capsuleLockTimerExpired.hide()
                .doOnNext(message -> LogModule.MainUi.info(TAG, "capsuleLockTimerExpired : " + message));
    }

    public Observable<TtsEvent> observeTtsHandle() {
        // Carries the re-prompt TTS events chosen in handleTtsEvent.
        return ttsHandleSubject;
    }

    public boolean isCapsuleActive() {
        return lockData != null;
    }

    public boolean isCapsuleLockHeld() {
        return lockData != null && lockData.isClearContextOnTimeout();
    }

    public boolean isStarted() {
        return started;
    }

    /**
     * True while a lock exists and fewer re-prompts than its limit have been issued; with a limit
     * of 0 it is always false.
     */
    public boolean hasRetriesLeft() {
        return lockData != null && retryCount < lockData.getRePromptNum();
    }
}
