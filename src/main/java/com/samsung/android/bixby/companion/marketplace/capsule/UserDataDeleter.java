/*
 * Returns the Completable that the data service provides for deleting one capsule's user data,
 * after checking that the id and the returned value are both non-null.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Completable;

import kotlin.jvm.internal.Intrinsics;

public final class UserDataDeleter {
    public Completable deleteUserData(final String capsuleId) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Completable completableDeleteUserDataForCapsule = ServiceAccessor.getDataService().deleteUserDataForCapsuleCompletable(capsuleId);
        // Throws if the service returns null instead of a Completable.
        Intrinsics.checkNotNullExpressionValue(completableDeleteUserDataForCapsule, "provideActivityRepository().deleteUserDataForCapsuleCompletable(capsuleId)");
        return completableDeleteUserDataForCapsule;
    }
}
