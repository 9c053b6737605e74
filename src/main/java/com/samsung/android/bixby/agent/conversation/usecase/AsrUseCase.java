/*
 * Exposes the voice service's speech-recognition callbacks as streams: recognized text, a
 * conversation state derived from that text, recording-stop messages and input volume. Each stream
 * flatMaps the data source's session stream into an Observable.create. That registers a
 * BixbyStateListener on the main looper and removes it on disposal. The state stream also merges
 * states pushed through publishAsrState. The recording methods act on the current session's voice
 * session controller, and do nothing when no session exists.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.BixbyStateListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.AsrEvent;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.latency.LatencyLogger;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.conversation3.ConversationState;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class AsrUseCase extends ListenerBaseUseCase {
    /**
     * States pushed by callers; merged into getAsrState and only seen by subscribers present at
     * the time.
     */
    private final Subject<ConversationState> asrStateSubject = PublishSubject.create();

    public AsrUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    private void subscribeAsrResults(VoiceServiceController aiService, ObservableEmitter<AsrEvent> emitter) {
        BixbyStateListener callbacks = new BixbyStateListener() {
            @Override
            public void onStatusUpdate(String text, boolean isFinal) {
                // Blank text such as null, "" or "  " is dropped whether it is final or not.
                if (isValidText(text)) {
                    emitter.onNext(new AsrEvent(text, isFinal));
                }
            }
        };
        aiService.addStateListener(callbacks, new Handler(Looper.getMainLooper()));

        emitter.setCancellable(() -> aiService.removeStateListener(callbacks));
    }

    private void subscribeAsrState(VoiceServiceController aiService, ObservableEmitter<ConversationState> emitter) {
        BixbyStateListener callbacks = new BixbyStateListener() {
            @Override
            public void onStatusUpdate(String text, boolean isFinal) {
                // Final valid text maps to PROCESSING and final blank text to CANCELED. Partial
                // valid text maps to STREAMING, and partial blank text emits nothing. For example,
                // ("  ", true) gives CANCELED.
                if (isFinal) {
                    if (isValidText(text)) {
                        emitter.onNext(ConversationState.PROCESSING);
                    } else {
                        emitter.onNext(ConversationState.CANCELED);
                    }
                } else {
                    if (isValidText(text)) {
                        emitter.onNext(ConversationState.STREAMING);
                    }
                }
            }
        };
        aiService.addStateListener(callbacks, new Handler(Looper.getMainLooper()));

        emitter.setCancellable(() -> aiService.removeStateListener(callbacks));
    }

    /**
     * Passes on each text message that the service sends through onTextReceived.
     */
    private void subscribeRecordingStop(VoiceServiceController aiService, ObservableEmitter<String> emitter) {
        BixbyStateListener callbacks = new BixbyStateListener() {
            @Override
            public void onTextReceived(String message) {
                emitter.onNext(message);
            }
        };
        aiService.addStateListener(callbacks, new Handler(Looper.getMainLooper()));

        emitter.setCancellable(() -> aiService.removeStateListener(callbacks));
    }

    private void subscribeVolume(VoiceServiceController aiService, ObservableEmitter<Float> emitter) {
        BixbyStateListener callbacks = new BixbyStateListener() {
            @Override
            public void onVolumeChanged(float volume) {
                emitter.onNext(volume);
            }
        };
        aiService.addStateListener(callbacks, new Handler(Looper.getMainLooper()));

        emitter.setCancellable(() -> aiService.removeStateListener(callbacks));
    }

    private Observable<AsrEvent> observeAsrResults(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeAsrResults(aiService, emitter));
    }

    private Observable<ConversationState> observeAsrState(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeAsrState(aiService, emitter));
    }

    private Observable<String> observeRecordingStop(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeRecordingStop(aiService, emitter));
    }

    private Observable<Float> observeVolume(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeVolume(aiService, emitter));
    }

    public static boolean isValidText(String value) {
        // TextUtils.isEmpty catches null before trim runs, so a null value returns false instead
        // of throwing; "  " also returns false.
        return (!TextUtils.isEmpty(value) && !value.trim().isEmpty());
    }

    public void publishAsrState(ConversationState state) {
        asrStateSubject.onNext(state);
    }

    public void stopRecording() {
        // Without a session this does nothing.
        dataSource.getSession().ifPresent((aiService) -> aiService.getVoiceSessionController().finish());
    }

    public void startRecording(String triggerId) {
        // The trigger id goes to cancelProcessing on the current session's controller; without a
        // session nothing happens.
        dataSource.getSession().ifPresent((aiService) -> aiService.getVoiceSessionController().cancelProcessing(triggerId));
    }

    public Observable<AsrEvent> getAsrResults() {
        return dataSource.observeSession().flatMap(this::observeAsrResults)
                .doOnNext((asrEvent) -> {
                    // Every non-final result is marked under one latency key and every final
                    // result under the other, with the event text as extra.
                    LatencyLogger.markKeyWithExtra("AsrUseCase", asrEvent.isFinal() ? "final_asr_result" : "first_asr_result", asrEvent.toString());
                    LogModule.MainUi.info("AsrUseCase", "asr : " + asrEvent);
                });
    }

    public Observable<ConversationState> getAsrState() {
        return dataSource.observeSession()
                .flatMap(this::observeAsrState)
                .mergeWith(asrStateSubject.hide())
                .doOnNext((status) -> LogModule.MainUi.info("AsrUseCase", "state : " + status));
    }

    public Observable<String> getRecordingStop() {
        return dataSource.observeSession()
                .flatMap(this::observeRecordingStop)
                .doOnNext((stopType) ->
                        LogModule.MainUi.info("AsrUseCase", "recordingStop : " + stopType));
    }

    public Observable<Float> getVolume() {
        // Volume values are passed through without logging.
        return dataSource.observeSession().flatMap(this::observeVolume);
    }

    public boolean isRecording() {
        // False when no session is present.
        return dataSource.getSession()
                .map((aiService) -> aiService.isRecognizing())
                .orElse(false);
    }
}
