/*
 * Records, for one named feature, whether it is checked, available, in retail mode or in the other
 * case; all five values come from the constructor and no setters exist.
 */
package com.samsung.android.bixby.agent.app.capsule.response;

import com.samsung.android.bixby.agent.common.action.ActionResult;

public class TurnOnOffFeatureResult extends ActionResult {
    private boolean isChecked;
    private String feature;
    private boolean isRetailMode;
    private boolean isOtherCase;
    private boolean isFeatureAvailable;

    /**
     * Arguments run feature, retail mode, checked, other case, available, which differs from the
     * field order, so the three adjacent booleans must be passed by position with care.
     */
    public TurnOnOffFeatureResult(String feature, boolean isRetailMode, boolean isChecked, boolean isOtherCase, boolean isFeatureAvailable) {
        this.isRetailMode = isRetailMode;
        this.feature = feature;
        this.isChecked = isChecked;
        this.isOtherCase = isOtherCase;
        this.isFeatureAvailable = isFeatureAvailable;
    }
}
