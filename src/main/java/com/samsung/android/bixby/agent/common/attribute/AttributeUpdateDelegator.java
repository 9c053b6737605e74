/*
 * Routes attribute updates and things and scene queries to an optional AttributeUpdater and
 * ThingsQuery held in static fields, and returns each result as a Single. Each public method reads
 * its field once. When that field is null, or the Single it returns is null, the method falls back
 * to a Single that logs and succeeds with an unsuccessful response. A missing delegate therefore
 * shows up as a result rather than an error. updateAttributesWithLog subscribes to
 * updateAttributes itself and only logs the outcome.
 */
package com.samsung.android.bixby.agent.common.attribute;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;

import kotlin.jvm.internal.Intrinsics;

public final class AttributeUpdateDelegator {
    /**
     * The single shared instance; the class has no instance state and every method is static.
     */
    public static final com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator INSTANCE = new com.samsung.android.bixby.agent.common.attribute.AttributeUpdateDelegator();
    /**
     * Read by updateAttributes; while it is null, updates resolve to a default Result whose
     * isSuccessful is false.
     */
    private static com.samsung.android.bixby.agent.common.attribute.AttributeUpdater updater;
    /**
     * Read by queryThingsInfo and queryScenes; while it is null, both resolve to unsuccessful
     * responses.
     */
    private static com.samsung.android.bixby.agent.common.attribute.ThingsQuery thingsQuery;

    private AttributeUpdateDelegator() {
    }

    @org.jetbrains.annotations.NotNull
    public static final io.reactivex.Single<com.samsung.android.bixby.agent.common.attribute.ThingsQuery.ThingsResponse> queryThingsInfo(@org.jetbrains.annotations.NotNull android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Copied to a local so that the null check and the call use the same reference, even if
        // the static field changes in between.
        com.samsung.android.bixby.agent.common.attribute.ThingsQuery thingsQuery2 = thingsQuery;
        io.reactivex.Single queryThingsInfo;
        if (thingsQuery2 == null) {
            queryThingsInfo = null;
        } else {
            queryThingsInfo = thingsQuery2.queryThingsInfo(context);
        }
        // Catches a null Single returned by the query itself, not only a missing query object.
        if (queryThingsInfo == null) {
            // Single.create defers the log and the emission until subscription, so the message is
            // logged once per subscriber, not when this method runs.
            queryThingsInfo = Single.create(emitter -> replyThingsUnavailable(emitter));
            Intrinsics.checkNotNullExpressionValue(queryThingsInfo, "create {\n                    Log.Common.i(TAG, \"query instance not injected, ThingsInfo query does not work\")\n                    it.onSuccess(ThingsQuery.ThingsResponse(false, \"\", null))\n                }");
        }
        return queryThingsInfo;
    }

    /**
     * Emits an unsuccessful ThingsResponse with an empty deviceId and a null env, because the
     * ThingsResponse constructor rejects a null deviceId.
     */
    private static final void replyThingsUnavailable(SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "it");
        LogModule.Common.info("AttributeUpdateDelegator", "query instance not injected, ThingsInfo query does not work");
        singleEmitter.onSuccess(new ThingsQuery.ThingsResponse(false, "", null));
    }

    @org.jetbrains.annotations.NotNull
    public static final io.reactivex.Single<com.samsung.android.bixby.agent.common.attribute.ThingsQuery.SceneResponse> queryScenes(@org.jetbrains.annotations.NotNull android.content.Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        com.samsung.android.bixby.agent.common.attribute.ThingsQuery thingsQuery2 = thingsQuery;
        io.reactivex.Single queryScenes;
        if (thingsQuery2 == null) {
            queryScenes = null;
        } else {
            queryScenes = thingsQuery2.queryScenes(context);
        }
        // As in queryThingsInfo, a null Single from the query falls back in the same way as a
        // missing query object.
        if (queryScenes == null) {
            queryScenes = Single.create(emitter -> replyScenesUnavailable(emitter));
            Intrinsics.checkNotNullExpressionValue(queryScenes, "create {\n                    Log.Common.i(TAG, \"query instance not injected, Scene query does not work\")\n                    it.onSuccess(ThingsQuery.SceneResponse(false, arrayOf()))\n                }");
        }
        return queryScenes;
    }

    /**
     * Emits an unsuccessful SceneResponse with a zero-length Scene array, so callers can iterate
     * getScenes without a null check.
     */
    private static final void replyScenesUnavailable(SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "it");
        LogModule.Common.info("AttributeUpdateDelegator", "query instance not injected, Scene query does not work");
        singleEmitter.onSuccess(new ThingsQuery.SceneResponse(false, new Scene[0]));
    }

    @org.jetbrains.annotations.NotNull
    public static final io.reactivex.Single<com.samsung.android.bixby.agent.common.attribute.AttributeUpdater.Result> updateAttributes(@org.jetbrains.annotations.NotNull android.content.Context context, @org.jetbrains.annotations.NotNull java.util.function.Supplier<java.util.List<com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute>> attributes) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        // Read once into a local, as in the query methods.
        com.samsung.android.bixby.agent.common.attribute.AttributeUpdater attributeUpdater = updater;
        io.reactivex.Single update;
        if (attributeUpdater == null) {
            update = null;
        } else {
            // The supplier runs only when an updater exists, so building the list is skipped when
            // no update can happen. A null list from the supplier fails the check below with an
            // exception.
            Object obj = attributes.get();
            Intrinsics.checkNotNullExpressionValue(obj, "attributes.get()");
            update = attributeUpdater.update(context, (java.util.List) obj);
        }
        if (update == null) {
            update = Single.create(emitter -> replyUpdaterUnavailable(emitter));
            Intrinsics.checkNotNullExpressionValue(update, "create{\n                    Log.Common.i(TAG, \"updater instance not injected, attribute update does not work\")\n                    it.onSuccess(AttributeUpdater.Result())\n                }");
        }
        return update;
    }

    public static final void updateAttributesWithLog(@org.jetbrains.annotations.NotNull android.content.Context context, @org.jetbrains.annotations.NotNull java.util.function.Supplier<java.util.List<com.samsung.android.bixby.agent.common.attribute.CapabilityAttribute>> attributes, @org.jetbrains.annotations.NotNull java.lang.String logTag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributes, "attributes");
        Intrinsics.checkNotNullParameter(logTag, "logTag");
        // Subscribes at once. Success logs the result's isSuccessful flag and failure logs the
        // throwable, both tagged with logTag.
        updateAttributes(context, attributes).subscribe(result -> logUpdateSuccess(logTag, result), error -> logUpdateFailure(logTag, error));
    }

    private static final void logUpdateSuccess(String logTag, AttributeUpdater.Result result) {
        Intrinsics.checkNotNullParameter(logTag, "$logTag");
        // Logged for every emitted result, unsuccessful ones included. For example, the no-updater
        // fallback with logTag X logs "Succeed to update attribute by X, false".
        LogModule.Common.info("AttributeUpdateDelegator", "Succeed to update attribute by " + logTag + ", " + result.isSuccessful());
    }

    private static final void logUpdateFailure(String logTag, Throwable error) {
        Intrinsics.checkNotNullParameter(logTag, "$logTag");
        LogModule.Common.errorWithThrowable("AttributeUpdateDelegator", Intrinsics.stringPlus("Failed to update attribute by ", logTag), error);
    }

    private static final void replyUpdaterUnavailable(SingleEmitter singleEmitter) {
        Intrinsics.checkNotNullParameter(singleEmitter, "it");
        LogModule.Common.info("AttributeUpdateDelegator", "updater instance not injected, attribute update does not work");
        // Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults: apiVersion
        // null, seq 0, isSuccessful false, the same as Result().
        singleEmitter.onSuccess(new AttributeUpdater.Result(null, 0, false, 7, null));
    }
}
