/*
 * Ties a lazily provided CloudService to the core service lifecycle. onCreate resolves the
 * service, attaches its auth listener and registers its default network callback. onDestroy
 * disconnects it and detaches both, falling back to the lazy provider when no instance was cached.
 */
package com.samsung.android.bixby.agent.coreservice.lifecycleobserver;

import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.request.CloudService;
import com.samsung.android.bixby.agent.lifecycle.CoreServiceLifeCycleObserver;

import dagger.Lazy;

import java.util.Optional;

public class CloudServiceLifeCycleObserver implements CoreServiceLifeCycleObserver {

    private static final String TAG = "CloudServiceLifeCycleObserver";

    public final Context mContext;
    public Lazy<CloudService> mCloudServiceLazy;
    public CloudService mCloudService;

    public CloudServiceLifeCycleObserver(Context context,
            Lazy<CloudService> cloudServiceLazy) {
        mContext = context;
        mCloudServiceLazy = cloudServiceLazy;
    }

    @Override
    public void onCreate() {
        // Resolving here instead of in the constructor defers creating the service until the
        // lifecycle starts, and the cached reference is what onDestroy tears down.
        mCloudService = mCloudServiceLazy.get();
        mCloudService.addAuthListener();
        mCloudService.registerDefaultNetworkCallback(mContext);
    }

    @Override
    public void onDestroy() {
        // Falls back to the lazy instance if onCreate was never run
        CloudService service = Optional.ofNullable(mCloudService)
                .orElseGet(()-> {
                    Log.CoreSvc.i(TAG,"CloudService is not initialized here");
                    return mCloudServiceLazy.get();
                });
        service.disconnect();
        service.removeAuthListener();
        service.unregisterDefaultNetworkCallback(mContext);
    }

    /**
     * Overrides the interface's default; the other observers shown here keep that default.
     */
    @Override
    public int getThreadType(){
        return 1;
    }
}
