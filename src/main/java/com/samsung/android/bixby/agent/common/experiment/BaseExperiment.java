/*
 * Runs one A/B experiment against SXP. Subclasses supply the ids, name, feature gate and transport
 * choice. This base fetches an assignment from the SXP SDK, caches it as JSON in the
 * sxp_assignments preferences, and reads that cache back before it sends action or impression
 * events. Fetching goes requestAssignmentIfAvailable, requestAssignmentIfAvailableAsync,
 * requestAssignmentAsync, getAssignmentFromSxp with fetchAssignmentFromSdk, then saveAssignment. A
 * successful save stamps sxp_throttle, so later non-forced fetches within a day are skipped. Event
 * sending first resolves the cached assignment on the IO scheduler, then either logs through
 * AnalyticsUtil (SDK path) or calls the local content provider (REST path); without a cached
 * assignment that has a bucket label, the event is dropped with an error log.
 */
package com.samsung.android.bixby.agent.common.experiment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.JsonUtil;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUtil;
import com.samsung.sxp.SXPSdkResponseErrors;
import com.samsung.sxp.SxpResponseListener;
import com.samsung.sxp.SxpSdk;
import com.samsung.sxp.connectors.ValueHolder;
import com.samsung.sxp.objects.Assignment;

import app.analytics.EventBuilder;

import io.reactivex.CompletableSource;

import java.util.Map;
import java.util.Optional;

public abstract class BaseExperiment {

    /**
     * Builds an analytics event named by the action event id. Its custom dimensions are the common
     * params, the bucket label and the caller's map, and caller keys win on collisions. The bucket
     * label is re-read from preferences through getBucketLabel, not taken from the emitted
     * assignment.
     */
    private void sendActionEventBySdkRequest(Context context, Map<String, String> map, ExperimentAssignment experimentAssignment) {
        String actionEventId = getActionEventId();
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setEventName(actionEventId);
        eventBuilder.addCustomDimensions(SxpUtils.buildParams(getBucketLabel(context), map));
        LogModule.Common.info("BaseExperiment", "try to send, actionEventId : " + actionEventId);
        AnalyticsUtil.sendLog(eventBuilder.build());
    }

    /**
     * REST path: packs the experiment id and the caller's map, serialized to JSON, into an
     * impression bundle and hands it to the local provider. The impression event id is only logged
     * and is not placed in the bundle.
     */
    private void sendImpressionEventRestRequest(Map<String, String> map, Context context, ExperimentAssignment experimentAssignment) {
        Bundle impressionBundle = SxpUtils.createImpressionBundle(getExperimentId(), JsonUtil.toJson(map));
        LogModule.Common.info("BaseExperiment", "try to send, impressionEventId :: " + getImpressionEventId());
        callSxpEventProvider(context, impressionBundle);
    }

    /**
     * SDK path: the dimensions come from SxpUtils.getImpressionCustomDimen, which merges the SDK's
     * own dimensions for this experiment with the common and caller params. That call returns null
     * when no SDK manager can be built or the merge throws.
     */
    private void sendImpressionEventBySdkRequest(Context context, Map<String, String> map, ExperimentAssignment experimentAssignment) {
        String impressionEventId = getImpressionEventId();
        EventBuilder eventBuilder = new EventBuilder();
        eventBuilder.setEventName(impressionEventId);
        eventBuilder.addCustomDimensions(SxpUtils.getImpressionCustomDimen(context, getSdkAppId(), getExperimentId(), map));
        LogModule.Common.info("BaseExperiment", "try to send, impressionEventId :: " + impressionEventId);
        AnalyticsUtil.sendLog(eventBuilder.build());
    }

    /**
     * Sending is delegated to the content provider at the local provider URI through the named
     * call method; the returned bundle is ignored, so a delivery outcome is not seen here.
     */
    private void callSxpEventProvider(Context context, Bundle bundle) {
        context.getContentResolver().call(Uri.parse(RepositoryProviderContract.localProviderUri),
                "sendSxpEventBySaRestApi", null, bundle);
    }

    /**
     * Bridges the SDK's callback API into a Single, with exactly one of onSuccess or onError per
     * path. A fresh SxpSdk is built on each call. Every emission is guarded by isDisposed, so
     * nothing is pushed after the subscriber cancels and no undeliverable error reaches RxJava's
     * global handler.
     */
    private void fetchAssignmentFromSdk(Context context, io.reactivex.SingleEmitter emitter) {
        SxpSdk manager = SxpUtils.getSxpSdkManager(context, getSdkAppId());
        if (manager == null) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Exception("SxpSdkManager is null"));
            }
            return;
        }

        // The SDK result is converted to ExperimentAssignment before it is emitted, so callers and
        // the cache only ever hold this package's type.
        manager.getAssignment(getExperimentId(), new SxpResponseListener<Assignment>() {
            @Override
            public void onError(int requestCode, SXPSdkResponseErrors errorCode, String message) {
                if (!emitter.isDisposed()) {
                    emitter.onError(new Exception(errorCode.getMessage()));
                }
            }

            @Override
            public void onSuccess(int requestCode, ValueHolder<Assignment> valueHolder, String requestKey) {
                Assignment assignment = valueHolder.getValue();
                LogModule.Common.info("BaseExperiment", "assignment(), onResponse :: " + assignment);

                // A successful response without a value counts as a failure, so
                // requestAssignmentAsync neither saves nor throttles, and the next non-forced
                // request fetches again.
                if (assignment == null) {
                    if (!emitter.isDisposed()) {
                        emitter.onError(new Exception("assignment from SXP is null"));
                    }
                    return;
                }

                if (!emitter.isDisposed()) {
                    emitter.onSuccess(SxpUtils.toExperimentAssignment(assignment));
                }
            }
        });
    }

    /**
     * The checks run in order: the experiment gate, then whether a cached entry exists, then a
     * non-empty bucket label. The first failing check decides the error message.
     */
    private void emitCachedAssignment(Context context, io.reactivex.SingleEmitter emitter) {
        if (!isAvailable()) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Exception(getExperimentName() + " is unavailable"));
            }
            return;
        }

        ExperimentAssignment cachedAssignment = getCachedAssignment(context);
        if (cachedAssignment == null) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Exception("no cached assignment"));
            }
            return;
        }

        // hasAssignment re-reads and re-parses the preference entry, and it rejects an assignment
        // whose bucket label is null or empty.
        if (!hasAssignment(context)) {
            if (!emitter.isDisposed()) {
                emitter.onError(new Exception("unassigned user for " + getExperimentName()));
            }
            return;
        }

        if (!emitter.isDisposed()) {
            emitter.onSuccess(cachedAssignment);
        }
    }

    /**
     * Stores the assignment as Gson JSON keyed by its experimentGroupId, then stamps the throttle
     * time under getExperimentId(). apply() updates the in-memory preferences at once and writes
     * to disk in the background. getCachedAssignment looks entries up by getExperimentId(), so it
     * finds this one only when the two ids are equal.
     */
    private CompletableSource saveAssignment(Context context, ExperimentAssignment assignment) {
        SxpUtils.getAssignmentPreferences(context).edit()
                .putString(assignment.getExperimentGroupId(), new com.google.gson.Gson().toJson(assignment)).apply();
        SxpUtils.markThrottled(context, getExperimentId());
        return io.reactivex.Completable.complete();
    }

    private void sendActionEventRestRequest(Map<String, String> map, Context context, ExperimentAssignment experimentAssignment) {
        Bundle actionBundle = SxpUtils.createActionBundle(getExperimentId(), JsonUtil.toJson(map));
        LogModule.Common.info("BaseExperiment", "try to send, actionEventId : " + getActionEventId());
        callSxpEventProvider(context, actionBundle);
    }

    public abstract String getActionEventId();

    public abstract String getSdkAppId();

    public abstract String getExperimentId();

    public abstract String getImpressionEventId();

    /**
     * Gets the name of this {@link BaseExperiment}, used in logs and by {@link #toString()}.
     *
     * @return The name of the experiment
     */
    abstract String getExperimentName();

    /**
     * Checks if the AB test is enabled for this experiment.
     */
    abstract boolean isAbTestEnabled();

    /**
     * Checks if the client sends action/impression event by RestAPI.
     * Otherwise do via SDK.
     *
     * @return True if the client using RestAPI.
     */
    abstract boolean usesRestApi();

    /**
     * Fetches unconditionally, ignoring both gate and throttle, and completes only after the save.
     * A fetch error propagates and leaves the cache and the throttle stamp untouched.
     */
    public io.reactivex.Completable requestAssignmentAsync(final Context context) {
        LogModule.Common.info("BaseExperiment", "requestAssignmentAsync(), experimentName : " + getExperimentName());
        return getAssignmentFromSxp(context)
                .flatMapCompletable(assignment -> saveAssignment(context, assignment));
    }

    /**
     * Retrieves an assignment from SXP if this {@link BaseExperiment} is available and the user
     * is not throttled.
     * <p>
     * Set {@code force} to {@code true} in order to fetch an assignment, regardless of whether the
     * user is throttled or not.
     *
     * @param force   whether to force a fetch, regardless of whether the user is throttled
     */
    public void requestAssignmentIfAvailable(final Context context, boolean force) {
        LogModule.Common.info("BaseExperiment", "requestAssignmentIfAvailable(), experimentName : " + getExperimentName());
        // Fire-and-forget: the Completable is subscribed with no scheduler and its outcome is only
        // logged, so the caller cannot learn whether a fetch happened.
        requestAssignmentIfAvailableAsync(context, force)
                .subscribe(
                        () -> LogModule.Common.info("BaseExperiment", "succeeded to get assignment"),
                        e -> LogModule.Common.error("BaseExperiment", "error : " + e.toString()));
    }

    public io.reactivex.Completable requestAssignmentIfAvailableAsync(Context context, boolean force) {
        LogModule.Common.info("BaseExperiment", "requestAssignmentIfAvailableAsync(), experimentName : " + getExperimentName());
        // The gate is checked first, so an unavailable experiment yields an error even when force
        // is true.
        if (!isAvailable()) {
            return io.reactivex.Completable.error(new Throwable("experiment is unavailable"));
        }
        // A throttled skip completes normally, so subscribers cannot tell a skip from a fresh
        // fetch. Example: a save 3 hours ago is under one day, so the request is skipped unless
        // force is set.
        if (!force && SxpUtils.isThrottled(context, getExperimentId())) {
            LogModule.Common.info("BaseExperiment", "skip getting assignment");
            return io.reactivex.Completable.complete();
        }
        return requestAssignmentAsync(context);
    }

    public void sendActionEvent(Context context, Map<String, String> map) {
        LogModule.Common.info("BaseExperiment", "sendActionEvent(), experiment : " + getExperimentName());
        // The transport is chosen anew on each call from usesRestApi().
        if (usesRestApi()) {
            sendActionEventByRestApi(context, map);
        } else {
            sendActionEventBySdk(context, map);
        }
    }

    void sendActionEventByRestApi(Context context, Map<String, String> map) {
        LogModule.Common.info("BaseExperiment", "sendActionEventByRestApi(), experiment : " + getExperimentName());
        // The cached read runs on the IO scheduler. If emitCachedAssignment errors (gate off, no
        // entry or an empty bucket label), no event is sent and only the error is logged.
        getCachedAssignmentSingle(context)
                .subscribeOn(getIoScheduler())
                .subscribe(assignment ->
                                sendActionEventRestRequest(map, context, assignment),
                        e -> LogModule.Common.error("BaseExperiment", "error : " + e.toString()));
    }

    void sendActionEventBySdk(Context context, Map<String, String> map) {
        LogModule.Common.info("BaseExperiment", "sendActionEvent(), experiment : " + getExperimentName());
        // Same cached-read flow as the REST variant, ending in the AnalyticsUtil send.
        getCachedAssignmentSingle(context)
                .subscribeOn(getIoScheduler())
                .subscribe(assignment ->
                                sendActionEventBySdkRequest(context, map, assignment),
                        e -> LogModule.Common.error("BaseExperiment", "error : " + e.toString())
                );
    }

    public void sendImpressionEvent(Context context, Map<String, String> map) {
        if (usesRestApi()) {
            sendImpressionEventByRestApi(context, map);
        } else {
            sendImpressionEventBySdk(context, map);
        }
    }

    void sendImpressionEventByRestApi(Context context, Map<String, String> map) {
        LogModule.Common.info("BaseExperiment", "sendImpressionEventByRestApi(), experiment : " + getExperimentName());
        // Same gating as the action path; a missing or unassigned cache drops the impression.
        getCachedAssignmentSingle(context)
                .subscribeOn(getIoScheduler())
                .subscribe(assignment ->
                                sendImpressionEventRestRequest(map, context, assignment),
                        e -> LogModule.Common.error("BaseExperiment", "error : " + e.toString()));
    }

    void sendImpressionEventBySdk(Context context, Map<String, String> map) {
        LogModule.Common.info("BaseExperiment", "sendImpressionEventBySdk(), experiment : " + getExperimentName());
        getCachedAssignmentSingle(context)
                .subscribeOn(getIoScheduler())
                .subscribe(assignment ->
                                sendImpressionEventBySdkRequest(context, map, assignment),
                        e -> LogModule.Common.error("BaseExperiment", "error : " + e)
                );
    }

    /**
     * Returns {@code true} when this {@link BaseExperiment} sends its events through the {@link SxpSdk}.
     *
     * @return whether this {@link BaseExperiment} uses the {@link SxpSdk}
     */
    boolean usesSdk() {
        return !usesRestApi();
    }

    /**
     * Only cancels pending requests on a newly built SDK manager. The cached assignment and the
     * throttle stamp in preferences stay as they are, so hasAssignment is unaffected.
     */
    public void resetAssignment(Context context) {
        SxpSdk manager = SxpUtils.getSxpSdkManager(context, getSdkAppId());
        if (manager == null) {
            LogModule.Common.info("BaseExperiment", "SxpSdkManager is null");
            return;
        }
        manager.cancelRequests();
    }

    /**
     * A missing key falls back to an empty string for Gson to parse. Any exception from lookup or
     * parsing is logged and returned as null, which callers treat as no assignment.
     */
    public ExperimentAssignment getCachedAssignment(Context context) {
        try {
            com.google.gson.Gson serializer = new com.google.gson.Gson();
            return serializer.fromJson(
                    SxpUtils.getAssignmentPreferences(context).getString(getExperimentId(), ""),
                    ExperimentAssignment.class);
        } catch (Exception e) {
            LogModule.Common.error("BaseExperiment", e.toString());
            return null;
        }
    }

    io.reactivex.Single<ExperimentAssignment> getAssignmentFromSxp(Context context) {
        LogModule.Common.info("BaseExperiment", "getAssignmentFromSxp()");
        // Single.create is lazy: nothing reaches the SDK until subscription, and each subscription
        // starts a new fetch.
        return io.reactivex.Single.create(emitter ->
                fetchAssignmentFromSdk(context, emitter));
    }

    io.reactivex.Single<ExperimentAssignment> getCachedAssignmentSingle(Context context) {
        // Also lazy, so each subscriber reads the preferences at subscription time, not when the
        // Single is built.
        return io.reactivex.Single.create(emitter ->
                emitCachedAssignment(context, emitter));
    }

    public String getBucketLabel(Context context) {
        // A missing assignment and a null label both give an empty string, because Optional.map
        // treats a null result as empty.
        return Optional.ofNullable(getCachedAssignment(context))
                .map(ExperimentAssignment::getBucketLabel)
                .orElse("");
    }

    /**
     * Package-private, so a class in this package can override it to run the cached reads on
     * another scheduler.
     */
    io.reactivex.Scheduler getIoScheduler() {
        return io.reactivex.schedulers.Schedulers.io();
    }

    public boolean hasAssignment(Context context) {
        ExperimentAssignment cachedAssignment = getCachedAssignment(context);
        return cachedAssignment != null && !TextUtils.isEmpty(cachedAssignment.getBucketLabel());
    }

    /**
     * Because isSupported() always returns true, availability reduces to isAbTestEnabled().
     */
    boolean isAvailable() {
        return isSupported() && isAbTestEnabled();
    }

    @Override
    public String toString() {
        return getExperimentName();
    }

    /**
     * Always true, so it never blocks availability.
     */
    static boolean isSupported() {
        return true;
    }

}
