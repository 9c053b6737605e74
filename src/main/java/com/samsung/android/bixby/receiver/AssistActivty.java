package com.samsung.android.bixby.receiver;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.receiver.controller.BixbyController;

public class AssistActivty extends Activity {
    private static final String TAG = "AssistActivty";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Log.CoreSvc.printIntent(TAG, intent);

        BixbyController bixbyController = BixbyController.getInstance(CommonContextHolder.getApplicationContext());

        bixbyController.onEpdStart(false, -1, 10000);

        finish();
    }
}
