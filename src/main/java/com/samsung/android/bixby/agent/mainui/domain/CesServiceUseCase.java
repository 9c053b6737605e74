/*
 * Base use case holding the CesSource that subclasses read core services from.
 */
package com.samsung.android.bixby.agent.mainui.domain;

import androidx.annotation.NonNull;

import com.samsung.android.bixby.agent.mainui.data.source.CesSource;

public class CesServiceUseCase {
    public CesSource mSource;

    public CesServiceUseCase(@NonNull CesSource source) {
        mSource = source;
    }
}
