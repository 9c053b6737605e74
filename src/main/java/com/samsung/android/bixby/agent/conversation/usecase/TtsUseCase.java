/*
 * Coordinates spoken responses for the attached session: on-device TTS events captured by a
 * listener, and server-side text spoken through a TtsPlayer. The latest received event sits in a
 * BehaviorSubject that exists only between onAttached and onDetached. play and playTtsWhenReady
 * read it and decide whether to start playback, report an earlier finish, or time out. Playback
 * callbacks publish lifecycle states on a separate subject, update the session's tracking and
 * monitoring, and release audio focus. Two flags, guarded by a class-wide lock, let each instance
 * run one device request and one server request at a time until a callback or stop clears them.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.audio2.AudioFocusHelper;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.tts.TtsListener;
import com.samsung.android.bixby.agent.common.tts.TtsPlayer;
import com.samsung.android.bixby.agent.conversation.data.ActionStatus;
import com.samsung.android.bixby.agent.conversation.data.TtsData;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;
import com.samsung.android.bixby.agent.tts.TtsEvent;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class TtsUseCase extends ListenerBaseUseCase {

    private static final String TAG = "TtsUseCase";
    private final Handler mainHandler;
    /**
     * Carries playback lifecycle states such as started, done, error and timeout; observeTtsEvents
     * merges it with the received events. It does not replay, so only states after subscription
     * arrive.
     */
    protected final Subject<TtsData> ttsStateSubject;
    private final TtsPlayer serverTtsPlayer;
    /**
     * Receives every server-TTS status for any observer, alongside the emitter of the request that
     * caused it.
     */
    protected final Subject<ActionStatus> serverTtsSubject = PublishSubject.create();
    /**
     * Set when a request starts. Cleared by any end callback, by stop, or by a failed server
     * request. Both flags are read and written under the TtsUseCase.class lock, which every
     * instance shares.
     */
    private boolean playRequested;
    private boolean serverRequested;
    private final BixbyStateListener ttsListener = new BixbyStateListener() {
        @Override
        public boolean onInterceptEvent(TtsEvent event) {
            LogModule.MainUi.info(TAG, "tts onTtsReceived");
            // Events that arrive before onAttached or after onDetached are dropped, because the
            // subject is null then.
            if (TtsUseCase.this.ttsEvents != null) {
                TtsUseCase.this.ttsEvents.onNext(new TtsData(TtsState.RECEIVED, event));
            }
            return true;
        }
    };
    /**
     * Replays its latest value to new subscribers and serves getValue for play, isPlaying,
     * isTtsDone and hasPendingTts.
     */
    private BehaviorSubject<TtsData> ttsEvents;
    private final CompositeDisposable disposables = new CompositeDisposable();

    private int retryCount;
    /**
     * Kept as one instance so removeCallbacks can find and cancel a posted retry.
     */
    private final Runnable retryRunnable = this::playTtsWhenReady;

    public TtsUseCase(ConversationSource dataSource, TtsPlayer serverTtsPlayer) {
        super(dataSource);
        ttsStateSubject = PublishSubject.create();
        mainHandler = new Handler(Looper.getMainLooper());
        this.serverTtsPlayer = serverTtsPlayer;
    }

    private void onTimeout(TtsEvent event) {
        ttsStateSubject.onNext(new TtsData(TtsState.TIMEOUT_DONE, event));
    }

    private void abandonAudioFocus() {
        LogModule.MainUi.info(TAG, "releaseAudioFocus");
        AudioFocusHelper.release();
    }

    /**
     * A second call while a request is outstanding returns without touching its emitter, so that
     * subscriber gets no status and never completes. Monitoring is turned on at request time and
     * again at onStart, and turned off by each terminal callback.
     */
    private void requestServerTts(String remoteTtsText, ObservableEmitter<ActionStatus> emitter) {
        synchronized (TtsUseCase.class) {
            if (serverRequested) {
                LogModule.MainUi.info(TAG, "doPlayServerTts - Already Requested. Ignored");
                return;
            }
            serverRequested = true;
            dataSource.getSession().ifPresent(vsc -> { vsc.setMonitoring(true); });
            serverTtsPlayer.speak(remoteTtsText, new TtsListener() {
                                      @Override
                                      public void onStart() {
                                          emitter.onNext(ActionStatus.STARTED);
                                          serverTtsSubject.onNext(ActionStatus.STARTED);
                                          dataSource.getSession().ifPresent(vsc -> { vsc.setMonitoring(true); });
                                      }

                                      @Override
                                      public void onFinish() {
                                          // Each terminal callback clears the flags before
                                          // emitting, so a subscriber reacting to the status can
                                          // start a new request at once.
                                          resetFlags();
                                          abandonAudioFocus();
                                          emitter.onNext(ActionStatus.DONE);
                                          emitter.onComplete();
                                          serverTtsSubject.onNext(ActionStatus.DONE);
                                          dataSource.getSession().ifPresent(vsc -> { vsc.setMonitoring(false); });
                                      }

                                      @Override
                                      public void onError() {
                                          resetFlags();
                                          abandonAudioFocus();
                                          emitter.onNext(ActionStatus.ERROR);
                                          emitter.onComplete();
                                          serverTtsSubject.onNext(ActionStatus.ERROR);
                                          dataSource.getSession().ifPresent(vsc -> { vsc.setMonitoring(false); });
                                      }

                                      @Override
                                      public void onStop() {
                                          resetFlags();
                                          abandonAudioFocus();
                                          emitter.onNext(ActionStatus.STOP);
                                          emitter.onComplete();
                                          serverTtsSubject.onNext(ActionStatus.STOP);
                                          dataSource.getSession().ifPresent(vsc -> { vsc.setMonitoring(false); });
                                      }
                                  });
            // Disposing the returned Observable stops the player.
            emitter.setCancellable(serverTtsPlayer::stop);
        }
    }

    private void requestPlay(TtsEvent event) {
        synchronized (TtsUseCase.class) {
            if (playRequested) {
                LogModule.MainUi.info(TAG, "requestPlay - Already Requested. Ignored");
                return;
            }

            dataSource.getSession().ifPresent(vsc -> { vsc.setMonitoring(true); });
            playRequested = true;

            // onStart reports onResultDone(false). onComplete and onCancel track the end, flush
            // the tracking logs and report onResultDone(true). onFail does neither and only
            // publishes ERROR.
            event.registerAndStart(new TtsEvent.TtsEventListener() {
                @Override
                public void onStart() {
                    LogModule.MainUi.info(TAG, "tts onStart");
                    LatencyLogger.markKeyWithExtra(TAG, "tts_play_start", "execution");
                    ttsStateSubject.onNext(new TtsData(TtsState.STARTED, event));
                    dataSource.getSession().ifPresent(vsc -> {
                        vsc.getTrackerListener().trackEvent(TrackingEvent.FIRST_TTS_RESPONSE_SPOKEN, System.currentTimeMillis());
                        vsc.getSessionStateListener().onResultDone(false);
                        vsc.setMonitoring(true);
                    });
                }

                @Override
                public void onComplete() {
                    LogModule.MainUi.info(TAG, "tts onDone");
                    resetFlags();
                    LatencyLogger.markKey(TAG, "tts_play_end");
                    ttsStateSubject.onNext(new TtsData(TtsState.DONE, event));
                    abandonAudioFocus();
                    dataSource.getSession().ifPresent(vsc -> {
                        vsc.getTrackerListener().trackEvent(TrackingEvent.TTS_PLAY_END, System.currentTimeMillis());
                        vsc.getTrackerListener().sendTrackingLogs();
                        vsc.getSessionStateListener().onResultDone(true);
                        vsc.setMonitoring(false);
                    });
                }

                @Override
                public void onFail() {
                    LogModule.MainUi.info(TAG, "tts onError");
                    resetFlags();
                    ttsStateSubject.onNext(new TtsData(TtsState.ERROR, event));
                    abandonAudioFocus();
                    dataSource.getSession().ifPresent(vsc -> { vsc.setMonitoring(false); });
                }

                @Override
                public void onCancel() {
                    LogModule.MainUi.info(TAG, "tts onStop");
                    resetFlags();
                    ttsStateSubject.onNext(new TtsData(TtsState.STOPPED, event));
                    abandonAudioFocus();
                    dataSource.getSession().ifPresent(vsc -> {
                        vsc.getTrackerListener().trackEvent(TrackingEvent.TTS_PLAY_END, System.currentTimeMillis());
                        vsc.getTrackerListener().sendTrackingLogs();
                        vsc.getSessionStateListener().onResultDone(true);
                        vsc.setMonitoring(false);
                    });
                }
            });
        }
    }

    private void stopCurrentTts() {
        if (ttsEvents == null) {
            LogModule.MainUi.error(TAG, "Service is not bound");
            return;
        }

        TtsData ttsData = ttsEvents.getValue();
        if (ttsData == null) {
            return;
        }

        TtsEvent event = ttsData.getTtsEvent();
        // Only a playing event is stopped; a received but unstarted event is left as is.
        if (event != null && event.isPlaying()) {
            event.stop();
        }
    }

    private void stopServerTts() {
        serverTtsPlayer.stop();
    }

    private void resetFlags() {
        synchronized (TtsUseCase.class) {
            playRequested = false;
            serverRequested = false;
        }
    }

    private void cancelRetry() {
        // Also zeroes the counter, so the next playTtsWhenReady starts a fresh run of retries.
        mainHandler.removeCallbacks(retryRunnable);
        retryCount = 0;
    }

    private Observable<ActionStatus> playServerTtsAsync(String remoteText) {
        // A request that fails before the player reports (no usable endpoint) frees the next one.
        return Observable.<ActionStatus>create(source -> requestServerTts(remoteText, source))
                .doOnError(error -> resetFlags());
    }

    private boolean isTtsDone() {
        if (ttsEvents == null) {
            return false;
        }

        TtsData ttsData = ttsEvents.getValue();
        TtsEvent event = ttsData != null ? ttsData.getTtsEvent() : null;
        // Paused counts as finished here, so a retry run that gives up reports DONE_BEFORE_PLAYING
        // for a paused event.
        return event != null && (event.isDone() || event.isPaused());
    }

    private boolean isPlayRequested() {
        synchronized (TtsUseCase.class) {
            return playRequested;
        }
    }

    private boolean isServerRequested() {
        synchronized (TtsUseCase.class) {
            return serverRequested;
        }
    }

    public void play() {
        LogModule.MainUi.info(TAG, "play()");

        if (ttsEvents == null) {
            LogModule.MainUi.error(TAG, "Service is not bound");
            return;
        }

        TtsData ttsData = ttsEvents.getValue();
        if (ttsData == null) {
            LogModule.MainUi.info(TAG, "There is no tts event");
            ttsEvents.onNext(new TtsData(TtsState.NOT_RECEIVED, null));
            return;
        }

        TtsEvent event = ttsData.getTtsEvent();
        // Replaces the stored value with NONE for the same event. observeTtsEvents filters NONE
        // out, so this marks the event as taken without notifying observers.
        ttsEvents.onNext(new TtsData(TtsState.NONE, event));

        // Re-pushing the original value restores NOT_RECEIVED as the stored state, and observers
        // see NOT_RECEIVED again on each repeated play.
        if (event == null && ttsData.getState() == TtsState.NOT_RECEIVED) {
            ttsEvents.onNext(ttsData);
            return;
        }

        // Example: an event with isDone true and isPlaying false emits DONE_BEFORE_PLAYING and
        // returns here. It also releases audio focus if it has no pending events.
        if (event == null || event.isDone() || event.isPlaying() || event.hasNoPendingEvents()) {
            if (event != null && event.hasNoPendingEvents()) {
                LogModule.MainUi.info(TAG, "releaseAudioFocus");
                AudioFocusHelper.release();
            }

            if (event != null && !event.isPlaying() && event.isDone()) {
                LogModule.MainUi.info(TAG, "Tts was done before playing.");
                ttsStateSubject.onNext(new TtsData(TtsState.DONE_BEFORE_PLAYING, event));
            }
            return;
        }

        // Only events that need playback go through requestPlay; the others are reported as
        // NOT_PLAYED below.
        if (event.needsTtsPlayback()) {
            requestPlay(event);
            return;
        }

        ttsStateSubject.onNext(new TtsData(TtsState.NOT_PLAYED, event));
        abandonAudioFocus();

        // Without playback no completion callback comes, so TIMEOUT_DONE follows 2 s later on the
        // main thread. onDetached disposes the timer if it has not fired.
        disposables.add(Completable.timer(2, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(() -> onTimeout(event)));
    }

    public Observable<ActionStatus> getServerTts(String remoteText) {
        return playServerTtsAsync(remoteText)
            .doOnNext(source -> LogModule.MainUi.info(TAG, "server tts : " + source));
    }

    /**
     * With a pending event, the call posts play and resets the retry count. Otherwise it reposts
     * itself.
     */
    public void playTtsWhenReady() {
        LogModule.MainUi.info(TAG, "playTtsWhenReady");

        if (hasPendingTts()) {
            cancelRetry();
            mainHandler.post(this::play);
        } else {
            // Retry up to 10 times, 200 ms apart, until a TTS event arrives
            mainHandler.removeCallbacks(retryRunnable);
            retryCount++;
            // The removeCallbacks before the increment keeps at most one retry posted. Counts 1 to
            // 10 each schedule another try, so about 2 s (10 × 200 ms) pass before the eleventh
            // miss gives up.
            if (retryCount <= 10) {
                LogModule.MainUi.debug(TAG, "No TTS Event. Retry: " + retryCount);
                mainHandler.postDelayed(retryRunnable, 200L);
            } else {
                if (ttsEvents != null) {
                    // The reported event is null. DONE_BEFORE_PLAYING is chosen only when the
                    // stored event is done or paused; otherwise the state is ERROR.
                    ttsEvents.onNext(new TtsData(isTtsDone() ? TtsState.DONE_BEFORE_PLAYING : TtsState.ERROR, null));
                }
                cancelRetry();
                LogModule.MainUi.error(TAG, "No Available TTS event.");
            }
        }
    }

    /**
     * Has no effect before onAttached or after onDetached.
     */
    public void setTtsEvent(TtsEvent event) {
        LogModule.MainUi.info(TAG, "tts setTtsEvent");
        if (ttsEvents != null) {
            ttsEvents.onNext(new TtsData(TtsState.RECEIVED, event));
        }
    }

    public void stop() {
        LogModule.MainUi.info(TAG, "stop: isPlaying - " + isPlaying());
        stopCurrentTts();
        stopServerTts();
        cancelRetry();
        // The flags are cleared here directly, so new requests are accepted even if no end
        // callback follows the stop.
        resetFlags();
    }

    @Override
    protected BixbyStateListener createCallbacks() {
        return this.ttsListener;
    }

    @Override
    public void onAttached() {
        super.onAttached();
        // Creates a fresh subject for each attachment; subscribers from an earlier attachment stay
        // on the old one.
        ttsEvents = BehaviorSubject.create();
    }

    @Override
    public void onDetached() {
        ttsEvents = null;
        // Cancels any pending TIMEOUT_DONE timer.
        disposables.clear();
        super.onDetached();
    }

    public Observable<ActionStatus> observeServerTts() {
        // hide() keeps callers from pushing values into the subject.
        return serverTtsSubject.hide();
    }

    public Observable<TtsData> observeTtsEvents() {
        // Must be called after onAttached; otherwise the stream fails at once with
        // IllegalStateException. A new subscriber first receives the latest stored value unless
        // its state is NONE.
        Observable<TtsData> source = ttsEvents;
        if (source == null) {
            return Observable.error(new IllegalStateException("This method should be invoked after binding()"));
        }

        return source.hide()
            .filter(data -> data.getState() != TtsState.NONE)
            .mergeWith(ttsStateSubject.hide());
    }

    public Observable<TtsState> observeTtsStates() {
        return observeTtsEvents().map(TtsData::getState);
    }

    public boolean isPlaying() {
        // Also true between requestPlay and the first callback, since playRequested is set before
        // the event reports playing.
        return (ttsEvents != null && ttsEvents.getValue() != null && ttsEvents.getValue().getTtsEvent() != null &&
            ttsEvents.getValue().getTtsEvent().isPlaying()) || isPlayRequested();
    }

    public boolean hasPendingTts() {
        if (ttsEvents == null) return false;

        TtsData ttsData = ttsEvents.getValue();
        TtsEvent event = ttsData != null ? ttsData.getTtsEvent() : null;
        // Pending means received but not yet done, playing or paused; playTtsWhenReady waits for
        // this condition.
        return event != null && !event.isDone() && !event.isPlaying() && !event.isPaused();
    }

    public boolean isBusy() {
        // True from the server request until its end callback, even before the player reports
        // speaking.
        return serverTtsPlayer.isSpeaking() || isServerRequested();
    }

}
