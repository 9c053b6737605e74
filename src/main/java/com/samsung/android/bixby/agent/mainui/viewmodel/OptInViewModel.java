/*
 * Sends the user's answer to an opt-in prompt through a request-send use case. The two-argument
 * overload maps the allow or deny choice to a permission type and an OptInResponse, then the final
 * overload logs the pair and passes it to requestOptInResponse. The class also passes through the
 * geo-location provider and tracking events.
 */
package com.samsung.android.bixby.agent.mainui.viewmodel;

import androidx.lifecycle.ViewModel;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.connection.OptInPermissionType;
import com.samsung.android.bixby.agent.connection.OptInResponse;
import com.samsung.android.bixby.agent.location.IBixbyGeoLocationProvider;
import com.samsung.android.bixby.agent.mainui.domain.RequestSendUseCase;
import com.samsung.android.bixby.agent.tracker.TrackingEvent;

public class OptInViewModel extends ViewModel {
    public final RequestSendUseCase mRequestSendUseCase;

    /**
     * The user's choice on the prompt; the OptInResponse actually sent also depends on the
     * permission type.
     */
    public enum ResponseType {
        RESPONSE_ALLOW,
        RESPONSE_DENY
    }

    public OptInViewModel(RequestSendUseCase requestSendUseCase) {
        mRequestSendUseCase = requestSendUseCase;
    }

    public IBixbyGeoLocationProvider getGeoLocationProvider() {
        // Returns null when the use case has no provider, so callers must check before use.
        return mRequestSendUseCase.getGeoLocationProvider().orElse(null);
    }

    public void sendPromptIntentRequest(OptInPermissionType permissionType,
            ResponseType responseType) {
        // A null responseType throws NullPointerException here, as any switch on a null enum does.
        switch (responseType) {
            case RESPONSE_ALLOW:
                // Any permission type other than SERVICE, null included, is sent as SYSTEM; allow
                // is permanent for both types.
                sendPromptIntentRequest(
                        permissionType == OptInPermissionType.SERVICE
                                ? OptInPermissionType.SERVICE : OptInPermissionType.SYSTEM,
                        OptInResponse.PERMANENTLY_ALLOW);
                break;
            case RESPONSE_DENY:
                // Deny is permanent for SERVICE but temporary otherwise; for example SYSTEM with
                // RESPONSE_DENY sends SYSTEM and TEMPORARY_DENY.
                sendPromptIntentRequest(
                        permissionType == OptInPermissionType.SERVICE
                                ? OptInPermissionType.SERVICE : OptInPermissionType.SYSTEM,
                        permissionType == OptInPermissionType.SERVICE
                                ? OptInResponse.PERMANENTLY_DENY : OptInResponse.TEMPORARY_DENY);
                break;
            default:
        }
    }

    public final void sendPromptIntentRequest(OptInPermissionType permissionType,
            OptInResponse response) {
        Log.MainUi.i("OptInViewModel", "sendPromptIntentRequest() "
                + permissionType + " " + response);
        mRequestSendUseCase.requestOptInResponse(permissionType, response);
    }

    public void trackEvent(TrackingEvent eventId, String message) {
        mRequestSendUseCase.trackEvent(eventId, message);
    }
}
