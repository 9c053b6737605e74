/*
 * Spotify-specific web linker that hands the stored auth URL straight to SpotifyAuthHelper. It
 * also subscribes to the auth result, turning it into a redirect URI that is re-dispatched as a
 * VIEW intent.
 */
package com.samsung.android.bixby.companion.marketplace.capsule.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;

import com.samsung.android.bixby.agent.spotify.SpotifyAuthHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;

import io.reactivex.functions.Consumer;

class SpotifyAccountLinker extends WebAccountLinker {
    /**
     * Only the capsule id "viv.spotify" is accepted, and the constructor throws
     * IllegalArgumentException for any other id.
     */
    public static boolean isValidCapsuleId(String capsuleId) {
        return "viv.spotify".equals(capsuleId);
    }

    SpotifyAccountLinker(String capsuleId, AuthListStore capsuleStore) {
        super(capsuleId, capsuleStore);
        if (!isValidCapsuleId(capsuleId)) {
            throw new IllegalArgumentException("Invalid capsule id - " + capsuleId);
        }
    }

    @Override
    Consumer<Pair<Pair<Integer, Integer>, Intent>> createResultHandler(final Activity activity) {
        return data -> {
            Uri redirectUri = SpotifyAuthHelper.parseAuthResponse(
                    data.first.first, data.first.second, data.second,
                    SpotifyAuthHelper.AuthMode.AUTH_ENDPOINT);
            // A null URI means the helper produced no redirect, so nothing is launched and the
            // link emitter stays pending.
            if (redirectUri == null) {
                return;
            }
            Intent redirectIntent = new Intent(Intent.ACTION_VIEW, redirectUri);
            LaunchUtils.startActivity(activity, redirectIntent);
        };
    }

    @Override
    String getAuthUrl() {
        // Uses the stored URL unchanged, with no rewriting of the state parameter as done in the
        // Custom Tabs linker.
        return getToken();
    }

    @Override
    void openAuthPage(Activity activity, String authUrl) {
        SpotifyAuthHelper.startAuthorization(authUrl, activity);
    }
}
