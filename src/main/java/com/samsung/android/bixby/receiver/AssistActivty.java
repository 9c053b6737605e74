package com.samsung.android.bixby.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.mainui.util.Utils;

/**
 * Logs the launching intent and calls Utils.onEpdStart with the application context, false, 10000
 * and -1. It then finishes itself at once, so the activity ends within onCreate.
 */
public class AssistActivty extends Activity {
    private static final String TAG = "AssistActivty";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Log.CoreSvc.printIntent(TAG, intent);

        Utils.onEpdStart(CommonContextHolder.getApplicationContext(), false, 10000, -1);

        finish();
    }
}
