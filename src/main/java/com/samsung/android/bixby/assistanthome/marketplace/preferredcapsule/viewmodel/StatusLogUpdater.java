/*
 * Computes the share of capsule categories that have a default capsule and stores it, scaled to 0
 * to 10, in shared preferences under the PREFERRED_CAPSULE_RATIO status-log id. requestIfNeeded
 * fetches the categories once per process, and only when no value is stored yet. The view model
 * also calls saveCapsuleRatio directly whenever it loads the provisioned service. The singleton is
 * passed to the fetch use case as its request params, so the request uses the cached provisioned
 * service id.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.viewmodel;

import android.content.Context;
import android.content.SharedPreferences;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.analytics.statuslog.StatusLogEvent;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.preferred.BasePreferredCapsuleUseCase;
import com.samsung.android.bixby.preferred.CapsuleCategory;
import com.samsung.android.bixby.preferred.FetchCapsuleCategoriesUseCase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class StatusLogUpdater implements BasePreferredCapsuleUseCase.RequestParams {
    /**
     * Static, so it guards the once-per-process request across all callers.
     */
    private static final AtomicBoolean alreadyRequested = new AtomicBoolean(false);

    public static final StatusLogUpdater INSTANCE = new StatusLogUpdater();

    private StatusLogUpdater() {
    }

    private static final void onRequestError(Throwable throwable) {
        // request errors are ignored
    }

    private static final void onCategoriesLoaded(Context context, List categories) {
        StatusLogUpdater updater = INSTANCE;
        updater.saveCapsuleRatio(context, categories);
    }

    @Override
    public String getServiceId() {
        String serviceId = ProvisionDataManager.getCachedProvisionValue();
        return serviceId;
    }

    public final void requestIfNeeded(Context context) {
        // getAndSet lets only the first caller continue, even on concurrent calls. The flag stays
        // set whether or not that caller goes on to request.
        if (alreadyRequested.getAndSet(true)) {
            return;
        }

        StatusLogEvent event = StatusLogEvent.PREFERRED_CAPSULE_RATIO;
        SharedPreferences preferences = context.getSharedPreferences(event.getLogGroup(), Context.MODE_PRIVATE);
        // A value already saved by an earlier run or by the view model means no fetch is needed.
        if (preferences.contains(event.getStatusLogId())) {
            return;
        }

        // The subscription is not kept; a loaded list is saved as the ratio and errors are
        // dropped.
        new FetchCapsuleCategoriesUseCase().execute(this)
                .subscribe(categories -> onCategoriesLoaded(context, categories),
                        StatusLogUpdater::onRequestError);

        LogModule.AssiHome.info("StatusLogUpdater", "Preferred capsules requested for status log.");
    }

    public final void saveCapsuleRatio(Context context, List<? extends CapsuleCategory> capsuleCategories) {
        Collection<CapsuleCategory> filtered = new ArrayList();

        for (Object element : capsuleCategories) {
            CapsuleCategory it = (CapsuleCategory) element;
            boolean isPrefer = it.getDefaultCapsule() != null;
            if (isPrefer) {
                filtered.add(it);
            }
        }

        // share of categories with a preferred capsule, scaled to 0..10 and rounded up
        int tmp = (int) Math.ceil((double) (10 * filtered.size()) / capsuleCategories.size());

        // With 3 of 7 categories having a default, 30/7 is about 4.29 and rounds up to 5. An empty
        // list gives 0.0/0, which is NaN, and the int cast turns that into 0.
        StatusLogEvent event = StatusLogEvent.PREFERRED_CAPSULE_RATIO;
        SharedPreferences preferences = context.getSharedPreferences(event.getLogGroup(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();

        // apply writes asynchronously, so a read right after may still see the old value.
        editor.putInt(event.getStatusLogId(), tmp).apply();
    }
}
