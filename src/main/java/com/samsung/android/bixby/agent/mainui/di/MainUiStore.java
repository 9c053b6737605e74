/*
 * Holds the main UI data source and use cases as Lazy handles and exposes them through getters,
 * with one shared instance reached through getInstance. Its constructor builds a fresh component
 * and injects itself, so each store owns a separate graph. Each dependency is created when its
 * getter first calls get, and later calls return the same object.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.domain.AppLaunchUseCase;
import com.samsung.android.bixby.agent.mainui.domain.AsrUseCase;
import com.samsung.android.bixby.agent.mainui.domain.CapsuleUseCase;
import com.samsung.android.bixby.agent.mainui.domain.ErrorUseCase;
import com.samsung.android.bixby.agent.mainui.domain.NavigationUseCase;
import com.samsung.android.bixby.agent.mainui.domain.RendererUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.domain.UnderstandingUseCase;

import dagger.Lazy;

public class MainUiStore {
    public Lazy<CesSource> mConnector;
    public Lazy<TtsUseCase> mTtsUseCase;
    public Lazy<AppLaunchUseCase> mAppLaunchUseCase;
    public Lazy<AsrUseCase> mAsrUseCase;
    public Lazy<UnderstandingUseCase> mUnderstandingUseCase;
    public Lazy<CapsuleUseCase> mCapsuleUseCase;
    public Lazy<NavigationUseCase> mNavigationUseCase;
    public Lazy<RendererUseCase> mRendererUseCase;
    public Lazy<ErrorUseCase> mErrorUseCase;

    public MainUiStore() {
        // Injection runs inside the constructor, so every field is set before the object is
        // returned. A store made with new gets its own graph, distinct from the one behind
        // getInstance.
        DaggerMainUiComponent.create().inject(this);
    }

    /**
     * The JVM initializes LazyHolder on first use, so the shared store and its component are built
     * once, on the first getInstance call, under the class-initialization lock.
     */
    public static MainUiStore getInstance() {
        return LazyHolder.sInstance;
    }

    public CesSource getCesSource() {
        // The first call creates the CesSource, which also fetches the application context through
        // the component.
        return mConnector.get();
    }

    public TtsUseCase getTtsUseCase() {
        return mTtsUseCase.get();
    }

    public AppLaunchUseCase getAppLaunchUseCase() {
        return mAppLaunchUseCase.get();
    }

    public AsrUseCase getAsrUseCase() {
        return mAsrUseCase.get();
    }

    public UnderstandingUseCase getUnderstandingUseCase() {
        return mUnderstandingUseCase.get();
    }

    public CapsuleUseCase getCapsuleUseCase() {
        return mCapsuleUseCase.get();
    }

    public NavigationUseCase getNavigationUseCase() {
        return mNavigationUseCase.get();
    }

    public RendererUseCase getRendererUseCase() {
        return mRendererUseCase.get();
    }

    public ErrorUseCase getErrorUseCase() {
        return mErrorUseCase.get();
    }

    public static class LazyHolder {
        public final static MainUiStore sInstance = new MainUiStore();
    }
}
