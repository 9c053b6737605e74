package com.samsung.android.bixby.settings.util;

import com.samsung.android.bixby.agent.data.common.utils.PreferenceHelper;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

public class MarketplaceUiUtil {
    /**
     * The policy service is queried before the preference, so it is called every time. A blocked
     * marketplace keeps the UI from being forced on.
     */
    private static boolean isMarketplaceUiForced() {
        boolean marketplaceBlocked = ServiceAccessor.getPolicyService().isMarketplaceBlocked();
        return PreferenceHelper.getBoolean("default-bixby-prefs", "force_marketplace_ui", false) && !marketplaceBlocked;
    }

    public static boolean shouldShowMarketplaceUi() {
        // isMarketplaceUiAllowed is consulted only when the UI is not already forced.
        return isMarketplaceUiForced() || ServiceAccessor.getPolicyService().isMarketplaceUiAllowed();
    }

}
