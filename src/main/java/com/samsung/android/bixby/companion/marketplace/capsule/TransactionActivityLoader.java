/*
 * Fetches a capsule's transaction activities from the data service as an RxJava Single. Each
 * emitted list is mapped into CapsuleInfo objects, which drops every activity that has a
 * termination cause and keeps the service's order.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import com.samsung.android.bixby.companion.repository.companionrepository.vo.activity.TransActivity;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TransactionActivityLoader {
    private static final List<CapsuleInfo> toTransactionActivities(List<TransActivity> list) {
        // A null list throws inside the map, so the returned Single fails.
        Intrinsics.checkNotNullParameter(list, "activities");
        // Only activities without a termination cause are kept.
        List<TransActivity> unterminated = new ArrayList<>();
        for (TransActivity activity : list) {
            CharSequence terminationCause = activity.getTerminationCause();
            // A null or empty cause means the activity is kept. Any non-empty cause, even a single
            // space, drops it.
            if (terminationCause == null || terminationCause.length() == 0) {
                unterminated.add(activity);
            }
        }
        // The capacity equals the number of kept activities.
        List<CapsuleInfo> activities = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unterminated, 10));
        Iterator<TransActivity> it = unterminated.iterator();
        while (it.hasNext()) {
            TransActivity transActivity = it.next();
            // Copies seven fields across in this order: layout id, request id, capsule id, capsule
            // name, primary, secondary and create time. The CapsuleInfo constructor order has to
            // match.
            activities.add(
                    new CapsuleInfo(
                            transActivity.getLayoutId(),
                            transActivity.getRequestId(),
                            transActivity.getCapsuleId(),
                            transActivity.getCapsuleName(),
                            transActivity.getPrimary(),
                            transActivity.getSecondary(),
                            transActivity.getCreateTime()));
        }
        return activities;
    }

    /**
     * The mapping runs only on success. A service error passes straight through to the caller's
     * Single.
     */
    public final Single<List<CapsuleInfo>> getTransactionActivities(String capsuleId) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Single<List<CapsuleInfo>> single =
                ServiceAccessor.getDataService()
                        .getActivityListSingle(capsuleId)
                        .map(TransactionActivityLoader::toTransactionActivities);
        // Throws if the mapped Single is null. The message text only labels that case.
        Intrinsics.checkNotNullExpressionValue(
                single,
                "provideActivityRepository().getActivityListSingle(capsuleId)\n            .map { activities ->\n                activities\n                    .filter { it.terminationCause.isNullOrEmpty() }\n                    .map {\n                        TransactionActivity(\n                            it.layoutId, it.requestId,\n                            it.capsuleId, it.capsuleName, it.primary,\n                            it.secondary, it.createTime\n                        )\n                    }\n            }");
        return single;
    }
}
