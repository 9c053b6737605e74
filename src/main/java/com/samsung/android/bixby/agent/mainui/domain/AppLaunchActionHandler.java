/*
 * Runs the UI sequence for one app-launch event: optional speech TTS, then the launch itself
 * through the event's doAction. start() notifies the listener, then either subscribes to TTS
 * states through TtsUseCase or schedules a main-thread timer. A TTS DONE or the timer's completion
 * leads to doActionOnDone, while TTS error states fall back to the timer. doActionOnDone and
 * cancel both set mIsCanceled and release the timer and event, so after either one a later
 * doActionOnDone no longer calls doAction or onPostAction. processDirectAppLaunch is a separate
 * path that only plays the speech TTS and never launches.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.TtsState;
import com.samsung.android.bixby.agent.mainui.util.AppLaunchUiActionListener;
import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Class that handles UI flow after receiving AppLaunchEvent including
 * 1. Playing Tts
 * 2. Launch App (doAction)
 */
public class AppLaunchActionHandler {
    private static final String TAG = "AppLaunchActionHandler";

    /**
     * Seconds to wait before acting when no TTS is played or the TTS fails.
     */
    public static final Long DISPLAY_TEXT_TIME = 4L;

    public TtsUseCase mTtsUseCase;
    public Disposable mTtsStateDisposable;
    public AppLaunchEvent mAppLaunchEvent;
    public final AppLaunchUiActionListener mAppLaunchUiAction;
    public Disposable mAppLaunchActionTimerDisposable;
    /**
     * Set by cancel and by doActionOnDone. Once true, later doActionOnDone calls skip doAction and
     * onPostAction. start resets it to false.
     */
    public boolean mIsCanceled;
    public boolean mNeedToPlayTts;

    public AppLaunchActionHandler(TtsUseCase ttsUseCase,
            AppLaunchEvent event) {
        // This form supplies no listener. start, playCesTts and doActionBasedOnTimer all call the
        // listener, so this form suits only processDirectAppLaunch.
        this(ttsUseCase, event, null, true);
    }

    public AppLaunchActionHandler(TtsUseCase ttsUseCase,
            AppLaunchEvent event, AppLaunchUiActionListener appLaunchUiAction,
            boolean needToPlayTts) {
        mTtsUseCase = ttsUseCase;
        mAppLaunchEvent = event;
        mAppLaunchUiAction = appLaunchUiAction;
        mNeedToPlayTts = needToPlayTts;
    }

    public void processDirectAppLaunch() {
        // Play the speech text TTS, if there is any.
        if (!TextUtils.isEmpty(mAppLaunchEvent.getSpeechText())) {
            playCesTtsForDirectAppLaunch();
        }
    }

    // Start controller to handle application launch request
    public void start() {
        mIsCanceled = false;
        mAppLaunchUiAction.onPreAction();
        // Drops any timer left from an earlier run so it cannot act on this one.
        cancelTimer();

        // Whitespace-only speech counts as empty here, so the launch waits the fixed display time
        // instead of playing TTS. Example: "  " trims to "", giving a 4-second wait and then
        // doAction.
        if (TextUtils.isEmpty(mAppLaunchEvent.getSpeechText().trim())) {
            Log.MainUi.i(TAG, "speechText is empty");
            doActionBasedOnTimer();
            return;
        }

        if (mNeedToPlayTts) {
            playCesTts();
        } else {
            Log.MainUi.i(TAG, "No Need to play tts.");
            doActionBasedOnTimer();
        }
    }

    public final void playCesTtsForDirectAppLaunch() {
        Log.MainUi.i(TAG, "playCesTtsForDirectAppLaunch()");
        // Keeps at most one TTS state subscription per handler.
        disposeTtsStates();
        mTtsStateDisposable = mTtsUseCase.getTtsStates()
                .doOnNext(state -> {
                    if (state == TtsState.STARTED) {
                        Log.MainUi.d(TAG, "playCesTtsForDirectAppLaunch: TtsState.STARTED");
                    } else if (state == TtsState.DONE) {
                        Log.MainUi.d(TAG, "playCesTtsForDirectAppLaunch: TtsState.DONE");
                        // Terminal states end the subscription. This path only plays the speech
                        // and never triggers the launch.
                        disposeTtsStates();
                    } else if (state == TtsState.ERROR || state == TtsState.STOPPED || state == TtsState.NOT_RECEIVED) {
                        Log.MainUi.e(TAG, "playCesTtsForDirectAppLaunch: " + state);
                        disposeTtsStates();
                    }
                }).subscribe();
        // Playback is requested only after the subscription exists, so states produced for this
        // request have a subscriber.
        mTtsUseCase.playTtsWhenReady();
    }

    public final void playCesTts() {
        Log.MainUi.i(TAG, "playCesTts()");
        disposeTtsStates();
        mTtsStateDisposable = mTtsUseCase.getTtsStates()
                .doOnNext(state -> {
                    if (state == TtsState.STARTED) {
                        mAppLaunchUiAction.onTtsStarted();
                        Log.MainUi.d(TAG, "playCesTts: TtsState.STARTED");
                    } else if (state == TtsState.DONE) {
                        mAppLaunchUiAction.onTtsDone();
                        Log.MainUi.d(TAG, "playCesTts: TtsState.DONE");
                        doActionOnDone();
                    } else if (state == TtsState.ERROR || state == TtsState.STOPPED || state == TtsState.NOT_RECEIVED) {
                        // A failed TTS does not abandon the launch: it still happens after
                        // DISPLAY_TEXT_TIME seconds unless cancel runs first.
                        mAppLaunchUiAction.onTtsError();
                        doActionBasedOnTimer();
                        Log.MainUi.e(TAG, "playCesTts: " + state);
                    }
                }).subscribe();
        mTtsUseCase.playTtsWhenReady();
    }

    public final void disposeTtsStates() {
        if (mTtsStateDisposable != null && !mTtsStateDisposable.isDisposed()) {
            mTtsStateDisposable.dispose();
        }
    }

    /*
        When tts is not played, do action after a fixed display time.
     */
    public final void doActionBasedOnTimer() {
        // Fires once after 4 seconds on the main thread. doOnComplete reports TTS done to the
        // listener before acting, so the UI sees the same sequence as after a successful TTS.
        mAppLaunchActionTimerDisposable = Observable.timer(DISPLAY_TEXT_TIME, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    mAppLaunchUiAction.onTtsDone();
                    doActionOnDone();
                }).subscribe();
    }

    public final void doActionOnDone() {
        Log.MainUi.i(TAG, "doActionOnDone(): " + mIsCanceled);
        // Stops the launch after cancel, or a second launch if more than one path reaches this
        // method, for example a timer and a TTS state.
        if (!mIsCanceled) {
            if (mAppLaunchEvent != null) {
                mAppLaunchEvent.doAction();
            }

            if (mAppLaunchUiAction != null) {
                mAppLaunchUiAction.onPostAction();
            }
        }

        // Cleanup runs even when canceled and leaves the handler spent: the timer and TTS
        // subscription are disposed and the event is released.
        cancelTimer();
        mAppLaunchEvent = null;
        mAppLaunchActionTimerDisposable = null;
        mIsCanceled = true;
        disposeTtsStates();
    }

    public void cancel(boolean isCancelRequested) {
        Log.MainUi.i(TAG, "cancel(): " + isCancelRequested);
        // Set first so any timer or TTS callback still in flight skips the launch.
        mIsCanceled = true;

        cancelTimer();
        disposeTtsStates();

        if (mTtsUseCase != null) {
            mTtsUseCase.stop();
        }

        if (mAppLaunchEvent != null) {
            // The flag is passed on to the event, and the reference is then dropped, so the event
            // is cancelled only once by this handler.
            mAppLaunchEvent.cancel(isCancelRequested);
            mAppLaunchEvent = null;
        }
    }

    public final void cancelTimer() {
        if (mAppLaunchActionTimerDisposable != null) {
            mAppLaunchActionTimerDisposable.dispose();
            mAppLaunchActionTimerDisposable = null;
        }
    }
}
