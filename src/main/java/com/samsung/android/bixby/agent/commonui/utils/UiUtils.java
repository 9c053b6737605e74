/*
 * Small UI helpers: one opens the main screen through an implicit intent action, the other turns a
 * screen size into a side margin.
 */
package com.samsung.android.bixby.agent.commonui.utils;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

/**
 * Util method that is UI dependent
 */
public class UiUtils {

    public static void startBixbyMain(@NonNull Context context) {
        Intent bixbyMainIntent = new Intent();
        bixbyMainIntent.setAction("com.samsung.android.bixby.wear.action.MAIN_SCREEN");
        // NEW_TASK lets a non-activity context start it; CLEAR_TOP removes activities above an
        // existing instance.
        bixbyMainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(bixbyMainIntent);
    }

    public static int calculateSideMarginPerScreenSize(int screenWidth, int screenHeight) {
        float scaleValue;
        // E.g. width 1080 gives 0.25 * 1080 * 0.5 = 135; width 600 with height 400 fails the
        // height test and gives 0.
        scaleValue = screenWidth >= 1920 ? 0.5f
                : screenWidth >= 960 ? 0.25f
                : screenWidth >= 589 && screenHeight > 411 ? 0.1f
                : 0f;

        return (int) (scaleValue * screenWidth * 0.5f);
    }
}
