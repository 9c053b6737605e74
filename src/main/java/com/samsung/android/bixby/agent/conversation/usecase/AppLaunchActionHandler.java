/*
 * Drives one app launch tied to a punch-out prompt. start picks one of three triggers: a 4 second
 * timer, a 100 ms timer, or the TTS state stream. Each path ends in doActionOnDone, which starts
 * the launch event and notifies the callback unless the handler is cancelled. Two disposables
 * track the pending timer and the TTS subscription; cancel disposes both, stops the player and
 * cancels the event. start clears isCanceled, while cancel and doActionOnDone both set it, so once
 * one path has finished, any later completion only cleans up.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.TtsState;
import com.samsung.android.bixby.agent.conversation.util.PunchOutCallback;
import com.samsung.android.bixby.agent.applaunch.AppLaunchEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class AppLaunchActionHandler {
    /**
     * Used as 4 seconds for the timer, and multiplied to 4000 ms only for the log line.
     */
    private static final Long TIMEOUT_SECONDS = 4L;
    /**
     * False after start. It is set by cancel and by doActionOnDone, and when set, doActionOnDone
     * skips starting the event.
     */
    private boolean isCanceled;
    private final TtsUseCase ttsPlayer;
    /**
     * Set to null once the launch runs or is cancelled; later callbacks check for null before
     * touching it.
     */
    private AppLaunchEvent speechAction;
    private final PunchOutCallback punchOutHandler;
    private final boolean shouldPlayTts;
    private final boolean runQuickly;
    /**
     * Holds whichever timer is pending, either the 4 s or the 100 ms one; start, cancel and
     * doActionOnDone dispose it.
     */
    private Disposable timerDisposable;
    private Disposable ttsDisposable;

    public AppLaunchActionHandler(TtsUseCase ttsPlayer, AppLaunchEvent speechAction, PunchOutCallback callbackHandler, boolean shouldPlayTts, boolean runQuickly) {
        this.ttsPlayer = ttsPlayer;
        this.speechAction = speechAction;
        this.punchOutHandler = callbackHandler;
        this.shouldPlayTts = shouldPlayTts;
        this.runQuickly = runQuickly;
    }

    private void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    private void disposeTtsSubscription() {
        // The field keeps its value afterwards, and playCesTts overwrites it.
        if (ttsDisposable != null && !ttsDisposable.isDisposed()) {
            ttsDisposable.dispose();
        }
    }

    // Runs the launch after a fixed delay when no TTS playback drives it.
    private void scheduleTimedAction() {
        long timeoutMs = TIMEOUT_SECONDS * 1000L;
        LogModule.MainUi.info("AppLaunchActionHandler", "doActionBasedOnTimer : " + timeoutMs + " (ms)");
        // The timer fires on the main thread. Its disposable is kept so that cancel, or a new
        // start, can stop it before it fires.
        timerDisposable = Observable.timer(TIMEOUT_SECONDS, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnComplete(this::onTimerElapsed)
                .subscribe();
    }

    private void doActionOnDone() {
        LogModule.MainUi.info("AppLaunchActionHandler", "doActionOnDone : isCanceled = " + isCanceled);
        // A cancelled handler neither starts the event nor sends onPostPunchOut, but the cleanup
        // below still runs.
        if (!isCanceled) {
            if (speechAction != null) {
                speechAction.start();
            }
            if (punchOutHandler != null) {
                punchOutHandler.onPostPunchOut();
            }
        }
        // The cleanup makes any repeat call harmless: the timer is disposed, the event reference
        // is dropped and isCanceled is set true, so a second trigger launches nothing.
        disposeTimer();
        speechAction = null;
        timerDisposable = null;
        isCanceled = true;
    }

    private void scheduleQuickAction() {
        LogModule.MainUi.info("AppLaunchActionHandler", "doActionRunQuickly");
        // The short path waits 100 ms and then finishes as if TTS were done, without playing
        // anything.
        timerDisposable = Observable.timer(100L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doOnComplete(this::onQuickTimerElapsed)
                .subscribe();
    }

    private void onTimerElapsed() {
        punchOutHandler.onPunchOutTtsDone();
        doActionOnDone();
    }

    private void onQuickTimerElapsed() {
        punchOutHandler.onPunchOutTtsDone();
        doActionOnDone();
        disposeTtsSubscription();
    }

    private void onTtsStateChanged(TtsState state) {
        LogModule.MainUi.info("AppLaunchActionHandler", "playCesTts: " + state);

        // When the event has no display, the launch runs as soon as playback starts. The later
        // done state then finds speechAction null, so it only notifies and disposes.
        if (state == TtsState.STARTED) {
            punchOutHandler.onStarted();
            if (speechAction != null && speechAction.isNoDisplay()) {
                doActionOnDone();
            }
        } else if (state.isDone()) {
            punchOutHandler.onPunchOutTtsDone();
            if (speechAction != null) {
                doActionOnDone();
            }
            disposeTtsSubscription();
        } else if (state == TtsState.ERROR || state == TtsState.NOT_RECEIVED) {
            punchOutHandler.onFailed();
            scheduleTimedAction();
            disposeTtsSubscription();
        } else if (state == TtsState.STOPPED) {
            disposeTtsSubscription();
        }
    }

    private void playCesTts() {
        LogModule.MainUi.info("AppLaunchActionHandler", "playCesTts()");
        // Any earlier TTS subscription is disposed before the field is overwritten.
        disposeTtsSubscription();
        ttsDisposable = ttsPlayer.observeTtsStates()
                .doOnNext(this::onTtsStateChanged)
                .subscribe();
        // The subscription is set up before playback is requested, so states emitted once playback
        // begins reach onTtsStateChanged.
        ttsPlayer.playTtsWhenReady();
    }

    public void cancel(boolean isPunchOutTtsStopped) {
        LogModule.MainUi.info("AppLaunchActionHandler", "cancel(): " + isPunchOutTtsStopped);
        // The flag is set first, so any doActionOnDone reached after this call skips the launch.
        isCanceled = true;
        disposeTimer();
        disposeTtsSubscription();

        if (ttsPlayer != null) {
            ttsPlayer.stop();
        }
        if (speechAction != null) {
            speechAction.cancel(isPunchOutTtsStopped);
            speechAction = null;
        }
    }

    public void start() {
        LogModule.MainUi.info("AppLaunchActionHandler", "start");
        isCanceled = false;
        punchOutHandler.onPrePunchOut();

        disposeTimer();
        // The checks run in a fixed order: a blank payload type (after trim) wins, then
        // runQuickly, then shouldPlayTts. Every path except TTS playback ends on a timer.
        if (TextUtils.isEmpty(speechAction.getPayloadType().trim())) {
            LogModule.MainUi.info("AppLaunchActionHandler", "speechText is empty");
            scheduleTimedAction();
        }
        else if (runQuickly) {
            scheduleQuickAction();
        }
        else if (shouldPlayTts) {
            playCesTts();
        }
        else {
            LogModule.MainUi.info("AppLaunchActionHandler", "No Need to play tts.");
            scheduleTimedAction();
        }
    }
}
