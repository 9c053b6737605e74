/*
 * Entry point that runs companion-service requests and subscriptions against the SmartThings app
 * as RxJava streams, and reports the service revision read from the app's meta-data. Each acquire
 * overload tags the request with the caller's package. It then creates an Executor or Subscriber
 * when the stream is subscribed and disposes it when the stream ends. Subscription happens on the
 * Android main thread, so creating that Executor or Subscriber runs there too.
 */
package com.samsung.android.sdk.smartthings.companionservice;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.Optional;

public final class SmartThingsInternalService {

    private static final String CALLER_PACKAGE = "caller-package";

    static {
        // Log output goes through Log.i only when DebugHelper.DEBUG is set.
        if (DebugHelper.DEBUG) {
            Logger.setSink(Log::i);
        }
    }

    public static final int SERVICE_IS_NOT_SUPPORTED = -1;

    public static int getLibraryBuildNumber() {
        return 85868958;
    }

    public static int getLibraryRevision() {
        return 13;
    }

    public static int getServiceRevision(Context context) {
        try {
            // Three cases give SERVICE_IS_NOT_SUPPORTED: the package is not installed, it has no
            // meta-data, or the meta-data lacks the version key.
            return Optional.ofNullable(context.getPackageManager().getApplicationInfo("com.samsung.android.oneconnect", PackageManager.GET_META_DATA))
                    .map(SmartThingsInternalService::getRevisionFromMetaData)
                    .orElse(SERVICE_IS_NOT_SUPPORTED);
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_IS_NOT_SUPPORTED;
        }
    }

    /**
     * Reads the version from an ApplicationInfo the caller already has, with the same fallback as
     * getServiceRevision when it is absent.
     */
    public static Integer readServiceRevision(ApplicationInfo appInfo) {
        return getRevisionFromMetaData(appInfo);
    }

    private static Integer getRevisionFromMetaData(ApplicationInfo appInfo) {
        // An installed app without any meta-data does not declare a companion service version
        if (appInfo.metaData == null) {
            return SERVICE_IS_NOT_SUPPORTED;
        }
        return appInfo.metaData.getInt("com.samsung.android.oneconnect.companion_service.version", SERVICE_IS_NOT_SUPPORTED);
    }

    public static <R extends Response> Single<R> acquire(Context context, Query<R> query) {
        return acquire0(context, query);
    }

    public static <R extends Response> Single<R> acquire(Context context, Update<R> update) {
        return acquire0(context, update);
    }

    public static <R extends SubscriptionResponse> Flowable<R> acquire(Context context, Subscription<R> subscription) {
        // The caller package is added before the stream is built, so it is already among the
        // parameters when the subscriber is created.
        subscription.putParam(CALLER_PACKAGE, context.getPackageName());
        // The subscriber is created per subscription and released when the stream ends
        Flowable<R> source = Flowable.using(
                () -> buildSubscriber(context, subscription),
                subscriber -> SubscriberImpl.createFlowable((Subscriber<R>) subscriber),
                SubscriberImpl::onDispose);
        Scheduler scheduler = AndroidSchedulers.mainThread();
        // The second argument also moves downstream requests onto the main thread, not only the
        // subscription.
        return source.subscribeOn(scheduler, true);
    }

    private static <R extends Response> Single<R> acquire0(Context context, Request<R> request) {
        // This is the same tagging as for subscriptions. The eager flag on Single.using disposes
        // the executor before the result or error reaches the subscriber.
        request.putParam(CALLER_PACKAGE, context.getPackageName());
        // The executor is created per request and released once the result has been delivered
        return Single.using(
                () -> buildExecutor(context, request),
                executor -> Single.create((Executor<R>) executor),
                Executor::onDispose,
                true).subscribeOn(AndroidSchedulers.mainThread());
    }

    public static Subscriber createSubscriber(Context context, Subscription subscription) {
        return buildSubscriber(context, subscription);
    }

    public static Executor createExecutor(Context context, Request request) {
        return buildExecutor(context, request);
    }

    private static Subscriber buildSubscriber(Context context, Subscription subscription) {
        return SubscriberImpl.createSubscriber(SubscriberAggregate.getInstance(context), subscription);
    }

    private static Executor buildExecutor(Context context, Request request) {
        return Executor.createExecutor(context, request);
    }

    private SmartThingsInternalService() {
    }
}
