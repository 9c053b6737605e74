/*
 * Background job that, only for the prepare-card-home action, asks the Repositories singleton to
 * prepare card home data; null intents and other actions are ignored.
 */
package com.samsung.android.bixby.assistanthome.main;

import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.data.promotion.Repositories;

public class PrepareCardHomeService extends JobIntentService {
    private static final String ACTION_PREPARE_CARD_HOME_DATA = "com.samsung.android.bixby.action.PREPARE_CARD_HOME_DATA";

    @Override
    protected void onHandleWork(Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (ACTION_PREPARE_CARD_HOME_DATA.equals(action)) {
            // Any exception is caught and logged, so a failure ends this work item without an
            // exception leaving onHandleWork.
            try {
                Repositories.getInstance().prepareCardHomeData();
            } catch (Exception e) {
                LogModule.AssiHome.error("PrepareCardHomeService",
                    "Exception while handling PREPARE_CARD_HOME_DATA, " + e.getMessage());
            }
        }
    }
}
