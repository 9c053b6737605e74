/*
 * Keeps the latest driving-mode display response seen by onResponse and exposes its value. A
 * startup response (server info, begin execution or ready) clears the held response, and a later
 * driving-mode display response replaces it. Until one is stored, or after a clear,
 * getDisplayValue returns UNRECOGNIZED and getDrivingModeDisplay returns null.
 */
package com.samsung.android.bixby.agent.platform;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.tellerix.protos.viv.DrivingModeDisplay;
import com.tellerix.protos.viv.VivResponse;

public class DrivingModeDisplayHandler {
    /**
     * Null until a display response arrives, and null again after a startup response clears it.
     */
    private VivResponse displayResponse;

    /**
     * Returns true only when a response was held and a startup type cleared it. With nothing held
     * it returns false, so onResponse goes on to try storing, which fails for a non-display type.
     */
    private boolean clearOnCesEvent(String vivResponseType) {
        if (displayResponse == null) {
            return false;
        }

        if (VivResponseMatcher.isCesStartup(vivResponseType)) {
            displayResponse = null;
            return true;
        }

        return false;
    }

    private boolean storeDisplayResponse(VivResponse vivResponse, String vivResponseType) {
        if (VivResponseMatcher.isDrivingModeDisplay(vivResponseType)) {
            displayResponse = vivResponse;
            return true;
        }
        return false;
    }

    public DrivingModeDisplay.DisplayValue getDisplayValue() {
        if (displayResponse == null) {
            return DrivingModeDisplay.DisplayValue.UNRECOGNIZED;
        }

        return displayResponse.getDrivingModeDisplay().getValue();
    }

    public DrivingModeDisplay getDrivingModeDisplay() {
        if (displayResponse == null) {
            return null;
        }

        return displayResponse.getDrivingModeDisplay();
    }

    public void onResponse(VivResponse vivResponse) {
        String vivResponseType = vivResponse.getTypeCase().name();
        if (clearOnCesEvent(vivResponseType)) {
            LogModule.CoreSvc.info("DrivingModeDisplayResponseHandler", "Clear DrivingModeDisplay");
        } else if (storeDisplayResponse(vivResponse, vivResponseType)) {
            LogModule.CoreSvc.info("DrivingModeDisplayResponseHandler", "Save DrivingModeDisplay");
        }
    }
}
