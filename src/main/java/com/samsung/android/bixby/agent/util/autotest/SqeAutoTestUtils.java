package com.samsung.android.bixby.agent.util.autotest;

import android.content.Context;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.VisiblePackageFinder;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

public class SqeAutoTestUtils {

    private static final String ACTION_UI_TEXT_NOTIFICATION =
            "com.samsung.android.bixby.intent.action.UI_TEXT";
    private static final String EXTRA_UI_TEXT_TYPE =
            "com.samsung.android.bixby.intent.extra.UI_TEXT_TYPE";
    private static final String EXTRA_TOP_APP_PACKAGE =
            "com.samsung.android.bixby.intent.extra.TOP_APP";
    private static final String TAG = "SqeAutoTestUtils";

    /**
     * {@link SqeAutoTestUtils#notifyUiText(Context, UiTextType)}
     * Type of UI text
     */
    public enum UiTextType {
        INIT_TEXT,
        USER_TEXT,
        BIXBY_TEXT
    }

    /**
     * Check SQE Auto DA test is enabled
     *
     * @return {@code true} if Auto Test is enabled, otherwise {@code false}.
     */
    public static boolean isSqeTestEnabled() {
        boolean isSqeTestEnabled = new BixbyConfigPreferences().isDebugSqeTest();
        Log.CoreSvc.i(TAG, "isSqeTestEnabled: " + isSqeTestEnabled);
        return isSqeTestEnabled;
    }

    /**
     * Send sticky broadcast of UI text notification with the top app package
     *
     * @param context       A {@link Context} for send intent
     * @param uiTextType    Type of {@link UiTextType}
     */
    public static void notifyUiText(Context context, UiTextType uiTextType) {
        if (!isSqeTestEnabled()) {
            return;
        }
        String type = "INIT_TEXT";
        if (uiTextType == UiTextType.USER_TEXT) {
            type = "USER_TEXT";
        } else if (uiTextType == UiTextType.BIXBY_TEXT) {
            type = "BIXBY_TEXT";
        }
        String topApp = VisiblePackageFinder.getTopPackageName(context);

        Intent intent = new Intent(ACTION_UI_TEXT_NOTIFICATION);
        intent.putExtra(EXTRA_UI_TEXT_TYPE, type);
        intent.putExtra(EXTRA_TOP_APP_PACKAGE, topApp);

        Log.CoreSvc.d(TAG,
                "notifyUiText - " + ACTION_UI_TEXT_NOTIFICATION + " type:" +
                        intent.getStringExtra(EXTRA_UI_TEXT_TYPE) +
                        " topApp:" + intent.getStringExtra(EXTRA_TOP_APP_PACKAGE));

        context.sendStickyBroadcast(intent);
    }
}
