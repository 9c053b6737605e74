/*
 * Adds capsule detail loading to MarketBaseViewModel. loadCapsuleDetail subscribes to the storage
 * service's capsule detail source and passes each result to onCapsuleLoaded, an empty hook that
 * subclasses override. The subscription is kept in a field so that onCleared can dispose it when
 * the view model goes away.
 */
package com.samsung.android.bixby.assistanthome.market.base;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.common.CapsuleDetail;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.disposables.Disposable;

import java.util.Optional;

public abstract class MarketCapsuleBaseViewModel extends MarketBaseViewModel {

    private Disposable disposable;

    public MarketCapsuleBaseViewModel(Application application) {
        super(application);
        LogModule.AssiHome.info("MarketCapsuleBaseViewModel", "MarketCapsuleBaseViewModel()");
    }

    protected void onCapsuleLoaded(CapsuleDetail capsuleDetail) {
    }

    @Override
    protected void onCleared() {
        LogModule.AssiHome.info("MarketCapsuleBaseViewModel", "onCleared()");
        super.onCleared();

        Optional.ofNullable(this.disposable).ifPresent(Disposable::dispose);
    }

    /**
     * Failures are only logged, so onCapsuleLoaded is not called and no error or network state is
     * posted for them.
     */
    public void loadCapsuleDetail(LifecycleOwner parentView, String capsuleId) {
        LogModule.AssiHome.info("MarketCapsuleBaseViewModel", "load() : " + capsuleId);

        disposable = ServiceAccessor.getStorageService().getCapsuleDetail(capsuleId)
                .subscribe(this::onCapsuleLoaded, throwable -> {
                    LogModule.AssiHome.info("MarketCapsuleBaseViewModel", "error : " + throwable.toString());
                });
    }
}
