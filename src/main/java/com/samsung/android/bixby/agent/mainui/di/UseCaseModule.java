/*
 * Builds each main UI use case from the CesSource. TtsUseCase also takes the server TTS source,
 * and AppLaunchUseCase also takes a TtsUseCase.
 */
package com.samsung.android.bixby.agent.mainui.di;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;
import com.samsung.android.bixby.agent.mainui.data.source.ServerTtsSource;
import com.samsung.android.bixby.agent.mainui.domain.AppLaunchUseCase;
import com.samsung.android.bixby.agent.mainui.domain.AsrUseCase;
import com.samsung.android.bixby.agent.mainui.domain.CapsuleUseCase;
import com.samsung.android.bixby.agent.mainui.domain.ErrorUseCase;
import com.samsung.android.bixby.agent.mainui.domain.NavigationUseCase;
import com.samsung.android.bixby.agent.mainui.domain.RendererUseCase;
import com.samsung.android.bixby.agent.mainui.domain.TtsUseCase;
import com.samsung.android.bixby.agent.mainui.domain.UnderstandingUseCase;

public class UseCaseModule {
    /**
     * Each provide method returns a new object per call. Sharing comes from the component's
     * memoizing providers, not from this module.
     */
    public TtsUseCase provideTtsUseCase(CesSource cesSource, ServerTtsSource serverTtsSource) {
        return new TtsUseCase(cesSource, serverTtsSource);
    }

    /**
     * Takes an already-built TtsUseCase, so TtsUseCase must be resolvable first. In the component,
     * it is the same memoized instance that the store hands out.
     */
    public AppLaunchUseCase provideAppLaunchUseCase(CesSource cesSource, TtsUseCase tuc) {
        return new AppLaunchUseCase(cesSource, tuc);
    }

    public AsrUseCase provideAsrUseCase(CesSource cesSource) {
        return new AsrUseCase(cesSource);
    }

    public UnderstandingUseCase provideUnderstandingUseCase(CesSource cesSource) {
        return new UnderstandingUseCase(cesSource);
    }

    public CapsuleUseCase provideCapsuleUseCase(CesSource cesSource) {
        return new CapsuleUseCase(cesSource);
    }

    public NavigationUseCase provideNavigationUseCase(CesSource cesSource) {
        return new NavigationUseCase(cesSource);
    }

    public RendererUseCase providerRendererUseCase(CesSource cesSource) {
        return new RendererUseCase(cesSource);
    }

    public ErrorUseCase providerErrorUseCase(CesSource cesSource) {
        return new ErrorUseCase(cesSource);
    }
}
