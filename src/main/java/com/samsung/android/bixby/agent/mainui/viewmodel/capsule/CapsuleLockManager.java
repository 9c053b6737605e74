/*
 * Runs the capsule lock timer and an arming flag on top of the conversation and TTS use cases.
 * observeLockEvents forwards each lock state, starting the timer when the state is enabled and
 * stopping it otherwise. Two side branches of that stream trim lock TTS when speech is received
 * and re-prompt on TTS handle events, but emit nothing. observeCancel turns a timer expiry into a
 * cancel event only when TTS is silent and the capsule is active, and arms the lock at that point.
 * tryUnlock consumes the armed flag, so an expiry must pass first before an unlock can succeed.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel.capsule;

import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.CapsuleLockData;
import com.samsung.android.bixby.agent.conversation.data.TtsData;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.usecase.ConversationUseCase;
import com.samsung.android.bixby.agent.conversation.usecase.TtsUseCase;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.util.MainUiUtils;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;

public class CapsuleLockManager{
    /**
     * Fed from the lock-state stream inside observeLockEvents; as a PublishSubject it gives the
     * TTS branch only states pushed after that branch subscribed.
     */
    private final Subject<CapsuleLockData> stateSubject = PublishSubject.create();

    /**
     * Set only by onCapsuleStarted while the lock is not held, and cleared by an enabled lock
     * state or a successful tryUnlock, so each arming allows at most one unlock.
     */
    private boolean lockArmed;

    private boolean paused = false;

    private final ConversationUseCase conversationUseCase;
    private final TtsUseCase ttsUseCase;


    public CapsuleLockManager(ConversationUseCase conversationUseCase, TtsUseCase ttsUseCase) {
        this.conversationUseCase = conversationUseCase;
        this.ttsUseCase = ttsUseCase;
    }

    private void clearLockState() {
        resetCapsule();
        conversationUseCase.releaseCapsuleLock();
    }

    private void resetCapsule() {
        ttsUseCase.stop();
    }

    private void onStateChanged(CapsuleLockData state) {
        if (state.isEnabled()) {
            lockArmed = false;
            startLockTimer();
            return;
        }
        stopLockTimer();
    }

    /**
     * While TTS plays, startLockTimer only disposes the expired timer, because it starts a new one
     * only when TTS is silent.
     */
    private void onCapsuleLock(String result) {
        if (ttsUseCase.isPlaying()) {
            startLockTimer();
        }
    }

    private boolean isNotActive(String result) {
        return !ttsUseCase.isPlaying();
    }

    private boolean isLockEnabled(String result) {
        return isCapsuleShown();
    }

    /**
     * Runs for each expiry that passed both filters: arms the lock unless it is already held, then
     * stops TTS, releases the lock and disposes the timer.
     */
    private void onCapsuleStarted(String result) {
        if (!isLocked()) {
            lockArmed = true;
        }
        clearLockState();
        stopLockTimer();
    }

    private void reprompt(TtsEvent ttsEvent) {
        LogModule.MainUi.info("CapsuleLockManager", "capsule lock re-prompt");
        Bundle args = new Bundle();
        args.putBoolean("is_prompt", true);
        MainUiUtils.sendCapsuleEvent(ConversationState.RESULT_PROCESSING, args);
        ttsUseCase.setTtsEvent(ttsEvent);
        ttsUseCase.play();
    }

    /**
     * Only lock states reach subscribers, because both side branches end in Observable.never and
     * act through side effects alone. A RECEIVED TTS event passes combineLatest only once
     * stateSubject has produced a state, and the re-prompt branch moves to the main thread before
     * it touches the UI.
     */
    Observable<CapsuleLockData> observeLockEvents() {
        return conversationUseCase.observeCapsuleLock().doOnNext(stateSubject::onNext)
                .mergeWith(Observable.combineLatest(stateSubject,
                        ttsUseCase.observeTtsEvents()
                                .filter(it -> it.getState() == TtsState.RECEIVED),
                        (given0, given1) -> androidx.core.util.Pair.create(given0, given1))
                        .map(pair -> pair.second)
                        .map(TtsData::getTtsEvent)
                        .doOnNext(ttsEvent -> conversationUseCase.removeCapsuleLockTtsIfNeed(ttsEvent))
                        .flatMap(ttsEvent -> Observable.never()))
                .mergeWith(conversationUseCase.observeTtsHandle().observeOn(AndroidSchedulers.mainThread())
                        .doAfterNext(ttsEvent -> reprompt(ttsEvent))
                        .flatMap(ttsEvent -> Observable.never()))
                .doOnNext(data -> onStateChanged(data));
    }

    /**
     * The filters run in order: an expiry while TTS plays is dropped, and so is one while the
     * capsule is inactive; only the rest arm the lock and are emitted.
     */
    Observable<String> observeCancel() {
        return conversationUseCase.observeCapsuleLockTimerExpired().doOnNext(str -> onCapsuleLock(str))
                .filter(str -> isNotActive(str))
                .filter(str -> isLockEnabled(str))
                .doOnNext(str -> onCapsuleStarted(str));
    }

    void onUnlock() {
        // No-op.
    }

    boolean isCapsuleShown() {
        return conversationUseCase.isCapsuleActive();
    }

    /**
     * Returns false with no side effect unless the capsule is active, the lock is armed and the
     * lock is not held; on success it unlocks, disarms and restarts the timer.
     */
    boolean tryUnlock() {
        if (!isCapsuleShown() || !lockArmed || isLocked()) {
            return false;
        }
        conversationUseCase.unlockCapsule();
        lockArmed = false;
        startLockTimer();
        return true;
    }

    boolean isPaused() {
        return paused;
    }

    void setPaused(boolean paused) {
        this.paused = paused;
    }

    boolean isLocked() {
        return conversationUseCase.isCapsuleLockHeld();
    }

    boolean isActive() {
        return conversationUseCase.hasRetriesLeft();
    }

    /**
     * Always disposes the current timer first, so repeated calls never leave two timers running; a
     * new one starts only while TTS is silent, and a caller must restart it once playback ends.
     */
    void startLockTimer() {
        LogModule.MainUi.info("CapsuleLockManager", "startCapsuleLockTimer : " + ttsUseCase.isPlaying());
        conversationUseCase.disposeCapsuleLockTimer();
        if (!ttsUseCase.isPlaying()) {
            conversationUseCase.startCapsuleLockTimer();
        }
    }

    void stopLockTimer() {
        LogModule.MainUi.info("CapsuleLockManager", "stopCapsuleLockTimer");
        conversationUseCase.disposeCapsuleLockTimer();
    }

    void reset() {
        resetCapsule();
        conversationUseCase.onCapsuleRendered();
    }

    /**
     * Returns the capsule request id from conversationUseCase; observeLockDelay() emits this value.
     */
    long getLockDelay() {
        return conversationUseCase.getCapsuleRequestId();
    }

    void restartTimerIfShown() {
        if (!conversationUseCase.isCapsuleActive()) {
            return;
        }
        startLockTimer();
    }

    boolean canLock() {
        return conversationUseCase.isCapsuleActive() && conversationUseCase.isStarted();
    }
}
