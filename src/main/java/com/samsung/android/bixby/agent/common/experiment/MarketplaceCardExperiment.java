/*
 * Configures the marketplace card experiment with fixed ids and event names, sending through the
 * SDK path. Its availability follows SUPPORT_MARKETPLACE_CARD_AB_TEST, the flag it shares with
 * GlobalSectionCardExperiment.
 */
package com.samsung.android.bixby.agent.common.experiment;

import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

public class MarketplaceCardExperiment extends BaseExperiment {

    @Override
    public String getActionEventId() {
        return "action_marketplace_card";
    }

    @Override
    public String getSdkAppId() {
        return "YOUR_SXP_APP_ID";
    }

    /**
     * This id keys cached lookup and throttling, and it must differ from every other experiment's
     * id or ExperimentType.getExperimentMap throws.
     */
    @Override
    public String getExperimentId() {
        return "d6b084ef-19cd-4aeb-8636-2df284f6efad";
    }

    @Override
    public String getImpressionEventId() {
        return "imp_marketplace_card";
    }

    @Override
    public String getExperimentName() {
        return "experiment_for_marketplace_card_entry";
    }

    @Override
    boolean isAbTestEnabled() {
        return FeatureFlag.SUPPORT_MARKETPLACE_CARD_AB_TEST.isEnabled();
    }

    @Override
    public boolean usesRestApi() {
        return false;
    }
}
