package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import f.d.Completable;

import h.z.c.Intrinsics;

public final class UserDataDeleter {
    /**
     * Hands back the data service's completable for deleting this capsule's user data. Subscribing
     * is left to the caller.
     */
    public Completable deleteUserData(final String capsuleId) {
        Intrinsics.d(capsuleId, "capsuleId");
        Completable completableDeleteUserDataForCapsule = ServiceAccessor.getDataService().deleteUserDataForCapsuleCompletable(capsuleId);
        Intrinsics.c(completableDeleteUserDataForCapsule, "provideActivityRepository().deleteUserDataForCapsuleCompletable(capsuleId)");
        return completableDeleteUserDataForCapsule;
    }
}
