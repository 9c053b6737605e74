/*
 * Turns the core service's speech-recognition callbacks into RxJava streams for the main UI:
 * recognized text, microphone level, recording stop reasons and conversation states. Each public
 * stream takes every service the source emits and flatMaps it into a per-service Observable. That
 * Observable registers its own listener with a main-looper Handler and unregisters it when the
 * subscription is disposed. The conversation-state stream also merges states pushed through
 * setState, so UI code can inject states alongside those derived from recognition results.
 * cancelRecording and stopRecording act only on a currently bound service.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.StopReason;
import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.AsrEvent;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

public class AsrUseCase extends SingletonUseCase {
    /**
     * PublishSubject does not replay, so a state passed to setState reaches only subscribers
     * already subscribed to getConversationStates; states set earlier are lost.
     */
    public Subject<UiState> mStateSubject = PublishSubject.create();

    public AsrUseCase(@NonNull CesSource source) {
        super(source);
    }

    @NonNull
    public Observable<AsrEvent> getAsrEvents() {
        // flatMap keeps the inner stream of each earlier service subscribed when a later service
        // is emitted, so listeners accumulate until the whole subscription is disposed.
        return mSource.getServices()
                .flatMap(this::getAsrEvents)
                .doOnNext(recognitionResult -> Log.MainUi.i("AsrUseCase", "asr : " + recognitionResult));
    }

    @NonNull
    public Observable<Float> getRmsValue() {
        return mSource.getServices()
                .flatMap(this::getRmsValue);
    }

    @NonNull
    public Observable<StopReason> getRecordingStopReasons() {
        return mSource.getServices()
                .flatMap(this::getRecordingStopReasons)
                .doOnNext(stopReason -> Log.MainUi.i("AsrUseCase", "recordingStop : " + stopReason));
    }

    @NonNull
    public Observable<UiState> getConversationStates() {
        return mSource.getServices()
                .flatMap(this::getConversationStates)
                .mergeWith(mStateSubject.hide())
                .doOnNext(uiState -> Log.MainUi.i("AsrUseCase", "state : " + uiState));
    }

    public void setState(@NonNull UiState state) {
        mStateSubject.onNext(state);
    }

    public void cancelRecording() {
        // When getBoundService yields nothing, the call does nothing and no error is raised.
        mSource.getBoundService().ifPresent(service-> service.getRecordingService().cancelRecording());
    }

    public void stopRecording() {
        mSource.getBoundService().ifPresent(service-> service.getRecordingService().stopRecording());
    }

    @NonNull
    public final Observable<AsrEvent> getAsrEvents(@NonNull IBixbyCoreService service) {
        // Each subscription creates and registers its own listener, and setCancellable removes
        // exactly that listener on dispose; the stream never completes or errors by itself.
        return Observable.create(emitter -> {
            final IBixbyCoreListener listener = new IBixbyCoreListener(){
                @Override
                public void onSpeechRecognized(String asr, boolean isFinal) {
                    // Null, empty and whitespace-only results are dropped, so subscribers see only
                    // text with visible characters, partial or final.
                    if (isValidAsr(asr)) {
                        emitter.onNext(new AsrEvent(asr, isFinal));
                    }
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    @NonNull
    public final Observable<Float> getRmsValue(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {

            final IBixbyCoreListener listener = new IBixbyCoreListener(){
                @Override
                public void onSpeechRmsChanged(float rmsdB) {
                    // Every level change is forwarded unfiltered, including repeated values.
                    emitter.onNext(rmsdB);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    @NonNull
    public final Observable<StopReason> getRecordingStopReasons(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {
            final IBixbyCoreListener listener = new IBixbyCoreListener(){
                @Override
                public void onStop(StopReason reason) {
                    emitter.onNext(reason);
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    @NonNull
    public final Observable<UiState> getConversationStates(@NonNull IBixbyCoreService service) {
        return Observable.create(emitter -> {
            final IBixbyCoreListener listener = new IBixbyCoreListener(){
                // Example traces: partial "he" gives STREAMING; final "hello" gives PROCESSING;
                // final "  " gives CANCELED; partial "" emits nothing, so the UI keeps its current
                // state.
                @Override
                public void onSpeechRecognized(String asrResult, boolean isFinal) {
                    // final update means conversation animation state change to processing state
                    if (isFinal) {
                        if (isValidAsr(asrResult)) {
                            emitter.onNext(UiState.PROCESSING);
                        } else {
                            // finish with no voice recognition.
                            emitter.onNext(UiState.CANCELED);
                        }
                    } else {
                        if (isValidAsr(asrResult)) {
                            emitter.onNext(UiState.STREAMING);
                        }
                    }
                }
            };
            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

    public static boolean isValidAsr(String asr) {
        // Examples: null and "" fail TextUtils.isEmpty; "   " fails after trim(); " a " passes.
        return !TextUtils.isEmpty(asr) && !asr.trim().isEmpty();
    }
}
