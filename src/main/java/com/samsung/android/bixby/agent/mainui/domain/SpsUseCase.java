/*
 * Exposes payment gateway invocations from the core service as an Rx stream of notifications,
 * logging each one. A capsule listener is registered on each service the source delivers and
 * removed when that subscription is disposed.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import android.os.Handler;
import android.os.Looper;

import com.samsung.android.bixby.agent.IBixbyCapsuleListener;
import com.samsung.android.bixby.agent.api.IBixbyCoreService;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.ui.notification.impl.BixbyPaymentGatewayNotification;

import io.reactivex.Observable;

public class SpsUseCase extends CesServiceUseCase {
    public SpsUseCase(CesSource source) {
        super(source);
    }

    public Observable<BixbyPaymentGatewayNotification> getPaymentGatewayEvents() {
        return mSource.getServices()
                .flatMap(this::getPaymentGatewayEvents)
                .doOnNext(data -> Log.MainUi.i("SpsUseCase", "paymentGateway : " + data));
    }

    /**
     * Cold Observable: each subscription registers its own listener with a main-looper Handler,
     * and the cancellable unregisters that same listener on dispose.
     */
    public final Observable<BixbyPaymentGatewayNotification> getPaymentGatewayEvents(IBixbyCoreService service) {
        return Observable.create(emitter -> {
            IBixbyCapsuleListener listener = new IBixbyCapsuleListener() {
                @Override
                public void onPaymentGatewayInvocation(BixbyPaymentGatewayNotification data) {
                    // The notification object is forwarded to subscribers unchanged.
                    emitter.onNext(data);
                }
            };

            service.registerListener(listener, new Handler(Looper.getMainLooper()));
            emitter.setCancellable(() -> service.unregisterListener(listener));
        });
    }

}
