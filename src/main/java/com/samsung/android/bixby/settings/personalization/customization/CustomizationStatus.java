/*
 * A singleton that turns flags read from RubinStatusDataBroker into the status line and a numeric
 * code for the customization settings entry. Each helper queries the broker's shared instance
 * afresh, so results follow whatever state the broker holds at call time. activateIfReady
 * refreshes that state before it reads from it.
 */
package com.samsung.android.bixby.settings.personalization.customization;

import android.content.Context;

import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferenceManager;
import com.samsung.android.bixby.agent.common.context.RubinStatusDataBroker;
import com.samsung.android.bixby.resources.StringResources;

import kotlin.jvm.internal.Intrinsics;

public final class CustomizationStatus {
    public static final CustomizationStatus INSTANCE = new CustomizationStatus();

    private CustomizationStatus() {
    }

    /**
     * Returns the broker's isIcsAccepted flag; when it is false, getStatusText reports not in use
     * regardless of the other flags.
     */
    private final boolean isFeatureAvailable() {
        if (RubinStatusDataBroker.getInstance().isIcsAccepted()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the broker's isEnabledInSupportedApps flag; no account state is read here.
     */
    private final boolean isAccountSignedIn() {
        if (RubinStatusDataBroker.getInstance().isEnabledInSupportedApps()) {
            return true;
        }
        return false;
    }

    private final boolean isCustomizationOn() {
        if (RubinStatusDataBroker.getInstance().isIcsEnabledOnDevice()) {
            return true;
        }
        return false;
    }

    /**
     * A null context yields an empty string. Otherwise there are three outcomes: not accepted
     * gives the not-in-use text; accepted with both isIcsEnabledOnDevice and
     * isEnabledInSupportedApps true gives the using text filled with the login id; any other mix
     * gives paused. For example, accepted with on-device true and supported apps false gives
     * paused.
     */
    public final String getStatusText(Context context) {
        if (context == null) {
            return "";
        }
        if (!isFeatureAvailable()) {
            String status = context.getString(StringResources.settings_personalization_customization_not_in_use);
            Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.settings_personalization_customization_not_in_use)");
            return status;
        } else if (isCustomizationOn() && isAccountSignedIn()) {
            String status = context.getString(StringResources.settings_personalization_customization_using, SaProfilePreferenceManager.getUserLoginId());
            Intrinsics.checkNotNullExpressionValue(status, "{\n            context.getString(\n                R.string.settings_personalization_customization_using,\n                SaProfilePreferenceManager.getUserLoginId()\n            )\n        }");
            return status;
        } else {
            String status = context.getString(StringResources.settings_personalization_customization_paused);
            Intrinsics.checkNotNullExpressionValue(status, "context.getString(R.string.settings_personalization_customization_paused)");
            return status;
        }
    }

    /**
     * Yields 1 when isIcsEnabledOnDevice is false and 2 otherwise; acceptance and the
     * supported-apps flag play no part.
     */
    public final int getStatusCode() {
        return !isCustomizationOn() ? 1 : 2;
    }

    /**
     * updateRubinStatus runs first so that isAppEnabled is read after the broker's state has been
     * refreshed.
     */
    public final boolean activateIfReady() {
        resetCustomization();
        return RubinStatusDataBroker.getInstance().isAppEnabled();
    }

    public final void resetCustomization() {
        RubinStatusDataBroker.getInstance().updateRubinStatus();
    }
}
