/*
 * Wraps a ContextualService for the conversation layer. URIs are resolved by forwarding them to
 * it, and release() queues a captureScreen call and a context collection on a two-thread pool,
 * with the collected Map handed to OnDeviceCesConnection.setDmInfo. The constructor registers the
 * instance in ObjectRegistry as the UriResolver. onStop shuts the pool down, and onStart builds a
 * new one when the current one is missing or shut down. A standard thread pool rejects tasks after
 * shutdown, so release() needs an onStart after any onStop.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.content.Context;
import android.net.Uri;

import com.samsung.android.bixby.agent.smartassist.api.ContextualService;
import com.samsung.android.bixby.agent.callback.LifecycleCallback;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.ObjectRegistry;
import com.samsung.android.bixby.agent.ondevice.OnDeviceCesConnection;

import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public class SmartAssistDelegatorImpl implements LifecycleCallback, UriResolver {
    private ContextualService assistInfoProvider;
    private final Context context;
    private OnDeviceCesConnection contextualInfoListener;
    private ExecutorService executor;

    public SmartAssistDelegatorImpl(Context context, ContextualService mAssistInfoProvider, OnDeviceCesConnection mContextualInfoListener) {
        LogModule.CoreSvc.info("SmartAssistDelegatorImpl", "Constructor called..");
        this.context = context;
        this.assistInfoProvider = mAssistInfoProvider;
        this.contextualInfoListener = mContextualInfoListener;
        this.executor = Executors.newFixedThreadPool(2);
        // Registration happens at construction, so other components can resolve URIs through this
        // instance before onStart runs.
        ObjectRegistry.getInstance().register(UriResolver.class, this);
    }

    private void runPrepareAssistInfo() {
        this.assistInfoProvider.captureScreen();
    }

    private void handleContextualInfo(Map response) {
        LogModule.CoreSvc.info("SmartAssistDelegatorImpl", "contextual info, response : " + response);
        this.contextualInfoListener.setDmInfo(response);
    }

    private void requestContextualInfo() {
        // The consumer's argument is cast to Map without a check; whatever thread collectContext
        // calls back on is the one that logs it and calls setDmInfo.
        this.assistInfoProvider.collectContext(this.context, new Consumer() {
            @Override
            public final void accept(Object contextualInfo) {
                SmartAssistDelegatorImpl.this.handleContextualInfo((Map) contextualInfo);
            }
        });
    }

    @Override
    public void release() {
        LogModule.CoreSvc.info("SmartAssistDelegatorImpl", "prepareAssistInfo..");
        // Two separate tasks on a two-thread pool can run side by side, so context collection need
        // not wait for the capture to finish.
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                SmartAssistDelegatorImpl.this.runPrepareAssistInfo();
            }
        });
        this.executor.execute(new Runnable() {
            @Override
            public final void run() {
                SmartAssistDelegatorImpl.this.requestContextualInfo();
            }
        });
    }

    @Override
    public void onStart() {
        LogModule.CoreSvc.info("SmartAssistDelegatorImpl", "onCreate..");
        ExecutorService executorService = this.executor;
        // The pool created in the constructor is kept on the first onStart; a new pool is built
        // only when none exists or after shutdown.
        if (executorService != null && !executorService.isShutdown()) {
            return;
        }
        this.executor = Executors.newFixedThreadPool(2);
    }

    @Override
    public String resolveUri(Uri uri) {
        LogModule.CoreSvc.info("SmartAssistDelegatorImpl", "processAssistRequest..");
        return this.assistInfoProvider.processUri(uri);
    }

    @Override
    public void onStop() {
        LogModule.CoreSvc.info("SmartAssistDelegatorImpl", "onDestroy..");
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // shutdown stops new submissions; tasks already queued by release() are still allowed
            // to run.
            executorService.shutdown();
        }
    }
}
