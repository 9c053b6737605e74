/*
 * Drives playback of spoken responses for the main UI. Core TTS events arrive through the core
 * listener or setTtsEvent and become the latest value of a behavior subject. play() inspects that
 * value and either starts it through requestPlay, reports why it was not played, or only releases
 * audio focus. Outcome states such as STARTED, DONE and ERROR go out on a separate publish
 * subject, and getTtsEvents merges the two streams. Server speech runs through playServerTts, and
 * it shares mIsPlayRequested (guarded by the class lock) with core playback, so only one request
 * is active until clearStatus resets it. onBind must run before play, getTtsEvents or the core
 * listener have any effect.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.latencylog.LogLatency;
import com.samsung.android.bixby.agent.mainui.data.ServerTtsState;
import com.samsung.android.bixby.agent.mainui.data.TtsData;
import com.samsung.android.bixby.agent.mainui.data.TtsState;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsListener;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsSource;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.tts.TtsEvent;
import com.samsung.phoebus.utils.AudioFocusHolder;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class TtsUseCase extends SingletonUseCase {

    private static final String TAG = "TtsUseCase";
    /**
     * Upper bound on how many times playTtsWhenReady reposts itself while no playable event is
     * held; with the 200 ms delay below, waiting stops after about 10 × 200 = 2000 ms.
     */
    private static final int MAX_TTS_PLAY_RETRY_CNT = 10;
    private static final int MAX_TTS_RETRY_DELAY = 200;

    /**
     * Main-looper handler, so retries of playTtsWhenReady run on the UI thread.
     */
    public final Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Holds the latest TtsData; it is created in onBind and set to null in onUnbind, and most
     * methods treat null as "not bound". play() pushes NONE into it to mark an event as consumed,
     * and getTtsEvents filters NONE out.
     */
    public BehaviorSubject<TtsData> mTtsDataBehaviorSubject;
    /**
     * Carries one-shot outcome states that must not be replayed to late subscribers; unlike the
     * behavior subject, it survives unbinding.
     */
    public Subject<TtsData> mTtsDataPublishSubject = PublishSubject.create();
    public ServerTtsSource mServerTtsSource;
    /**
     * True from the moment a core or server playback is requested until clearStatus; it is read
     * and written only under the TtsUseCase.class lock.
     */
    public boolean mIsPlayRequested;
    /**
     * Counts playTtsWhenReady attempts in the current round; clearTtsRetry resets it to 0.
     */
    public int mTtsPlayRetryCnt;

    public final IBixbyCoreListener mCoreListener = new IBixbyCoreListener() {
        @Override
        public boolean onTtsEvent(TtsEvent ttsEvent) {
            Log.MainUi.i(TAG, "tts onTtsReceived");

            if (mTtsDataBehaviorSubject != null) {
                mTtsDataBehaviorSubject.onNext(new TtsData(TtsState.RECEIVED, ttsEvent));
            }
            return true;
        }
    };

    public CompositeDisposable mDisposables = new CompositeDisposable();

    public TtsUseCase(CesSource source, ServerTtsSource serverTtsSource) {
        super(source);
        mServerTtsSource = serverTtsSource;
    }

    @Override
    public IBixbyCoreListener getCoreListener() {
        return mCoreListener;
    }

    @Override
    public void onBind() {
        super.onBind();
        // A fresh subject per binding, so a value from a previous session is never replayed.
        mTtsDataBehaviorSubject = BehaviorSubject.create();
    }

    @Override
    public void onUnbind() {
        // Queued retries are removed before the subject is dropped because playTtsWhenReady reads
        // the subject without a null check; mDisposables.clear also cancels any pending
        // TIMEOUT_DONE timer.
        clearTtsRetry();
        mTtsDataBehaviorSubject = null;
        mDisposables.clear();
        super.onUnbind();
    }

    public Observable<TtsData> getTtsEvents() {
        if (mTtsDataBehaviorSubject == null) {
            // Before onBind there is no subject to observe, so the error is delivered to the
            // subscriber instead of being thrown.
            return Observable.error(new IllegalStateException("This method should be invoked after binding()"));
        }
        // A new subscriber first sees the latest non-NONE value (for example RECEIVED), then every
        // publish-subject state emitted after it subscribed.
        return mTtsDataBehaviorSubject.hide()
                .filter(ttsData -> ttsData.getState() != TtsState.NONE)
                .mergeWith(mTtsDataPublishSubject.hide());
    }

    public Observable<TtsState> getTtsStates() {
        return getTtsEvents().map(TtsData::getState);
    }

    public void play() {
        Log.MainUi.i(TAG, "play()");

        if (mTtsDataBehaviorSubject == null) {
            Log.MainUi.e(TAG, "Service is not bound");
            return;
        }

        TtsData ttsData = mTtsDataBehaviorSubject.getValue();
        // No event has arrived since binding, so NOT_RECEIVED is recorded to tell subscribers that
        // playback was asked for but nothing is available.
        if (ttsData == null) {
            Log.MainUi.i(TAG, "There is no tts event");
            mTtsDataBehaviorSubject.onNext(new TtsData(TtsState.NOT_RECEIVED, null));
            return;
        }

        TtsEvent ttsEvent = ttsData.getTtsEvent();
        // The held event is marked consumed before any decision, so neither a later play() nor a
        // new subscriber treats it as a fresh RECEIVED.
        mTtsDataBehaviorSubject.onNext(new TtsData(TtsState.NONE, ttsEvent));

        // On a repeated play() with no event, the NOT_RECEIVED value just overwritten with NONE is
        // restored, so subscribers see it again.
        if (ttsEvent == null && ttsData.getState() == TtsState.NOT_RECEIVED) {
            mTtsDataBehaviorSubject.onNext(ttsData);
            return;
        }

        // Nothing is left to start here: there is no event, or it has finished, is already
        // playing, or has no pending events. Only the no-pending case releases focus, and only a
        // finished event that never played reports DONE_BEFORE_PLAYING.
        if (ttsEvent == null || ttsEvent.isDone() || ttsEvent.isPlaying() || ttsEvent.hasNoPendingEvents()) {
            if (ttsEvent != null && ttsEvent.hasNoPendingEvents()) {
                Log.MainUi.i(TAG, "releaseAudioFocus");
                AudioFocusHolder.release();
            }

            if (ttsEvent != null && !ttsEvent.isPlaying() && ttsEvent.isDone()) {
                Log.MainUi.i(TAG, "Tts was done before playing.");
                mTtsDataPublishSubject.onNext(new TtsData(TtsState.DONE_BEFORE_PLAYING, ttsEvent));
            }
            return;
        }

        // Events needing playback go to requestPlay. Others are reported NOT_PLAYED, focus is
        // released, and TIMEOUT_DONE follows two seconds later on the main thread; the timer sits
        // in mDisposables, so onUnbind cancels it.
        if (ttsEvent.needsTtsPlayback()) {
            requestPlay(ttsEvent);

            return;
        } else {
            mTtsDataPublishSubject.onNext(new TtsData(TtsState.NOT_PLAYED, ttsEvent));
            releaseAudioFocus();

            mDisposables.add(Completable.timer(2, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        mTtsDataPublishSubject.onNext(new TtsData(TtsState.TIMEOUT_DONE, ttsEvent));
                    }));
        }
    }

    /**
     * Starts core playback at most once per request: the flag is checked and set under the class
     * lock, so a concurrent call, or a server playback already holding the flag, makes this a
     * no-op. Each terminal callback (complete, cancel, fail) clears the flag, publishes its state
     * and releases audio focus. Complete and cancel also flush tracking logs and pass true to the
     * timeout reset request; fail does neither.
     */
    public final void requestPlay(TtsEvent ttsEvent) {
        synchronized (TtsUseCase.class) {
            if (mIsPlayRequested) {
                Log.MainUi.i(TAG, "requestPlay - Already Requested. Ignored");
                return;
            }
            mIsPlayRequested = true;

            ttsEvent.registerAndStart(new TtsEvent.TtsEventListener() {

                @Override
                public void onStart() {
                    Log.MainUi.i(TAG, "tts onStart");
                    LogLatency.writeLog(TAG, "tts_play_start", "execution");
                    mTtsDataPublishSubject.onNext(new TtsData(TtsState.STARTED, ttsEvent));

                    // On start, the first-spoken time is tracked and false is passed to
                    // submitMdeTimeoutResetRequest, while the terminal callbacks pass true.
                    mSource.getBoundService().ifPresent(logSubmissionService -> {
                        logSubmissionService.getTrackingService().trackEvent(TrackingEvent.FIRST_TTS_RESPONSE_SPOKEN, System.currentTimeMillis());
                        logSubmissionService.getSubmissionService().submitMdeTimeoutResetRequest(false);
                    });
                }

                @Override
                public void onComplete() {
                    Log.MainUi.i(TAG, "tts onDone");
                    // The flag is cleared before DONE is published, so a subscriber reacting to
                    // DONE can request new playback at once.
                    clearStatus();
                    LogLatency.writeLog(TAG, "tts_play_end");
                    mTtsDataPublishSubject.onNext(new TtsData(TtsState.DONE, ttsEvent));
                    releaseAudioFocus();

                    mSource.getBoundService().ifPresent(logSubmissionService -> {
                        logSubmissionService.onTtsDone();
                        logSubmissionService.getTrackingService().sendTrackingLogs();
                        logSubmissionService.getSubmissionService().submitMdeTimeoutResetRequest(true);
                    });
                }

                @Override
                public void onCancel() {
                    Log.MainUi.i(TAG, "tts onStop");
                    clearStatus();
                    mTtsDataPublishSubject.onNext(new TtsData(TtsState.STOPPED, ttsEvent));
                    releaseAudioFocus();

                    mSource.getBoundService().ifPresent(logSubmissionService -> {
                        logSubmissionService.getTrackingService().sendTrackingLogs();
                        logSubmissionService.getSubmissionService().submitMdeTimeoutResetRequest(true);
                    });
                }

                @Override
                public void onFail() {
                    Log.MainUi.i(TAG, "tts onError");
                    clearStatus();
                    mTtsDataPublishSubject.onNext(new TtsData(TtsState.ERROR, ttsEvent));
                    releaseAudioFocus();
                }
            });
        }
    }

    public Observable<ServerTtsState> playServerTts(final String msg) {
        return doPlayServerTts(msg)
                .doOnNext(state -> Log.MainUi.i(TAG, "server tts : " + state));
    }

    /**
     * Wraps one server playback as a cold Observable: nothing starts until subscription, and it
     * shares the request guard with requestPlay. Each terminal listener callback clears the flag,
     * emits its state and completes. When a playback is already requested, it returns without
     * emitting anything.
     */
    public final Observable<ServerTtsState> doPlayServerTts(final String msg) {
        return Observable.create(emitter -> {
            synchronized (TtsUseCase.class) {
                if (mIsPlayRequested) {
                    Log.MainUi.i(TAG, "doPlayServerTts - Already Requested. Ignored");
                    return;
                }
                mIsPlayRequested = true;

                mServerTtsSource.play(msg, new ServerTtsListener() {
                    @Override
                    public void onStart() {
                        emitter.onNext(ServerTtsState.STARTED);
                    }

                    @Override
                    public void onDone() {
                        clearStatus();
                        emitter.onNext(ServerTtsState.DONE);
                        emitter.onComplete();
                    }

                    @Override
                    public void onError() {
                        clearStatus();
                        emitter.onNext(ServerTtsState.ERROR);
                        emitter.onComplete();
                    }

                    @Override
                    public void onStop() {
                        clearStatus();
                        emitter.onNext(ServerTtsState.STOP);
                        emitter.onComplete();
                    }
                });
                // Disposing the subscription stops the server playback.
                emitter.setCancellable(mServerTtsSource::stop);
            }
        });
    }

    /**
     * Stops both playback paths and cancels pending retries. clearStatus runs last, so the flag is
     * false when this returns, whatever the stop callbacks do.
     */
    public void stop() {
        Log.MainUi.i(TAG, "stop");
        stopCesTts();
        stopServerTts();
        clearTtsRetry();
        clearStatus();
    }

    public final void clearStatus() {
        synchronized (TtsUseCase.class) {
            mIsPlayRequested = false;
        }
    }

    public final void clearTtsRetry() {
        // Removes any queued retry and resets the count, so the next playTtsWhenReady starts a
        // full round of attempts.
        mHandler.removeCallbacks(mPlayTtsRunnable);
        mTtsPlayRetryCnt = 0;
    }

    public final void stopCesTts() {
        if (mTtsDataBehaviorSubject == null) {
            Log.MainUi.e(TAG, "Service is not bound");
            return;
        }

        TtsData ttsData = mTtsDataBehaviorSubject.getValue();
        if (ttsData == null) {
            return;
        }
        TtsEvent ttsEvent = ttsData.getTtsEvent();
        // Only an event that is currently playing is stopped; a pending or finished event is left
        // as it is.
        if (ttsEvent != null && ttsEvent.isPlaying()) {
            ttsEvent.stop();
        }
    }

    public final void stopServerTts() {
        mServerTtsSource.stop();
    }

    public void setTtsEvent(TtsEvent ttsEvent) {
        Log.MainUi.i(TAG, "tts setTtsEvent");
        // Same effect as the core listener's onTtsEvent: the event becomes the latest RECEIVED
        // value, and it is ignored while unbound.
        if (mTtsDataBehaviorSubject != null) {
            mTtsDataBehaviorSubject.onNext(new TtsData(TtsState.RECEIVED, ttsEvent));
        }
    }

    public boolean isServerTtsPlaying() {
        // Because the request flag is shared, this is also true between a request and its first
        // callback, and while a core playback holds the flag.
        return mServerTtsSource.isPlaying() || isPlayRequested();
    }

    public boolean isPlaying() {
        // True while the held event plays, or whenever any playback request holds the flag.
        return (mTtsDataBehaviorSubject != null &&
                mTtsDataBehaviorSubject.getValue() != null &&
                mTtsDataBehaviorSubject.getValue().getTtsEvent() != null &&
                mTtsDataBehaviorSubject.getValue().getTtsEvent().isPlaying()) || isPlayRequested();
    }

    public final boolean isPlayRequested() {
        synchronized (TtsUseCase.class) {
            return mIsPlayRequested;
        }
    }

    public final void releaseAudioFocus() {
        Log.MainUi.i(TAG, "releaseAudioFocus");
        AudioFocusHolder.release();
    }

    /**
     * Ready means the latest value holds an event that has neither finished nor started playing;
     * the TtsData state (such as NONE after an earlier play()) is not checked.
     */
    public boolean isReadyToPlay() {
        TtsData ttsData = mTtsDataBehaviorSubject.getValue();
        TtsEvent ttsEvent = ttsData != null ? ttsData.getTtsEvent() : null;

        return ttsEvent != null && !ttsEvent.isDone() && !ttsEvent.isPlaying();
    }

    public final boolean isAlreadyDone() {
        TtsData ttsData = mTtsDataBehaviorSubject.getValue();
        TtsEvent ttsEvent = ttsData != null ? ttsData.getTtsEvent() : null;

        return ttsEvent != null && ttsEvent.isDone();
    }

    /**
     * Polls for a playable event: when one is ready, it cancels retries and calls play();
     * otherwise it reposts itself every 200 ms. Example: with no event, calls 1 to 10 each
     * schedule a retry. On the 11th call, ++count gives 11 > 10, so it publishes
     * DONE_BEFORE_PLAYING if the held event already finished, or ERROR otherwise, and then resets
     * the count.
     */
    public void playTtsWhenReady() {
        if (isReadyToPlay()) {
            clearTtsRetry();
            play();
        } else if (++mTtsPlayRetryCnt <= MAX_TTS_PLAY_RETRY_CNT) {
            Log.MainUi.d(TAG, "No TTS Event. Retry: " + mTtsPlayRetryCnt);
            mHandler.postDelayed(mPlayTtsRunnable, MAX_TTS_RETRY_DELAY);
        } else {
            if (isAlreadyDone()) {
                // These states have a null event and stay the latest value, so a later play() only
                // marks them NONE and returns.
                mTtsDataBehaviorSubject.onNext(new TtsData(TtsState.DONE_BEFORE_PLAYING, null));
            } else {
                mTtsDataBehaviorSubject.onNext(new TtsData(TtsState.ERROR, null));
            }
            clearTtsRetry();
            Log.MainUi.e(TAG, "No Available TTS event.");
        }
    }

    /**
     * A single Runnable instance, so that removeCallbacks in clearTtsRetry can find and cancel
     * queued retries.
     */
    public final Runnable mPlayTtsRunnable = this::playTtsWhenReady;
}
