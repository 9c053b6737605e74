package com.samsung.android.sdk.mobileservice.profile;

import android.os.RemoteException;

import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import com.samsung.android.sdk.mobileservice.common.result.CommonResultStatus;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;
import com.samsung.android.sdk.mobileservice.util.SdkLog;

/**
 * This is interface for ProfileService.
 *
 * @see SeMobileServiceSession
 */
public class ProfileApi {
    public SeMobileServiceSessionImpl mSessionInstance;

    /**
     * Creates a new ProfileApi instance.
     *
     * @param session
     *            <b>SeMobileServiceSession</b>
     * @throws NotConnectedException
     *             Not connected state
     * @throws NotAuthorizedException
     *             Account is not authorized
     * @throws NotSupportedApiException
     *             <b>ProfileService</b> is not supported.
     */
    public ProfileApi(SeMobileServiceSession session)
            throws NotConnectedException, NotAuthorizedException,
            NotSupportedApiException {
        SdkLog.d("ProfileApi", "ProfileApi " + SdkLog.getReference(session));

        // Null sessions and other implementations are reported as not connected, because every
        // later check needs SeMobileServiceSessionImpl.
        if (null == session || !(session instanceof SeMobileServiceSessionImpl)) {
            SdkLog.d("ProfileApi",
                    "Session is invalid " + SdkLog.getReference(session));
            throw new NotConnectedException("Session is not connected! After connection callback called, new this api class!");
        }
        SeMobileServiceSessionImpl sessionInstance = (SeMobileServiceSessionImpl) session;

        // The checks run in this order, and the first failure picks the exception. A session that
        // is unconnected and also lacks ProfileService gets NotAuthorizedException, not
        // NotConnectedException.
        if (!sessionInstance.isAddedService("ProfileService")) {
            SdkLog.d("ProfileApi",
                    "Not added service " + SdkLog.getReference(session));
            throw new NotAuthorizedException("ProfileService is not added service. Before new this api class, you must add this service name on session!");
        }

        if (!sessionInstance.isSessionConnected()) {
            SdkLog.d("ProfileApi",
                    "Session is not connected "
                            + SdkLog.getReference(session));
            throw new NotConnectedException("Session is not connected! After connection callback called, new this api class!");
        }

        if (sessionInstance.isSupportedApi("ProfileApi") == false) {
            SdkLog.d("ProfileApi",
                    "Api component is not supported. "
                            + SdkLog.getReference(session));
            throw new NotSupportedApiException("ProfileApi is not supported");
        }

        // A value of 0 means not signed in, and any other value passes.
        if (sessionInstance.getAuthorized() == 0) {
            SdkLog.d("ProfileApi",
                    "Account not authorized " + SdkLog.getReference(session));
            throw new NotAuthorizedException("Account is not authorized! you need sign-in");
        }
        // The session is stored before the version exchange, so a failed exchange still leaves a
        // usable instance.
        mSessionInstance = sessionInstance;
        try {
            sessionInstance.getProfileService().exchangeProfileVersion(
                    3);
        } catch (RemoteException e) {
            SdkLog.s(e);
        }
        sessionInstance.getContext();
    }

    /**
     * Retrieves the profile of the signed-in user.
     *
     * @return {@link ProfileResult}
     * @see ProfileResult
     */
    public ProfileResult getProfile() {
        SdkLog.d("ProfileApi",
                "getProfile " + SdkLog.getReference(mSessionInstance));
        CommonResultStatus status;
        Profile profile = null;
        // On any caught failure the profile stays null and the status code is -1. On success the
        // code is 1.
        try {
            profile = mSessionInstance.getProfileService().getProfile();
            status = new CommonResultStatus(1);
        } catch (RemoteException e) {
            SdkLog.s(e);
            status = new CommonResultStatus(
                    -1,
                    "RemoteException", "RemoteException");
        } catch (NullPointerException e) {
            SdkLog.s(e);
            status = new CommonResultStatus(
                    -1,
                    "NullPointerException", "NullPointerException");
        }
        // A result is always returned, never an exception.
        return new ProfileResult(status, profile);
    }
}
