/*
 * Stateless singleton of intent factories for capsule-related screens. Each method sets an action
 * string plus the extras its target screen reads; the assistant home screens get the capsule id
 * under intent_extra_capsule_id. Only the permission intent uses other keys (service_id,
 * capsule_id, capsule_name), and it fills a missing service id from cached provision data.
 */
package com.samsung.android.bixby.assistanthome.marketplace.capsule;

import android.content.Intent;

import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;
import com.samsung.android.bixby.companion.marketplace.capsule.ReportParams;

import kotlin.jvm.internal.Intrinsics;

public final class CapsuleIntents {

    /**
     * The single shared instance; the private constructor prevents others from being created.
     */
    public static final CapsuleIntents INSTANCE = new CapsuleIntents();

    private CapsuleIntents() {}

    public final Intent createPreferenceListIntent(String capsuleId) {
        // checkNotNullParameter throws on a null id, so callers must always pass a capsule id; the
        // same holds for the other factories.
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        return new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_PREFERENCE_LIST")
                .putExtra("intent_extra_capsule_id", capsuleId);
    }

    public final Intent createTransactionListIntent(String capsuleId) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        return new Intent("com.samsung.android.bixby.assistanthome.CAPSULE_TRANSACTION_LIST")
                .putExtra("intent_extra_capsule_id", capsuleId);
    }

    public final Intent createPermissionIntent(String serviceId, String capsuleId, String capsuleName) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        Intrinsics.checkNotNullParameter(capsuleName, "capsuleName");
        String str = serviceId;
        // Only null is replaced by the cached provision value, and an empty string is passed
        // through unchanged. The check that follows throws if the cached value is also null.
        if (str == null) {
            serviceId = ProvisionDataManager.getCachedProvisionValue();
            Intrinsics.checkNotNullExpressionValue(serviceId, "getServiceId()");
        }
        return new Intent("com.samsung.android.bixby.settings.privacy.PERMISSION")
                .putExtra("service_id", serviceId)
                .putExtra("capsule_id", capsuleId)
                .putExtra("capsule_name", capsuleName);
    }

    public final Intent createReportIntent(ReportParams reportParams) {
        Intrinsics.checkNotNullParameter(reportParams, "reportParams");
        // Because putExtra only accepts an object like this as Parcelable or Serializable,
        // ReportParams must be one of these, and the receiving screen reads it back by the key
        // capsule_report_params.
        return new Intent("com.samsung.android.bixby.assistanthome.REPORT")
                .putExtra("capsule_report_params", reportParams);

    }

    public final Intent createReviewListIntent(String capsuleId) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        return new Intent("com.samsung.android.bixby.assistanthome.REVIEW_LIST")
                .putExtra("intent_extra_capsule_id", capsuleId);
    }

    public final Intent createHintListIntent(String capsuleId) {
        Intrinsics.checkNotNullParameter(capsuleId, "capsuleId");
        return new Intent("com.samsung.android.bixby.assistanthome.HINT_LIST")
                .putExtra("intent_extra_capsule_id", capsuleId);
    }
}
