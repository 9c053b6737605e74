/*
 * Wraps a session's profile service. The constructor checks the session in a fixed order: type,
 * requested service, connection of all services, feature flag and account authorization. Each
 * failed check throws its own exception, so no instance is ever built from a rejected session.
 * After the checks it keeps the session and sends profile version 3. getProfile and setProfile
 * then call the kept session's profile service, catch RemoteException and NullPointerException,
 * and report failure through a result object with code -1 instead of throwing.
 */
package com.samsung.android.sdk.mobileservice.profile;

import android.os.RemoteException;

import app.mobileservice.session.MobileServiceClient;
import app.mobileservice.session.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.common.exception.NotAuthorizedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotConnectedException;
import com.samsung.android.sdk.mobileservice.common.exception.NotSupportedApiException;
import com.samsung.android.sdk.mobileservice.common.result.CommonResultStatus;
import com.samsung.android.sdk.mobileservice.profile.result.ProfileResult;
import app.mobileservice.session.log.SessionLog;
import mobileservice.result.ApiResult;
import mobileservice.result.ErrorDetail;

/**
 * This is interface for ProfileService.
 *
 * @see MobileServiceClient
 */
public class ProfileApi {
    /**
     * The constructor assigns this only after every check has passed, and both profile methods
     * read it on each call.
     */
    public SeMobileServiceSession mSessionInstance;

    /**
     * Creates a new ProfileApi instance.
     *
     * @param session
     *            <b>MobileServiceClient</b>
     * @throws NotConnectedException
     *             Not connected state
     * @throws NotAuthorizedException
     *             Account is not authorized
     * @throws NotSupportedApiException
     *             <b>ProfileService</b> is not supported.
     */
    public ProfileApi(MobileServiceClient session)
            throws NotConnectedException, NotAuthorizedException,
            NotSupportedApiException {
        SessionLog.debug("ProfileApi", "ProfileApi " + SessionLog.describe(session));

        // Null sessions and other implementations are reported as not connected, because every
        // later check needs SeMobileServiceSession.
        if (null == session || !(session instanceof SeMobileServiceSession)) {
            SessionLog.debug("ProfileApi",
                    "Session is invalid " + SessionLog.describe(session));
            throw new NotConnectedException("Session is not connected! After connection callback called, new this api class!");
        }
        SeMobileServiceSession sessionInstance = (SeMobileServiceSession) session;

        // The requested-service check comes before the connection check, so a session that never
        // added ProfileService gets NotAuthorizedException even while disconnected.
        if (!sessionInstance.isServiceRequested("ProfileService")) {
            SessionLog.debug("ProfileApi",
                    "Not added service " + SessionLog.describe(session));
            throw new NotAuthorizedException("ProfileService is not added service. Before new this api class, you must add this service name on session!");
        }

        if (!sessionInstance.areAllServicesConnected()) {
            SessionLog.debug("ProfileApi",
                    "Session is not connected "
                            + SessionLog.describe(session));
            throw new NotConnectedException("Session is not connected! After connection callback called, new this api class!");
        }

        // The feature is looked up by the name "ProfileApi", not by the service name used above.
        if (sessionInstance.isFeatureEnabled("ProfileApi") == false) {
            SessionLog.debug("ProfileApi",
                    "Api component is not supported. "
                            + SessionLog.describe(session));
            throw new NotSupportedApiException("ProfileApi is not supported");
        }

        // Only zero counts as unauthorized; any other value passes.
        if (sessionInstance.getAuthorized() == 0) {
            SessionLog.debug("ProfileApi",
                    "Account not authorized " + SessionLog.describe(session));
            throw new NotAuthorizedException("Account is not authorized! you need sign-in");
        }
        // The session is stored before the version exchange, so an exchange failure does not leave
        // the field unset.
        mSessionInstance = sessionInstance;
        try {
            sessionInstance.getProfileService().exchangeProfileVersion(
                    3);
        } catch (RemoteException e) {
            // A failed version exchange is only logged; construction still completes normally.
            SessionLog.exception(e);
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
        SessionLog.debug("ProfileApi",
                "getProfile " + SessionLog.describe(mSessionInstance));
        CommonResultStatus status;
        // On failure the profile stays null, so the result pairs a null profile with status -1.
        Profile profile = null;
        try {
            // The NullPointerException handler also covers a profile service or stored session
            // that is null.
            profile = mSessionInstance.getProfileService().getProfile();
            // Status 1 is set only after getProfile returns, so it means the remote call
            // completed.
            status = new CommonResultStatus(1);
        } catch (RemoteException e) {
            SessionLog.exception(e);
            status = new CommonResultStatus(
                    -1,
                    "RemoteException", "RemoteException");
        } catch (NullPointerException e) {
            SessionLog.exception(e);
            status = new CommonResultStatus(
                    -1,
                    "NullPointerException", "NullPointerException");
        }
        return new ProfileResult(status, profile);
    }

    /**
     * Sends the changed profile and reports the outcome to the listener.
     */
    public void setProfile(Profile profile, ResultListener listener) {
        SessionLog.debug("ProfileApi",
                "setProfile " + SessionLog.describe(mSessionInstance));
        ApiResult result;
        try {
            mSessionInstance.getProfileService().setProfile(profile);
            // Success carries no error detail.
            result = new ApiResult(null, true);
        } catch (RemoteException | NullPointerException e) {
            SessionLog.exception(e);
            // The exception's simple class name, such as "RemoteException", fills both message
            // fields of the error detail.
            result = new ApiResult(new ErrorDetail(-1, e.getClass().getSimpleName(), e.getClass().getSimpleName()), false);
        }
        // The listener runs on the calling thread, once per call, after the send has been
        // attempted; a null listener throws here even though the profile was already sent.
        listener.onResult(result);
    }

    /**
     * Receives the outcome of setProfile, either success with no error or failure with an
     * ErrorDetail.
     */
    public interface ResultListener {
        void onResult(ApiResult result);
    }
}
