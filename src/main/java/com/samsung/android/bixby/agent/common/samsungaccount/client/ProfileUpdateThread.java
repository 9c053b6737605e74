/*
 * Performs the profile update off the connect-callback thread. It opens a ProfileApi on the task's
 * shared session, reads the current profile and stamps the stored user id onto it. It then writes
 * the profile back and caches it locally only if the write succeeds. Whatever happens, it reports
 * onUnbound to the listener and releases the session.
 */
package com.samsung.android.bixby.agent.common.samsungaccount.client;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import mobileservice.result.ApiResult;

class ProfileUpdateThread extends Thread {
    final ProfileCallback callback;

    ProfileUpdateThread(ProfileCallback callback) {
        this.callback = callback;
    }

    /**
     * Runs as the setProfile result callback. The local preferences are only overwritten when the
     * service reports success, so a rejected write leaves the earlier cached values in place.
     */
    private void handleProfileUpdate(final Profile profile, final ApiResult result) {
        LogModule.Common.info("SaProfileTask",
                "requestProfileUpdate, " + result.isSuccess() + ", " + result.getDetail());
        if (result.isSuccess()) {
            callback.task.saveProfile(profile);
        }
    }

    @Override
    public void run() {
        try {
            ProfileApi profileClient =
                    new ProfileApi(callback.task.profileSession);
            final Profile profile = profileClient.getProfile().getResult();
            // The user id must be applied before setProfile, because applyProfileUpdate mutates
            // the fetched profile in place.
            callback.task.applyProfileUpdate(profile, callback.userId);
            profileClient.setProfile(profile, result -> handleProfileUpdate(profile, result));
        } catch (Exception e) {
            LogModule.Common.info("SaProfileTask", e.getMessage());
        }
        // These calls sit outside the try, so they also run after any exception from the profile
        // calls.
        callback.listener.onUnbound();
        callback.task.releaseSession();
    }
}
