/*
 * Sends UI text events as a sticky broadcast on the UI_TEXT action, but only while the
 * isDebugSqeTest preference is on. notifyUiText checks that flag first, turns the enum into its
 * type string, adds the package currently on top, and broadcasts both as extras.
 */
package com.samsung.android.bixby.agent.v1.sqe;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class SqeAutoTestUtils {

    public static boolean isSqeTestEnabled() {
        // A new preferences object is read on every call and the result is logged, so each
        // notification checks the setting again.
        boolean isSqeTestEnabled = new BixbyConfigPreferences().isDebugSqeTest();
        LogModule.CoreSvc.info("SqeAutoTestUtils", "isSqeTestEnabled: "
            + isSqeTestEnabled);
        return isSqeTestEnabled;
    }

    public enum UiTextType {
        INIT_TEXT, USER_TEXT, BIXBY_TEXT
    }

    public static void notifyUiText(Context context, UiTextType uiTextType) {
        if (!isSqeTestEnabled()) {
            return;
        }
        // Anything other than USER_TEXT or BIXBY_TEXT, including a null argument, ends up as
        // INIT_TEXT, because == against a null enum is simply false.
        String type = "";
        if (uiTextType == UiTextType.USER_TEXT) {
            type = "USER_TEXT";
        } else if (uiTextType == UiTextType.BIXBY_TEXT) {
            type = "BIXBY_TEXT";
        } else {
            type = "INIT_TEXT";
        }

        // Read at send time, so the extra names whichever package is on top when the event fires.
        String topApp = VisiblePackageFinder.getTopPackageName(context);
        Intent intent = new Intent(
            "com.samsung.android.bixby.intent.action.UI_TEXT");
        intent.putExtra(
            "com.samsung.android.bixby.intent.extra.UI_TEXT_TYPE", type);
        intent.putExtra("com.samsung.android.bixby.intent.extra.TOP_APP",
            topApp);
        LogModule.CoreSvc.debug("SqeAutoTestUtils",
                "notifyUiText - "
                        + "com.samsung.android.bixby.intent.action.UI_TEXT type:"
                        + intent
                        .getStringExtra("com.samsung.android.bixby.intent"
                                + ".extra.UI_TEXT_TYPE")
                        + " topApp:" + intent
                        .getStringExtra(
                        "com.samsung.android.bixby.intent.extra.TOP_APP"));
        // The system keeps a sticky intent after delivery and hands it to receivers that register
        // later, until the next one replaces it.
        context.sendStickyBroadcast(intent);
    }
}
