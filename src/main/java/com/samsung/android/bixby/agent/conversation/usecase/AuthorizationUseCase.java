/*
 * Connects authorization-related actions to the voice service. One stream reports the URI from
 * each source-loaded callback. Three methods act on sessions, each by subscribing to the session
 * stream with an unbound AutoDispose scope. Those subscriptions are tied to no lifecycle and act
 * on every session the stream emits.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ScopeProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class AuthorizationUseCase extends BaseUseCase {
    public AuthorizationUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    private Observable<String> observeAuthorization(VoiceServiceController aiService) {
        return Observable.create(emitter -> subscribeAuthorization(aiService, emitter));
    }

    private void subscribeAuthorization(VoiceServiceController aiService, ObservableEmitter<String> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onSourceLoaded(VoiceServiceController.ViewMode viewMode, Integer eventId, Uri source) {
                // Only the URI string is emitted; the view mode and event id are dropped.
                emitter.onNext(source.toString());
            }
        };

        aiService.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.setCancellable(() -> aiService.removeAgentListener(listener));
    }

    public Observable<String> observeAuthorizationResult() {
        return dataSource.observeSession()
                .flatMap(this::observeAuthorization)
                .doOnNext((result) -> LogModule.MainUi.info("AuthorizationUseCase", "authorizationDone "));
    }

    public void requestAuthorization(Activity activity) {
        // onActivityStop runs with this activity for each session the stream emits, not only the
        // current one.
        dataSource.observeSession()
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe((aiService) -> aiService.getActivityUriListener()
                        .onActivityStop(activity));
    }

    public void openCapsuleView() {
        dataSource.observeSession()
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe((aiService) -> aiService.showView(VoiceServiceController.ViewMode.CAPSULE_VIEW, null));
    }

    public void showDefaultView() {
        dataSource.observeSession()
                .as(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                .subscribe(VoiceServiceController::showDefaultView);
    }
}
