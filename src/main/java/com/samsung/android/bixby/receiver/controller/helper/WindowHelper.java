/*
 * Turns UI requests into UiController state changes: show sets LISTENING, hide sets CANCELED,
 * prepare sets PREPARE, and showConversationUi sets DEEPLINK_PROCESSING, the last two passing the
 * launch bundle along. The controller comes from ObjectInjector, falling back to
 * UiController.DEFAULT when none is registered.
 */
package com.samsung.android.bixby.receiver.controller.helper;

import android.os.Bundle;

import com.samsung.android.bixby.agent.UiController;
import com.samsung.android.bixby.agent.UiState;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.ObjectInjector;

public class WindowHelper {

    public final UiController mUiController;

    public WindowHelper() {
        mUiController = ObjectInjector.getInstance().getOrDefault(UiController.class,
                UiController.DEFAULT);
    }

    public void showAllUis() {
        mUiController.setCurrentState(UiState.LISTENING);
    }

    public void hideAllUis() {
        mUiController.setCurrentState(UiState.CANCELED);
    }

    public void prepareConversationUi(Bundle launchBundle) {
        Log.CoreSvc.i("WindowHelper", "prepareConversationUi");

        if (launchBundle == null) {
            // A null bundle is only logged and is still passed on with the PREPARE state.
            Log.CoreSvc.w("WindowHelper", "bundle is null");
        }
        mUiController.setCurrentState(UiState.PREPARE, launchBundle);
    }

    public void showConversationUi(Bundle launchBundle) {
        Log.CoreSvc.i("WindowHelper", "showConversationUi");
        mUiController.setCurrentState(UiState.DEEPLINK_PROCESSING, launchBundle);
    }
}
