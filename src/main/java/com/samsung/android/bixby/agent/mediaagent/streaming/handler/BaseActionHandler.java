/*
 * Base for handlers that act for one music service. It holds the session token, duplicate-login
 * data, certification level and a pending action to run once a token arrives, while subclasses
 * store tokens and build requests. onChargingStart starts a charging timer that counts 100 ms
 * ticks on an RxJava interval, but only while the charging flag is set. The timer reports progress
 * through onChargingProgress and reports onChargingEnd on disposal. Messages are spoken through
 * UiTtsPlayer with an LED pattern, then StreamingService is started with a follow-up intent.
 * wrapWithRetry gives network calls up to two retries.
 */
package com.samsung.android.bixby.agent.mediaagent.streaming.handler;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.led.LedManager;
import com.samsung.android.bixby.agent.common.led.LedPattern;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.tts.TtsListener;
import com.samsung.android.bixby.agent.common.tts.UiTtsPlayer;
import com.samsung.android.bixby.agent.mediaagent.CesRequestHelper;
import com.samsung.android.bixby.agent.mediaagent.MediaAgentStringIds;
import com.samsung.android.bixby.agent.mediaagent.streaming.StreamingService;
import com.samsung.android.bixby.agent.mediaagent.streaming.playback.PlayMenu;

import io.reactivex.disposables.Disposable;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

public abstract class BaseActionHandler {
    private static final String TAG = "BaseActionHandler";
    private static final String INTENT_ACTION_PLAY_URL = "com.samsung.audio.ACTION_PLAY_URL";
    private static final String INTENT_ACTION_IGNORE = "com.samsung.audio.ACTION_IGNORE";
    private static final String INTENT_ACTION_NEXT = "com.samsung.audio.ACTION_NEXT";

    /**
     * detach sets this to null, so code that runs later, such as TTS callbacks, has to check
     * getContext() for null.
     */
    private Context context;
    private String lastMessage;

    private String token;
    private String duplicateId;
    private boolean needsConfirm;

    /**
     * Starts as a non-null Disposable so resetCharging can test and dispose it before any timer
     * was started.
     */
    private Disposable subscription = Observable.empty().subscribe();
    /**
     * Source of the running timer. "" means none, which makes the next start with a non-empty
     * source subscribe.
     */
    private String currentSource = "";
    /**
     * Grows by 100 per counted tick, not by wall-clock time, so pauses while charging is false are
     * left out.
     */
    private long elapsedMillis = 0;

    private int certificationLevel;

    /**
     * Gates ticks without stopping the interval: while this is false, ticks are filtered out and
     * elapsedMillis stays still.
     */
    private boolean charging = false;

    // TTS 중복 재생 방지
    private final Set<String> playedMessages = new HashSet<>();

    // Pending action state
    private boolean waitingToken;
    /**
     * Set with setPendingAction and run at most once by updateToken, which then clears it.
     */
    private Runnable pendingAction;

    private UiTtsPlayer ttsPlayer;

    public BaseActionHandler(Context context) {
        this.context = context;
    }

    public abstract void saveToken(String token);

    public abstract void handlePlayInfo(PlayMenu playInfo);

    public abstract PlayMenu getPlayInfo();

    public abstract String getCapsuleId();

    public abstract String getAccountId();

    public abstract String buildPlayRequest(String audioItems, boolean isShuffle, boolean isRepeat, boolean clearQueue);

    public void onChargingStart(String source) {
        // Switching sources ends the old timer first; disposing it reports the old source's total
        // through onChargingEnd if any time was counted.
        if (!currentSource.equals(source)) {
            resetCharging();
        }

        LogModule.MediaAgent.info(TAG, "onChargingStart()");
        charging = true;

        // After a reset currentSource is "", so any new non-empty source subscribes here. The same
        // source only sets charging again and keeps counting from its total. Example: start "A",
        // stop at 300 ms, then start "A" again and it resumes from 300. Starting "B" instead ends
        // "A" at 300 and begins "B" at 0. An empty source never gets a timer.
        if (!currentSource.equals(source)) {
            // Ticks are observed on an io thread, so onChargingProgress overrides run off the
            // caller's thread.
            subscription = Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.schedulers.Schedulers.io())
                    // charging 상태에서만 inverval 진행
                    .filter(s -> isCharging(s))
                    .doOnNext(s -> onChargingTick(source, s))
                    .doOnSubscribe(s -> onChargingSubscribe(source, s))
                    .doOnDispose(() -> onChargingDispose(source))
                    .subscribe();
        }

        currentSource = source;
    }

    /**
     * Empty hook for subclasses. It receives 0 on subscribe, the running total on each tick, and
     * the final total on dispose.
     */
    public void onChargingProgress(String source, long ms) {
    }

    public void onChargingStop() {
        LogModule.MediaAgent.info(TAG, "onChargingStop()");
        // This only pauses counting; the subscription stays alive and resumes when onChargingStart
        // sets the flag again.
        charging = false;
    }

    /**
     * Final, so subclasses cannot override this reset. Clearing currentSource lets the next
     * onChargingStart with a non-empty source subscribe again.
     */
    public final void resetCharging() {
        LogModule.MediaAgent.info(TAG, "onChargingEnd()");

        // Clearing the flag first stops any further tick from adding time before the dispose below
        // reports the total.
        onChargingStop();

        if (!subscription.isDisposed()) {
            subscription.dispose();
        }

        currentSource = "";
    }


    protected void onChargingEnd(String source, long ms) {
        LogModule.MediaAgent.info(TAG, "onChargingEnd() : " + source + " : " + ms);
    }

    public void onSelected() {
        LogModule.MediaAgent.info(TAG, "onSelected()");
        // Clearing the record lets messages spoken earlier be spoken again rather than skipped.
        playedMessages.clear();
    }

    public void onSelectedWithReset() {
        LogModule.MediaAgent.info(TAG, "onSelected()");
        playedMessages.clear();
    }

    public void onUnSelected() {
        LogModule.MediaAgent.info(TAG, "onUnSelected()");
    }

    // handler 해제
    public void detach() {
        resetCharging();
        // Stops the timer and any speech before the context is dropped.
        if (ttsPlayer != null && ttsPlayer.isSpeaking()) {
            ttsPlayer.stop();
        }
        this.context = null;
    }

    protected void requestDuplicateConfirm() {
        LogModule.MediaAgent.info(TAG, "requestDuplicateConfirm() : " + duplicateId);
        // Sends the id last stored by setDuplicateInfo.
        CesRequestHelper.requestDuplicateConfirm(getContext(), getToken(), duplicateId);
    }

    public void refreshToken() {
        LogModule.MediaAgent.info(TAG, "requestRefreshToken()");
        CesRequestHelper.requestRefreshToken(getContext(), getToken());
    }

    public void setApiServer(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setDuplicateInfo(boolean needsConfirm, String duplicateId) {
        this.needsConfirm = needsConfirm;
        this.duplicateId = duplicateId;
    }

    public void setCertificationLevel(int certificationLevel) {
        this.certificationLevel = certificationLevel;
    }

    public void setWaitingToken(boolean waitingToken) {
        this.waitingToken = waitingToken;
    }

    public void setPendingAction(Runnable pendingAction) {
        this.pendingAction = pendingAction;
    }

    // Saves the new token, runs the pending action if asked, and clears the pending state
    public void updateToken(String token, boolean runPendingAction) {
        LogModule.MediaAgent.info(TAG, "updateToken : " + runPendingAction);
        LogModule.MediaAgent.debug(TAG, "token : " + (TextUtils.isEmpty(token) ? "empty" : "present"));
        saveToken(token);
        if (runPendingAction) {
            // The action is read before it runs and cleared after, so a pending action set during
            // run() is also discarded.
            Runnable action = this.pendingAction;
            if (action != null) {
                action.run();
            }
        }
        // Pending state is cleared even when runPendingAction is false, so a dropped action never
        // runs later.
        waitingToken = false;
        this.pendingAction = null;
    }

    protected void speakMessageAndAction(int messageType, Intent nextAction) {
        LogModule.MediaAgent.info(TAG, "speakMessageAndAction : " + messageType);
        String message = "";
        boolean error = false;

        // Types 0, 2, 3 and 4 and any unknown value count as errors and are always spoken; only
        // type 1 is skipped when already played. An unknown type speaks an empty message.
        switch (messageType) {
            case 0:
                error = true;
                // With certificationLevel above 1, for example 2, the variant that mentions
                // skipping is chosen.
                message = getString4(isMultiUser() ?
                        MediaAgentStringIds.error_unsupported_music_and_skip
                        : MediaAgentStringIds.error_unsupported_music);
                break;
            case 1:
                message = getString4(MediaAgentStringIds.error_account_linked_no);
                break;
            case 2:
                error = true;
                message = getString4(isMultiUser() ?
                        MediaAgentStringIds.error_adult_certification_and_skip
                        : MediaAgentStringIds.error_adult_certification);
                break;
            case 3:
                error = true;
                message = getString4(MediaAgentStringIds.error_play_on_the_other_device);
                break;
            case 4:
                error = true;
                message = getString4(MediaAgentStringIds.error_play_on_the_other_device_and_play);
                break;
            default:
                error = true;
                break;
        }

        speakThenStart(message, nextAction, error);
    }

    protected void speakAndStart(String message, Intent nextAction) {
        speakThenStart(message, nextAction, true);
    }

    private void speakThenStart(String message, Intent nextAction, boolean allowRepeat) {
        // A repeat that may be skipped still starts the next action at once, so the flow goes on
        // without speech.
        if (!allowRepeat && playedMessages.contains(message)) {
            LogModule.MediaAgent.info(TAG, "Already played tts, So Skip");
            getContext().startService(nextAction);
            return;
        }

        // Every spoken message is recorded, even a repeatable one, so a later non-repeatable call
        // with the same text is skipped.
        playedMessages.add(message);

        if (ttsPlayer == null) {
            ttsPlayer = new UiTtsPlayer();
        }

        if (ttsPlayer.isSpeaking()) {
            // A message that is still speaking is stopped so the new one starts at once.
            ttsPlayer.stop();
        }

        // onFinish and onError start nextAction once speech ends, unless the handler was detached.
        // onStop ends the LED pattern and reports TTS off, but it does not start nextAction.
        ttsPlayer.speak(message, new TtsListener() {
            @Override
            public void onStart() {
                LogModule.MediaAgent.info(TAG, "TTS onStart");
                applyAudioFade(LedPattern.FADE_IN_OUT1);
                CesRequestHelper.requestTtsStateChanged(getContext(), true);
            }

            @Override
            public void onFinish() {
                LogModule.MediaAgent.info(TAG, "TTS onDone");
                restoreVolume();
                if (getContext() == null) {
                    return;
                }
                getContext().startService(nextAction);
                CesRequestHelper.requestTtsStateChanged(getContext(), false);
            }

            @Override
            public void onError() {
                LogModule.MediaAgent.info(TAG, "TTS onError");
                restoreVolume();
                if (getContext() == null) {
                    return;
                }
                getContext().startService(nextAction);
                CesRequestHelper.requestTtsStateChanged(getContext(), false);
            }

            @Override
            public void onStop() {
                LogModule.MediaAgent.info(TAG, "TTS onStop");
                restoreVolume();
                CesRequestHelper.requestTtsStateChanged(getContext(), false);
            }
        });
    }

    private void applyAudioFade(LedPattern pattern) {
        // The only caller passes FADE_IN_OUT1, the same pattern that restoreVolume ends.
        LedManager.startPattern(context, pattern);
    }

    private Intent buildServiceIntent(String action) {
        Intent intent = new Intent(getContext(), StreamingService.class);
        intent.setAction(action);
        return intent;
    }

    private void restoreVolume() {
        LedManager.endPattern(context, LedPattern.FADE_IN_OUT1);
    }

    protected String getLastMessage() {
        return lastMessage;
    }

    public String getToken() {
        return this.token;
    }

    public Context getContext() {
        return context;
    }

    protected Intent getIgnoreIntent() {
        return buildServiceIntent(INTENT_ACTION_IGNORE);
    }

    protected Intent getNextIntent() {
        return buildServiceIntent(INTENT_ACTION_NEXT);
    }

    protected Intent getPlayUrlIntent(String url) {
        Intent intent = buildServiceIntent(INTENT_ACTION_PLAY_URL);
        intent.putExtra("url", url);
        return intent;
    }

    protected String getString4(int messageType) {
        // The argument is a string resource id, looked up in the current context's resources.
        return getContext().getResources().getString(messageType);
    }

    public boolean isNeedsConfirm() {
        return needsConfirm;
    }

    protected boolean isMultiUser() {
        // Levels above 1 count as multi-user: 2 gives true, while 1 and 0 give false.
        return certificationLevel > 1;
    }

    public boolean hasAccountId() {
        return !TextUtils.isEmpty(getAccountId());
    }

    public boolean isWaitingToken() {
        return waitingToken;
    }

    protected <T> Single<Response<T>> wrapWithRetry(Single<Response<T>> upstream) {
        return Single.fromObservable(upstream.toObservable()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.schedulers.Schedulers.io())
        )
                .onErrorResumeNext(throwable -> {
                    // This only logs; the error is passed on unchanged so retryWhen sees it.
                    LogModule.MediaAgent.info(TAG, "onErrorResumeNext()");
                    return Single.error(throwable);
                })
                .retryWhen(errors -> errors.zipWith(Flowable.range(1, 3), (throwable, attempt) -> {
                            LogModule.MediaAgent.info(TAG, "retryWhen()", throwable);
                            return attempt > 2 ? Flowable.<Integer>error(throwable) : Flowable.just(0);
                        })
                        .flatMap(signal -> signal));
    }


    private void onChargingTick(String source, Long tick) {
        // Adds a fixed 100 ms per counted tick, so five ticks give 500.
        elapsedMillis += 100L;
        onChargingProgress(source, elapsedMillis);
    }

    private void onChargingSubscribe(String source, Disposable d) {
        LogModule.MediaAgent.info(TAG, "doOnSubscribe()");
        // Each new subscription starts from 0 and reports it at once.
        elapsedMillis = 0;
        onChargingProgress(source, elapsedMillis);
    }

    /**
     * Reports the final time, then calls onChargingEnd only if at least one tick ran since
     * subscribe.
     */
    private void onChargingDispose(String source) {
        LogModule.MediaAgent.info(TAG, "doOnDispose() : " + elapsedMillis);
        onChargingProgress(source, elapsedMillis);

        if (elapsedMillis > 0) {
            onChargingEnd(source, elapsedMillis);
        }
    }

    private boolean isCharging(Long s) {
        // The tick value is ignored; only the flag decides whether a tick counts.
        return charging;
    }
}
