package com.samsung.android.bixby.agent.conversation.usecase;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;

import d.l.a.e_2;
import d.l.a.r;

import f.d.q;
import f.d.s;

/**
 * Exposes the authorization result and view commands for the current service.
 */
public class AuthorizationUseCase extends BaseUseCase {
    public AuthorizationUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    private q<String> observeAuthorization(VoiceServiceController aiService) {
        return q.t(emitter -> subscribeAuthorization(aiService, emitter));
    }

    private void subscribeAuthorization(VoiceServiceController aiService, s<String> emitter) {
        AgentListener listener = new AgentListener() {
            @Override
            public void onSourceLoaded(VoiceServiceController.ViewMode viewMode, Integer eventId, Uri source) {
                // Expects a non-null source Uri and passes on its string form. viewMode and
                // eventId are ignored.
                emitter.d(source.toString());
            }
        };

        aiService.addAgentListener(listener, new Handler(Looper.getMainLooper()));
        emitter.c(() -> aiService.removeAgentListener(listener));
    }

    public q<String> observeAuthorizationResult() {
        return dataSource.observeService()
                .S(this::observeAuthorization)
                .I((result) -> LogModule.MainUi.info("AuthorizationUseCase", "authorizationDone "));
    }

    public void requestAuthorization(Activity activity) {
        // The activity stays captured by the lambda until the chain runs it.
        dataSource.observeService()
                .g(e_2.a(r.f_4))
                .b((aiService) -> aiService.getAuthManager()
                        .authorize(activity));
    }

    public void openCapsuleView() {
        dataSource.observeService()
                .g(e_2.a(r.f_4))
                .b((aiService) -> aiService.openView(VoiceServiceController.ViewMode.CAPSULE_VIEW, null));
    }

    public void showDefaultView() {
        dataSource.observeService()
                .g(e_2.a(r.f_4))
                .b(VoiceServiceController::showDefaultView);
    }
}
