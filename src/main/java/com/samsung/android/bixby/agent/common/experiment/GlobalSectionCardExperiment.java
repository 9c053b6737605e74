/*
 * Configures the global section card experiment with fixed ids and event names, sending through
 * the SDK path. It is gated by the same feature flag as MarketplaceCardExperiment, so that flag
 * turns both on or off together.
 */
package com.samsung.android.bixby.agent.common.experiment;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

public class GlobalSectionCardExperiment extends BaseExperiment {

    @Override
    public String getActionEventId() {
        return "action_global_section_card";
    }

    @Override
    public String getSdkAppId() {
        return "YOUR_SXP_APP_ID";
    }

    @Override
    public String getExperimentId() {
        return "25f5cec0-a2a4-4b5e-a0cc-831a6bd09a0f";
    }

    @Override
    public String getImpressionEventId() {
        return "imp_global_section_card";
    }

    @Override
    public String getExperimentName() {
        return "experiment_for_global_section_card_entry";
    }

    @Override
    boolean isAbTestEnabled() {
        return FeatureFlag.SUPPORT_MARKETPLACE_CARD_AB_TEST.isEnabled();
    }

    /**
     * false routes events through AnalyticsUtil and keeps this experiment in
     * ExperimentType.requestAssignments.
     */
    @Override
    public boolean usesRestApi() {
        return false;
    }
}
