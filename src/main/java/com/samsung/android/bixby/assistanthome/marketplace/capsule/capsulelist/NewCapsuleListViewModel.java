/*
 * Loads the list of new capsules from the config service; the inherited onNewCapsuleListReceived
 * and onError handle the reply.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule.capsulelist;

import android.app.Application;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

public class NewCapsuleListViewModel extends CardCapsuleListViewModel {
    public NewCapsuleListViewModel(final Application application) {
        super(application);
    }

    @Override
    public void load3(final String id, final Integer startIndex, final String feedEntryId, final boolean isFullView, final String entityType) {
        LogModule.AssiHome.info("NewCapsuleListViewModel", "load(), id :: " + id + ", feedkey :: " + entityType);
        // The request is made with a null argument, so it does not depend on id or entityType,
        // which are only logged.
        getDisposables().c(ServiceAccessor.getConfigService().getNewCapsuleList(null).a(this::onNewCapsuleListReceived, this::onError));
    }
}
