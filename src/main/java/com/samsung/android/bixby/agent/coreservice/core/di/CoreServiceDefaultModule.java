/*
 * Holds the handler and service passed in at construction and exposes them to the graph. The
 * service is offered both as the internal interface and as a supplier of its input method type.
 */
package com.samsung.android.bixby.agent.coreservice.core.di;

import android.os.Handler;

import com.samsung.android.bixby.agent.api.ICoreServiceInternal;
import com.samsung.android.bixby.agent.coreservice.core.CoreService;
import com.samsung.android.bixby.agent.input.CoreInputMethodType;

import java.util.function.Supplier;

public class CoreServiceDefaultModule {

    public final Handler mCoreHandler;
    public final CoreService mCoreService;

    public CoreServiceDefaultModule(Handler coreHandler, CoreService coreService) {
        mCoreHandler = coreHandler;
        mCoreService = coreService;
    }

    public Handler provideCoreHandler() {
        return mCoreHandler;
    }

    public ICoreServiceInternal provideCoreServiceInternal() {
        return mCoreService;
    }

    public Supplier<CoreInputMethodType> provideCoreInputMethodTypeSupplier() {
        // Bound to the stored service, so each get() reads the input method type at that moment
        // rather than once here.
        return mCoreService::getCoreInputMethodType;
    }
}
