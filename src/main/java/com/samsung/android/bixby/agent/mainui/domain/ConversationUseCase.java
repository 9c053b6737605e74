/*
 * Tracks the capsule lock state reported by the core service and turns its listener callbacks into
 * Rx streams for the main UI. getCapsuleLockEvents keeps mCapsuleLockEvent current, arms a
 * one-shot lock timer on lock-in, and sends empty-transcription errors to handleRetryPrompt, which
 * either replays a saved re-prompt TTS or ends the lock with a timeout message. The saved TTS is
 * set by removeCapsuleLockTtsIfNeed, so that call must come before any re-prompt can fire.
 * Timeouts from both the timer and exhausted retries leave through mCapsuleTimerExpiredSubject.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.CapsuleLockEvent;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.type.Empty;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyCapsuleLockInNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyErrorNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyInitPageNotification;
import com.samsung.android.bixby.agent.ui.notification.impl.MetaCommandNotification;
import com.tellerix.protos.status.VivErrorCode;
import com.tellerix.protos.viv.Message;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class ConversationUseCase extends CesServiceUseCase {

    /**
     * Carries the timeout page text when the lock timer fires or the re-prompt budget runs out;
     * read through getCapsuleLockTimerExpiredMessages.
     */
    public Subject<String> mCapsuleTimerExpiredSubject = PublishSubject.create();
    /**
     * Current lock settings; null means no capsule lock, which isCapsuleLock, the timer filter and
     * handleRetryPrompt all rely on.
     */
    public CapsuleLockEvent mCapsuleLockEvent;
    public Disposable mTimerDisposable;
    public Subject<TtsEvent> mRePromptTtsSubject = PublishSubject.create();
    public TtsEvent mRePromptTtsEvent;
    /**
     * Copy of an incoming TTS event taken by removeCapsuleLockTtsIfNeed and used as the template
     * for each re-prompt; cleared on a non-refresh init page and when retries are exhausted.
     */
    public TtsEvent mRePromptTtsEventClone;
    public boolean mIsPromptReceived;
    /**
     * Counts qualifying empty-transcription errors and is compared against the lock's re-prompt
     * number; reset only on a non-refresh init page.
     */
    public int mPromptRetryCount;

    public ConversationUseCase(CesSource source) {
        super(source);
    }

    /**
     * flatMap gives each service emitted by the source its own listener.
     */
    public Observable<Empty> getConversationTimerExpiredEvents() {
        return mSource.getServices()
                .flatMap(this::getConversationTimerExpiredEvents)
                .doOnNext(message -> Log.MainUi.i("ConversationUseCase", "conversationTimerExpired"));
    }

    public Observable<CapsuleLockEvent> getCapsuleLockEvents() {
        return mSource.getServices()
                .flatMap(this::getCapsuleLockEvents)
                .doOnNext(message -> Log.MainUi.i("ConversationUseCase", "capsuleLock : " + message));
    }

    public Observable<String> getCapsuleLockTimerExpiredMessages() {
        return mCapsuleTimerExpiredSubject.hide()
                .doOnNext(message -> Log.MainUi.i("ConversationUseCase", "capsuleLockTimerExpired : " + message));
    }

    /**
     * Unlike the timer stream, the subject is returned without hide().
     */
    public Observable<TtsEvent> getRePromptTtsEvents() {
        return mRePromptTtsSubject;
    }

    public final Observable<Empty> getConversationTimerExpiredEvents(IBixbyCoreService service) {
        // Callbacks are delivered through a main-looper Handler, and disposing the stream
        // unregisters the listener.
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onConversationTimerExpired() {
                    emitter.onNext(Empty.INSTANCE);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final Observable<CapsuleLockEvent> getCapsuleLockEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onInitPage(BixbyInitPageNotification bixbyInitPageNotification) {
                    // A refresh keeps the current lock and retry state; otherwise every lock field
                    // is reset and an unlocked event with -1 TTS ids is emitted.
                    if (!UseCaseUtils.isRefreshRequest(ConversationUseCase.this)) {
                        mRePromptTtsEventClone = null;
                        mIsPromptReceived = false;
                        mPromptRetryCount = 0;
                        mCapsuleLockEvent = null;
                        emitter.onNext(new CapsuleLockEvent(false, false, 0, 0, 0, "", -1, -1));
                    }
                }

                @Override
                public void onBixbyCapsuleLockIn(BixbyCapsuleLockInNotification bixbyCapsuleLock) {
                    Message rePromptMessage = bixbyCapsuleLock.getRePromptMessage();
                    // Seconds become milliseconds here, e.g. a 10 s timeout is stored as 10000; a
                    // missing re-prompt message gives a re-prompt TTS id of -1.
                    mCapsuleLockEvent = new CapsuleLockEvent(true,
                            bixbyCapsuleLock.isClearContextOnTimeout(),
                            TimeUnit.SECONDS.toMillis(bixbyCapsuleLock.getTimeoutSec()),
                            bixbyCapsuleLock.getRePromptNum(),
                            TimeUnit.SECONDS.toMillis(bixbyCapsuleLock.getRePromptTimeoutSec()),
                            bixbyCapsuleLock.timeoutPageMessage().getText().getDisplay(),
                            bixbyCapsuleLock.timeoutPageMessage().getText().getTtsId(),
                            (rePromptMessage == null) ? -1 : rePromptMessage.getText().getTtsId());
                    // The timer is armed before subscribers see the event, and a second lock-in
                    // replaces the earlier countdown.
                    startCapsuleLockTimer();

                    emitter.onNext(mCapsuleLockEvent);
                }

                @Override
                public void onBixbyErrorNotification(BixbyErrorNotification bixbyErrorNotification) {
                    handleRetryPrompt(bixbyErrorNotification);
                }

                @Override
                public void onMetaCommand(MetaCommandNotification metaCommandNotification) {
                    // Meta commands end the lock outright: the unlocked event goes out first, then
                    // the timer is cancelled.
                    emitter.onNext(new CapsuleLockEvent(false));
                    stopCapsuleLockTimer();
                    mCapsuleLockEvent = null;
                }

                @Override
                public void onUnlock(String display, boolean clearContext) {
                    // The timer keeps running here, but its filter drops the expiry because the
                    // lock is now null.
                    mCapsuleLockEvent = null;
                }

                @Override
                public void onPromptReceived() {
                    mIsPromptReceived = true;
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public final void handleRetryPrompt(BixbyErrorNotification bixbyErrorNotification) {
        // Gates in order: a saved re-prompt TTS and an active lock, an error code equal to the
        // decimal text of ASR_TRANSCRIBED_AS_EMPTY_TEXT, a received prompt, and a non-zero
        // re-prompt number.
        if (mRePromptTtsEventClone == null
                || mCapsuleLockEvent == null) {
            return;
        }
        if (!Integer.toString(VivErrorCode.ASR_TRANSCRIBED_AS_EMPTY_TEXT.getNumber())
                .equals(bixbyErrorNotification.cesErrorCode)) {
            return;
        }
        if (!mIsPromptReceived
                || mCapsuleLockEvent.getRePromptNum() == 0) {
            return;
        }
        // With a re-prompt number of 2, the first and second empty results re-prompt and the third
        // emits the timeout message and drops the saved TTS, so later errors return at the first
        // gate until it is saved again.
        mPromptRetryCount++;
        if (mPromptRetryCount > mCapsuleLockEvent.getRePromptNum()) {
            mIsPromptReceived = false;
            mRePromptTtsEventClone = null;
            mCapsuleTimerExpiredSubject.onNext(mCapsuleLockEvent.getTimeoutMessage());
            return;
        }

        if (!mIsPromptReceived) {
            return;
        }
        // The retry counted above is used up even when auto-listen is off and no re-prompt is
        // sent.
        if (UseCaseUtils.needToAutoListen(this)) {
            mRePromptTtsEvent = mRePromptTtsEventClone.clone(mCapsuleLockEvent.getRePromptTtsId());
            mRePromptTtsSubject.onNext(mRePromptTtsEvent);
        }
    }

    public void startCapsuleLockTimer() {
        // Cancelling first keeps at most one pending timer.
        stopCapsuleLockTimer();
        if (mCapsuleLockEvent == null) {
            return;
        }
        // Observable.timer fires once, on RxJava's computation scheduler by default; the filter
        // re-reads the lock at that moment so an unlock in the meantime suppresses the message.
        mTimerDisposable = Observable.timer(mCapsuleLockEvent.getLockTimeout(), TimeUnit.MILLISECONDS)
                .filter(next -> mCapsuleLockEvent != null)
                .subscribe(
                        next -> mCapsuleTimerExpiredSubject.onNext(mCapsuleLockEvent.getTimeoutMessage()),
                        throwable -> Log.MainUi.e("ConversationUseCase", "CapsuleTimerExpiredSubject error"));
    }

    public void stopCapsuleLockTimer() {
        if (mTimerDisposable != null && !mTimerDisposable.isDisposed()) {
            mTimerDisposable.dispose();
        }
    }

    public boolean isClearContextOnTimeout() {
        return mCapsuleLockEvent != null && mCapsuleLockEvent.isClearContextOnTimeout();
    }

    public void acquireCapsuleLock() {
        mSource.getBoundService().ifPresent(IBixbyCoreService::acquireCapsuleLock);
    }

    public void releaseCapsuleLock() {
        // Passes false when no lock is active.
        mSource.getBoundService().ifPresent(iBixbyCoreService -> iBixbyCoreService.releaseCapsuleLock(isClearContextOnTimeout()));
    }

    public long rePromptNoneSpeechDuration() {
        // Re-prompt silence window in milliseconds, or 0 when not locked.
        return mCapsuleLockEvent == null ? 0 : mCapsuleLockEvent.getRePromptTimeout();
    }

    /**
     * Removes the capsule lock TTS entries from the event, keeping a copy of the re-prompt TTS the first time.
     */
    public void removeCapsuleLockTtsIfNeed(TtsEvent event) {
        Log.MainUi.i("ConversationUseCase", "removeCapsuleLockTtsIfNeed");
        if (mCapsuleLockEvent == null) {
            return;
        }
        // Only the first call after a reset saves the re-prompt copy and strips it from the event;
        // later calls strip only the timeout TTS.
        if (mRePromptTtsEventClone == null) {
            mRePromptTtsEventClone = event.clone(mCapsuleLockEvent.getRePromptTtsId());
            event.removeById(mCapsuleLockEvent.getRePromptTtsId());
        }
        event.removeById(mCapsuleLockEvent.getTimeoutTtsId());
        // Drops the reference to the last re-prompt sent; handleRetryPrompt rebuilds it from the
        // saved copy.
        mRePromptTtsEvent = null;
    }

    public boolean isCapsuleLock() {
        return mCapsuleLockEvent != null;
    }
}
