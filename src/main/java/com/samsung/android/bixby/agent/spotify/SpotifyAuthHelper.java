package com.samsung.android.bixby.agent.spotify;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.logging.LogModule;

/**
 * Opens the music service's authorization page for its account linking and reads the redirect it
 * answers with.
 */
public final class SpotifyAuthHelper {
    private static final String TAG = "SpotifyAuthHelper";

    /** Request code of the authorization page started by startAuthorization. */
    public static final int REQUEST_CODE = 1337;

    /** Where the authorization answer is sent. */
    public enum AuthMode {
        AUTH_ENDPOINT
    }

    private SpotifyAuthHelper() {
    }

    /**
     * Starts the authorization page for url; its answer comes back to the activity's result.
     */
    public static void startAuthorization(String url, Activity activity) {
        LogModule.MainUi.info(TAG, "startAuthorization");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    /**
     * The redirect URI of a successful authorization result, or null for any other result.
     */
    public static Uri parseAuthResponse(int requestCode, int resultCode, Intent data, AuthMode mode) {
        if (requestCode != REQUEST_CODE || resultCode != Activity.RESULT_OK || data == null) {
            LogModule.MainUi.info(TAG, "parseAuthResponse: no result for " + mode);
            return null;
        }
        return data.getData();
    }
}
