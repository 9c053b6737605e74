/*
 * Entry activity for a search result that shows no UI of its own and finishes in onCreate. When
 * started with the search action and the finder source marker, it reads the intent data as an
 * utterance id. With that id it either opens a conversation with the utterance text or starts the
 * home service.
 */
package com.samsung.android.bixby.assistanthome.sfinder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.provision.ProvisionHelper;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.AssistantHomeService;
import com.samsung.android.bixby.assistanthome.AssistantHomeServiceHelper;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;

/**
 * SFinder runs this Activity.
 */
public class FinderLandingActivity extends Activity {

    /**
     * The caller must make sure the extras are non-null; onCreate checks this before calling.
     */
    private boolean isFinderIntent(Intent intent) {
        String identifier = intent.getExtras().getString("intent_extra_data_key");
        return TextUtils.equals(identifier, "com.samsung.android.app.galaxyfinder");
    }

    private void launchAssistantHome() {
        Intent launcher = new Intent(this, AssistantHomeService.class);
        Bundle bundle = new Bundle();
        // Tags the launch with trigger source type 10 for the service.
        bundle.putInt("bixby_trigger_source_type", 10);
        launcher.putExtras(bundle);

        AssistantHomeServiceHelper.doAssistantHomeService(this, launcher);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        LogModule.AssiHome.info("FinderLandingActivity", "action name : " + intent.getAction());

        if (TextUtils.equals("com.samsung.android.bixby.agent.intent.action.search", intent.getAction()) &&
                intent.getExtras() != null && isFinderIntent(intent)) {
            String utteranceId = intent.getDataString();
            LogModule.AssiHome.info("FinderLandingActivity", "utteranceId : " + utteranceId);

            // Falls back to the home service when device setup still needs provisioning or no id
            // was given.
            if (ProvisionHelper.isProvisionNeeded() || TextUtils.isEmpty(utteranceId)) {
                launchAssistantHome();
            } else {
                // The id is used as a string resource name to look up the utterance text.
                String utterance = FinderUtil.getStringResourceByName(getApplicationContext(), utteranceId);
                LogModule.AssiHome.info("FinderLandingActivity", "utterance : " + utterance);
                ConversationUtils.showConversationWithMethod(this, utterance, "TEXT_GUIDE");
                AnalyticsUiLog.logScreenEvent("212", "2124");
            }
        }
        // Runs on every path, including intents that fail the action or source checks.
        finish();
    }
}
