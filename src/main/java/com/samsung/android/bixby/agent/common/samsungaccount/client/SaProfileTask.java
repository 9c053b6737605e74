/*
 * Reads or rewrites the signed-in user's profile through a profile service session and caches its
 * fields in SaProfilePreferences. fetchProfile and updateProfile each build a session whose
 * connect callback does the work on a new thread and then releases the session. ProfileCallback
 * and ProfileUpdateThread reach back into this task for the session and for the package-private
 * save, apply and release helpers. The session lives in one mutable field, so each task instance
 * is meant to serve one operation at a time.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import android.content.Context;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaProfilePreferences;
import com.samsung.android.bixby.agent.common.samsungaccount.listener.SaServiceListener;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import app.mobileservice.session.MobileServiceClient;
import app.mobileservice.session.MobileServiceSessionBuilder;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;

public class SaProfileTask {
    /**
     * Package-private so that ProfileUpdateThread can open a ProfileApi on it. Each fetch or
     * update overwrites it, and releaseSession nulls it.
     */
    MobileServiceClient profileSession;

    /**
     * Builds a session limited to "ProfileService". An error code of -1 triggers reconnect, and
     * the ready callback forces a disconnect followed by a connect. Returns null when the builder
     * yields nothing.
     */
    private MobileServiceClient createSession(Context context, MobileServiceClient.ConnectCallback connectCallback) {
        MobileServiceClient profileSession = new MobileServiceSessionBuilder(context, connectCallback)
                .addService("ProfileService").build();
        if (profileSession == null) {
            LogModule.Common.error("SaProfileTask", "SeMobileServiceSessionFactory.build() failed!!");
            return null;
        }
        profileSession.setErrorCallback((code, message) -> {
            // -1: service disconnected
            if (code == -1) {
                LogModule.Common.info("SaProfileTask", "STATUS_SERVICE_DISCONNECTED");
                profileSession.reconnect();
            }
        });
        profileSession.setReadyCallback(() -> {
            LogModule.Common.info("SaProfileTask", "setOnAgentUpdatedListener");
            profileSession.disconnect();
            profileSession.connect();
        });
        return profileSession;
    }

    /**
     * Safe to call repeatedly: after the first call the field is null, and later calls return at
     * once.
     */
    final void releaseSession() {
        if (profileSession == null) {
            return;
        }
        profileSession.disconnect();
        profileSession = null;
    }

    /**
     * Birth date information (yyyyMMdd)
     */
    private String formatBirthDate(String dayOfMonth, String monthOfYear, String year) {
        // If any part is null or empty, an empty string is returned. A non-numeric part makes
        // parseInt throw NumberFormatException.
        String birthDate = "";

        if (TextUtils.isEmpty(dayOfMonth) || TextUtils.isEmpty(monthOfYear) || TextUtils.isEmpty(year)) {
            return birthDate;
        }

        Calendar calendar = Calendar.getInstance();
        // Calendar months are zero-based, hence the minus 1. For example, day "7", month "3" and
        // year "1990" becomes 19900307. The default lenient calendar rolls an out-of-range day or
        // month forward instead of rejecting it.
        calendar.set(Integer.parseInt(year), Integer.parseInt(monthOfYear) - 1, Integer.parseInt(dayOfMonth));

        birthDate = new SimpleDateFormat("yyyyMMdd").format(calendar.getTime());

        return birthDate;
    }

    final void saveProfile(Profile profile) {
        if (profile == null) {
            return;
        }
        // The cached photo bytes are cleared before the text fields are written.
        SaProfilePreferences.clearPhotoBytes();

        SaProfilePreferences.setNickName(profile.getNicknameInstance().getNickname());
        SaProfilePreferences.setAccountGivenName(profile.getAccountNameInstance().getGivenName());
        SaProfilePreferences.setAccountFamilyName(profile.getAccountNameInstance().getFamilyName());
        SaProfilePreferences.setProfileName(profile.getNameInstance().getGivenName());
        SaProfilePreferences.setFamilyName(profile.getNameInstance().getFamilyName());

        // When the profile has no birthday, the previously stored birthday is left unchanged.
        if (profile.getBirthdayInstance() != null) {
            SaProfilePreferences.setBirthDay(
                    formatBirthDate(profile.getBirthdayInstance().getDay(), profile.getBirthdayInstance().getMonth(), profile.getBirthdayInstance().getYear()));
        }
    }

    /**
     * Mutates the nickname object of the given profile, setting the user id with id type 1. The
     * caller must still write the profile back for the change to reach the service.
     */
    final void applyProfileUpdate(Profile profile, String userId) {
        if (profile == null) {
            return;
        }

        Profile.Nickname profileBuilder = profile.getNicknameInstance();
        profileBuilder.setUserId(userId);
        profileBuilder.setUserIdType(1);
    }

    /**
     * With a null context, the listener gets onBound and no session is created.
     */
    public void fetchProfile(Context context, SaServiceListener listener) {
        if (context == null) {
            listener.onBound();
            return;
        }

        profileSession = createSession(context, new MobileServiceClient.ConnectCallback() {
            @Override
            public void onResult(HashMap<String, Integer> hashMap, boolean success) {
                LogModule.Common.info("SaProfileTask", "onSuccess, " + success);

                // The profile is read on a separate thread, not on the connect-callback thread.
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            ProfileApi profileClient = new ProfileApi(profileSession);
                            Profile profile = profileClient.getProfile().getResult();

                            saveProfile(profile);
                        } catch (Exception e) {
                            LogModule.Common.error("SaProfileTask", "Failed to get profile, " + e.getMessage());
                        }
                        // Reached after success or a caught exception alike, so the listener
                        // always hears onUnbound before the session is released.
                        listener.onUnbound();
                        releaseSession();
                    }
                }.start();
            }

            @Override
            public void onError(int errorCode) {
                LogModule.Common.info("SaProfileTask", "onFailure, " + errorCode);
                listener.onBound();
                releaseSession();
            }
        });

        // If session creation failed, connect is skipped and the listener receives no callback.
        if (profileSession != null) {
            profileSession.connect();
        }
    }

    public void updateProfile(Context context, String userId, SaServiceListener listener) {
        if (context == null) {
            listener.onBound();
            return;
        }

        // ProfileCallback carries this task, the listener and the user id into the connect result
        // and the update thread.
        profileSession = createSession(context, new ProfileCallback(this, listener, userId));
        if (profileSession != null) {
            profileSession.connect();
        }
    }
}
