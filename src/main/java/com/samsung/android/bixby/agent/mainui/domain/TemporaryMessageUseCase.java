/*
 * Decides when a temporary loading message may be shown. Service callbacks feed two subjects: the
 * latest message text, and whether the 2-second listening window has passed. A flag closes the
 * gate for 450 ms after each loading message. getTemporaryMessages combines the subjects and emits
 * non-empty text only while the window has passed and the gate is open. Renderer content, renderer
 * touch and app launch reset state through init(), which pushes false and empty text.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import androidx.core.util.Pair;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.IBixbyCoreListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.notification.BixbyConversationMessage;
import com.samsung.android.bixby.agent.punchout.AppLaunchEvent;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyRendererTouchNotification;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.concurrent.TimeUnit;

public class TemporaryMessageUseCase extends CesServiceUseCase {

    /**
     * Latest loading text; an empty string means cleared and is filtered out downstream. As a
     * PublishSubject it drops values sent before subscription.
     */
    public final Subject<String> mTemporaryMessage = PublishSubject.create();
    /**
     * Set true 2 s after startListening; combineLatest emits nothing until each subject has
     * produced a value.
     */
    public final Subject<Boolean> mIsGuaranteedListeningTimeExceeded = PublishSubject.create();
    /**
     * Gate that the filter reads at emission time rather than receiving as a stream value.
     */
    public boolean mNeedTemporaryMessageReceived = false;
    /**
     * The held loading message's emission after 450 ms; init() cancels it.
     */
    public Disposable mHeldMessageDisposable;

    public TemporaryMessageUseCase(CesSource source) {
        super(source);
    }

    /**
     * TemporaryMessage 정보들을 초기화 한다.
     */
    public void init() {
        mNeedTemporaryMessageReceived = false;
        if (mHeldMessageDisposable != null) {
            mHeldMessageDisposable.dispose();
        }
        // Pushing false and empty text replaces the pair cached by combineLatest, so an old
        // message cannot pass when either subject changes later.
        mIsGuaranteedListeningTimeExceeded.onNext(false);
        mTemporaryMessage.onNext("");
    }

    /**
     * TemporaryMessage 정보를 가져오는 {@link Observable}
     * <p>
     * 1. ASR 이 발생한 이후로부터 2초 이후에 TemporaryMessage 가 발생하는 경우에만 필터링하여 동작하도록 한다.
     * 2. Bixby 가 렌더링되기 전에 TemporaryMessage 정보가 도착하여, 새로운 UX 가 보여지는 경우를 방지하기 위하여
     * 450ms 동안 Rendering 정보가 도착하는지 체크 후 도착하지 않으면 임의로 TemporaryMessage 를 활성화 한다.
     *
     * @return TemporaryMessage
     */

    public Observable<String> getTemporaryMessages() {
        return mSource.getServices()
                .flatMap(this::getTemporaryMessages)
                .doOnNext(data -> Log.MainUi.i("TemporaryMessageUseCase", "temporaryMessage : "));
    }

    public final Observable<String> getTemporaryMessages(IBixbyCoreService service) {
        IBixbyCapsuleListener capsuleListener = new IBixbyCapsuleListener() {
            @Override
            public void onConversationMessage(BixbyConversationMessage message) {
                if (message.isLoadingMessage()) {
                    String text = message.getMessage();
                    // Closes the gate first, so the text pushed right now is filtered out and is
                    // re-pushed after 450 ms once the gate opens; with the window already passed,
                    // a message at t=0 is blocked at t=0 and emitted at t=450 ms.
                    startHoldingTimer();
                    mTemporaryMessage.onNext(text);
                    // If renderer content, a renderer touch or an app launch arrives first, init()
                    // disposes this timer so the held text is not re-sent.
                    mHeldMessageDisposable = Observable.timer(450, TimeUnit.MILLISECONDS)
                            .doOnComplete(() -> {
                                mNeedTemporaryMessageReceived = true;
                                mTemporaryMessage.onNext(text);
                            })
                            .subscribe();
                }
            }

            @Override
            public void onRendererTouchNotification(BixbyRendererTouchNotification data) {
                init();
                startListening();
            }

            @Override
            public void onBixbyRendererContentReady() {
                init();
            }
        };

        IBixbyCoreListener coreListener = new IBixbyCoreListener() {
            @Override
            public void onSpeechRecognized(String recognizedSpeech, boolean supportImmersiveSpeechEffect) {
                // Only speech with the immersive effect whose text passes AsrUseCase.isValidAsr
                // starts the 2-second window.
                if (supportImmersiveSpeechEffect && AsrUseCase.isValidAsr(recognizedSpeech))
                    startListening();
            }

            @Override
            public void onAppLaunchActionRequest(AppLaunchEvent event) {
                init();
            }
        };

        service.registerListener(capsuleListener, new Handler(Looper.getMainLooper()));
        service.registerListener(coreListener, new Handler(Looper.getMainLooper()));

        // combineLatest re-emits on each new value of either subject; the filters then require a
        // true window flag, an open gate and non-empty text, and distinctUntilChanged drops a
        // repeat of the same text.
        return Observable.combineLatest(mTemporaryMessage, mIsGuaranteedListeningTimeExceeded, Pair::create)
                .filter(pair -> pair.second != null && pair.second)
                .filter(pair -> mNeedTemporaryMessageReceived)
                .map(pair -> pair.first)
                .filter(text -> !text.isEmpty())
                .distinctUntilChanged()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Both listeners are registered as soon as this method runs, before any
                    // subscription, and are removed only when the combined stream terminates or is
                    // disposed.
                    service.unregisterListener(capsuleListener);
                    service.unregisterListener(coreListener);
                });
    }

    public void startListening() {
        // Resets the window and opens the gate; the timer then sets the window true, so speech at
        // t=0 flips it at t=2 s.
        mIsGuaranteedListeningTimeExceeded.onNext(false);
        mNeedTemporaryMessageReceived = true;
        Observable.timer(2, TimeUnit.SECONDS)
                .doOnComplete(() -> mIsGuaranteedListeningTimeExceeded.onNext(true))
                .subscribe();
    }

    public void startHoldingTimer() {
        // Closes the gate and reopens it 450 ms later from a timer on the computation scheduler.
        mNeedTemporaryMessageReceived = false;
        Observable.timer(450, TimeUnit.MILLISECONDS)
                .doOnComplete(() -> mNeedTemporaryMessageReceived = true)
                .subscribe();
    }
}
