/*
 * Decides whether context events are enabled: this needs both the personalization permission and a
 * recent enough version of a diagnostics package. The single instance holds no state, so each
 * result is computed fresh.
 */
package com.samsung.android.bixby.agent.hintsuggestion.sessiongraph;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.data.common.utils.PrefPermissionUtils;

public final class ContextEventConditions {
    public static final ContextEventConditions INSTANCE = new ContextEventConditions();

    private ContextEventConditions() {
    }

    private static final boolean isPersonalizationGranted() {
        return PrefPermissionUtils.isGranted();
    }

    // SA events need com.sec.android.diagmonagent at version 710000000 or later
    private static final boolean isSupportSAEvent() {
        return PackageUtils.getVersionCode("com.sec.android.diagmonagent") >= 710000000;
    }

    /**
     * Both checks run on every call, before they are combined, so all three values are always
     * logged. Nothing is cached, so a change in permission or package version shows up on the next
     * call.
     */
    public static final boolean isEnabled() {
        boolean isPersonalizationGranted = isPersonalizationGranted();
        boolean isSupportSAEvent = isSupportSAEvent();
        boolean enabled = isPersonalizationGranted && isSupportSAEvent;

        LogModule.HintSuggestion.debug("ContextEventConditions", "isPersonalizationGranted: " + isPersonalizationGranted);
        LogModule.HintSuggestion.debug("ContextEventConditions", "isSupportSAEvent: " + isSupportSAEvent);
        LogModule.HintSuggestion.debug("ContextEventConditions", "isEnabled: " + enabled);
        return enabled;
    }
}
