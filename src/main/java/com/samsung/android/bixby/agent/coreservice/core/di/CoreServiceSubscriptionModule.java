/*
 * Creates three subscriber groups by constructing each one directly from injected collaborators.
 * Each method returns a new instance on every call and keeps no state, so any sharing or caching
 * is left to the caller. The Dagger factories that call these methods pass Lazy wrappers through
 * unchanged. provideInternalSubscribers is different: it hands over only the error handler's
 * onBixbyError callback, not the handler itself.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.content.Context;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.api.IRefreshIntentExecutor;
import com.samsung.android.bixby.agent.connection.BixbyRequestCreator;
import com.samsung.android.bixby.agent.connection.RequestSubmitter;
import com.samsung.android.bixby.agent.connection.supplier.BixbyRequestExecutorSupplier;
import com.samsung.android.bixby.agent.coreservice.delegator.CoreServiceErrorHandler;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.ThreadPoolLifeCycleObserver;
import com.samsung.android.bixby.agent.coreservice.lifecycleobserver.UnlockReceiver;
import com.samsung.android.bixby.agent.coreservice.subscription.CapsuleExecutionSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.InternalSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.VivSubscribers;
import com.samsung.android.bixby.agent.coreservice.subscription.viv.IntentRequestable;
import com.samsung.android.bixby.agent.db.Database;
import com.samsung.android.bixby.agent.history.BixbyHistory;
import com.samsung.android.bixby.agent.summary.Summary;
import com.samsung.android.bixby.agent.webview.WvCommandRequester;

import dagger.Lazy;

/**
 * The class has no fields, so one instance can serve every factory that calls it.
 */
public class CoreServiceSubscriptionModule {
    /**
     * Summary stays behind its Lazy, so the subscribers decide when it is first built; the other
     * three arguments must already exist. Because the result comes from new, the factory's null
     * check never fails for this method.
     */
    public CapsuleExecutionSubscribers provideCapsuleExecutionSubscribers(ICoreServiceInternal coreServiceInternal, WvCommandRequester wvCommandRequester, Lazy<Summary> summary, BixbyHistory bixbyHistory) {
        return new CapsuleExecutionSubscribers(coreServiceInternal, wvCommandRequester, summary, bixbyHistory);
    }

    /**
     * Database is the only deferred argument. The other eleven are resolved before
     * VivSubscribers is built.
     */
    public VivSubscribers provideVivSubscribers(Context context, ICoreServiceInternal coreServiceInternal,
                                         WvCommandRequester wvCommandRequester, IntentRequestable intentRequestable,
                                         RequestSubmitter requestSubmitter, IRefreshIntentExecutor executor,
                                         UnlockReceiver unlockReceiver, Lazy<Database> transactionsRepository,
                                         BixbyHistory bixbyHistory, BixbyRequestCreator bixbyRequestCreator,
                                         BixbyRequestExecutorSupplier bixbyRequestExecutorSupplier,
                                         ThreadPoolLifeCycleObserver threadPoolLifeCycleObserver) {
        // Arguments are forwarded in the order they arrive. The Lazy is passed on as is, so no
        // Database is obtained here.
        return new VivSubscribers(context, coreServiceInternal, wvCommandRequester, intentRequestable,
                requestSubmitter, executor, unlockReceiver, transactionsRepository, bixbyHistory,
                bixbyRequestCreator, bixbyRequestExecutorSupplier, threadPoolLifeCycleObserver);
    }

    public InternalSubscribers provideInternalSubscribers(ICoreServiceInternal coreServiceInternal,
                                                   CoreServiceErrorHandler errorHandler) {
        // The bound method reference captures this errorHandler instance when the line runs. A
        // null handler therefore throws NullPointerException here rather than later.
        return new InternalSubscribers(coreServiceInternal, errorHandler::onBixbyError);
    }
}
