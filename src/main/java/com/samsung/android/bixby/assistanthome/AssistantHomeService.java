/*
 * Handles each request intent on the IntentService worker thread, after applying the Bixby locale
 * once in onCreate. When desktop (Dex) mode is active, the request's extras are copied onto a
 * new-task start of AssistantHomeAliasActivity, which then calls the helper from an activity.
 * Otherwise the intent goes directly to the helper on the worker thread.
 */
package com.samsung.android.bixby.assistanthome;

import android.app.IntentService;
import android.content.Intent;

import com.samsung.android.bixby.agent.common.dex.DexUtils;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;

public class AssistantHomeService extends IntentService {

    public AssistantHomeService() {
        super("AssistantHomeService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        CommonUtils.applyBixbyLocale(this);
        LogModule.AssiHome.info("AssistantHomeService", "onCreate");
    }

    @Override
    public void onHandleIntent(Intent intent) {
        LogModule.AssiHome.info("AssistantHomeService", "onHandleIntent");
        if (DexUtils.isDexModeActive(getBaseContext())) {
            Intent aliasIntent = new Intent(this, AssistantHomeAliasActivity.class);
            aliasIntent.putExtras(intent);
            // NEW_TASK is required because the start comes from the application context rather
            // than from an activity.
            aliasIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(aliasIntent);
        } else {
            AssistantHomeServiceHelper.doAssistantHomeService(this, intent);
        }
    }
}
