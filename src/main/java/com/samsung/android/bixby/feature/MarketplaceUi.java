/*
 * Singleton that decides whether the marketplace UI is shown; isEnabled and isAvailable both defer
 * to isMarketplaceUiEnabled, so the two always agree.
 */
package com.samsung.android.bixby.feature;

import com.samsung.android.bixby.companion.repository.pref.PrefsUtils;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

public final class MarketplaceUi {
    public static final MarketplaceUi INSTANCE = new MarketplaceUi();

    private MarketplaceUi() {}

    public boolean isEnabled() {
        return isMarketplaceUiEnabled();
    }

    public boolean isAvailable() {
        return isMarketplaceUiEnabled();
    }

    /**
     * True when the policy service reports market support, or else when the force_marketplace_ui
     * flag in default-bixby-prefs is set, which defaults to false.
     */
    public boolean isMarketplaceUiEnabled() {
        return ServiceAccessor.getPolicyService().isMarketSupported()
                || PrefsUtils.getBooleanWithDefault(
                        "default-bixby-prefs", "force_marketplace_ui", false);
    }
}
