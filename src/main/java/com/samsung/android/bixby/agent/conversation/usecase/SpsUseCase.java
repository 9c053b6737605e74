/*
 * Turns each session emitted by the conversation source into a stream of payment-gateway prompt
 * events. For every session a listener is registered on a main-looper handler and forwards each
 * shown prompt. Disposing that session's stream removes the listener again.
 */
package com.samsung.android.bixby.agent.conversation.usecase;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.AgentListener;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation.data.provider.ConversationSource;
import com.samsung.android.bixby.agent.api.VoiceServiceController;
import com.samsung.android.bixby.agent.viv.event.PaymentGatewayEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class SpsUseCase extends BaseUseCase {

    public SpsUseCase(ConversationSource dataSource) {
        super(dataSource);
    }

    private Observable<PaymentGatewayEvent> createGateway(VoiceServiceController voiceService) {
        return Observable.create(e -> subscribeGateway(voiceService, e));
    }

    private void subscribeGateway(VoiceServiceController voiceService, ObservableEmitter<PaymentGatewayEvent> emitter) {
        AgentListener dataListener = new AgentListener() {
            @Override
            public void onPromptShown(PaymentGatewayEvent event) {
                emitter.onNext(event);
            }
        };

        voiceService.addAgentListener(dataListener, new Handler(Looper.getMainLooper()));

        // Runs when the inner stream is disposed, so a dropped subscription no longer leaves its
        // listener on the controller.
        emitter.setCancellable(() -> voiceService.removeAgentListener(dataListener));
    }

    public Observable<PaymentGatewayEvent> getPaymentGateway() {
        // flatMap keeps the stream of every earlier session subscribed as new sessions arrive,
        // until the outer subscription is disposed.
        return dataSource.observeSession()
            .flatMap(this::createGateway)
            .doOnNext(event -> LogModule.MainUi.info("SpsUseCase", "paymentGateway : " + event));
    }

}
