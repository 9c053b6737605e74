/*
 * Declares an SDK-based experiment whose gate is fixed off, so isAvailable() is false, every fetch
 * ends in an error and no event is ever sent. Its action and impression event ids are empty
 * strings.
 */
package com.samsung.android.bixby.agent.common.experiment;

public class NlAccExperiment extends BaseExperiment {

    @Override
    public String getActionEventId() {
        return "";
    }

    @Override
    public String getSdkAppId() {
        return "YOUR_NL_ACC_SXP_APP_ID";
    }

    @Override
    public String getExperimentId() {
        return "6dde5568-6c81-4c9a-900d-bba1f3db10a4";
    }

    @Override
    public String getImpressionEventId() {
        return "";
    }

    @Override
    public String getExperimentName() {
        return "experiments_for_nl_acc";
    }

    @Override
    boolean isAbTestEnabled() {
        return false;
    }

    @Override
    public boolean usesRestApi() {
        return false;
    }
}
