/*
 * Maps conversation states to the clear full cover windows. handleState logs the state and then
 * handles listening, result processing and result done. For each of these it reopens
 * ClearFullCoverWindow with a bundle carrying one marker flag. For edge case and error it reopens
 * ClearFullCoverAodWindow with the payload as given. Other states are ignored, and isWindowBased
 * reports true.
 */
package com.samsung.android.bixby.agent.mainui.cover;

import android.content.Context;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.conversation3.ConversationState;
import com.samsung.android.bixby.agent.mainui.window.BixbyWindowUtils;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.ClearFullCoverAodWindow;
import com.samsung.android.bixby.agent.mainui.window.coverwindow.ClearFullCoverWindow;

/**
 * Shows the clear full cover windows through the closed cover: the cover window follows
 * listening, the final speech and the result, and edge cases and errors go to the AOD window.
 */
class ClearFullCoverController implements CoverStateHandler {
    private static final String TAG = "ClearFullCover";

    private void showCoverWindow(Bundle bundle) {
        // A null bundle becomes an empty one, so reopenWindow is never handed null.
        BixbyWindowUtils.reopenWindow(ClearFullCoverWindow.class, bundle == null ? new Bundle() : bundle);
    }

    @Override
    public void handleState(Context context, ConversationState state, Bundle payload) {
        LogModule.MainUi.info(TAG, "setState with bundle : " + state);
        switch (state) {
            case LISTENING:
                // Listening ignores the payload and sends only the listening flag in a fresh
                // bundle.
                Bundle listeningBundle = new Bundle();
                listeningBundle.putBoolean("cover_listening_state", true);
                showCoverWindow(listeningBundle);
                break;
            case RESULT_PROCESSING:
                if (payload != null) {
                    // The flag is written into the caller's own bundle; with a null payload the
                    // window gets an empty bundle and no flag.
                    payload.putBoolean("wallet_cover_final_speech", true);
                }
                showCoverWindow(payload);
                break;
            case RESULT_DONE:
                if (payload != null) {
                    // As with result processing, the caller's bundle is marked in place, and a
                    // null payload gives an empty bundle without the marker.
                    payload.putBoolean("key_result_done_state", true);
                }
                showCoverWindow(payload);
                break;
            case EDGE_CASE:
            case ERROR:
                // Edge case and error pass the payload unmarked, or an empty bundle when it is
                // null.
                BixbyWindowUtils.reopenWindow(ClearFullCoverAodWindow.class, payload == null ? new Bundle() : payload);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean isWindowBased() {
        return true;
    }
}
