/*
 * Handles shared-utterance work on the JobIntentService background thread. It decodes the
 * utterance_share_data extra, checks that it carries an utterance and a language, asks the
 * resource service whether the utterance is still valid and then opens a conversation with it. Any
 * decoding or validation failure is logged and ends the work without user feedback, while an
 * invalid utterance shows a toast instead.
 */
package com.samsung.android.bixby.assistanthome.deeplink;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.JobIntentService;

import com.samsung.android.bixby.agent.common.UtteranceShareData;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.util.CommonUtils;
import com.samsung.android.bixby.agent.common.util.analytics.AnalyticsUiLog;
import com.samsung.android.bixby.assistanthome.StringResources;
import com.samsung.android.bixby.assistanthome.util.AssistantHomeUtils;
import com.samsung.android.bixby.assistanthome.util.ConversationUtils;
import com.samsung.android.bixby.companion.repository.companionrepository.vo.hint.UtteranceRequestBody;
import com.samsung.android.bixby.companion.repository.service.ServiceAccessor;

public class UtteranceShareService extends JobIntentService {

    private void showUnsupportedToast() {
        Toast.makeText(this, StringResources.that_bixby_command_no_longer_supported, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        LogModule.AssiHome.info("UtteranceShareService", "onHandleWork()");

        if (intent == null) {
            LogModule.AssiHome.error("UtteranceShareService", "Null intent");
            return;
        }

        final UtteranceShareData utteranceShareData;
        // Decoding errors of any kind are caught, so a malformed or missing extra only ends this
        // job.
        try {
            utteranceShareData = CommonUtils.decodeUtteranceShareData(
                    intent.getStringExtra("utterance_share_data"));
        } catch (Exception e) {
            LogModule.AssiHome.error("UtteranceShareService", "UtteranceShareData decoding failed: " + e.toString());
            return;
        }

        final String utterance = utteranceShareData.getUtterance();
        final String bixbyLanguage = utteranceShareData.getBixbyLanguage();

        if (TextUtils.isEmpty(utterance) || TextUtils.isEmpty(bixbyLanguage)) {
            LogModule.AssiHome.error("UtteranceShareService", "Wrong format of UtteranceShareData");
            return;
        }

        // The shared language is only logged next to the current Bixby locale; the steps below run
        // the same whether they match.
        LogModule.AssiHome.info("UtteranceShareService", "UtteranceShareData.bixbyLanguage(%s) : currentBixbyLanguage(%s)",
                bixbyLanguage, AssistantHomeUtils.getBixbyLocale());

        final boolean isUtteranceValid;
        try {
            // blockingGet waits for the service result, which works here because onHandleWork runs
            // off the main thread; any error it throws is caught below.
            isUtteranceValid = ServiceAccessor.getResourceService()
                    .isUtteranceValid(new UtteranceRequestBody(utterance)).blockingGet();
        } catch (Exception e) {
            LogModule.AssiHome.error("UtteranceShareService", "Utterance validation check failed: " + e.toString());
            return;
        }

        if (!isUtteranceValid) {
            // Show the toast on the main thread
            io.reactivex.android.schedulers.AndroidSchedulers.mainThread().scheduleDirect(this::showUnsupportedToast);
            return;
        }

        // Reached only for a valid utterance; TEXT_GUIDE is the method passed along with it.
        ConversationUtils.showConversationWithMethod(this, utterance, "TEXT_GUIDE");

        // The analytics event is logged only for shares whose source is NewsLetter, after the
        // conversation has been opened.
        if ("NewsLetter".equals(utteranceShareData.getFrom())) {
            AnalyticsUiLog.logScreenEvent("212", "2125");
        }
    }

    @Override
    public void onDestroy() {
        LogModule.AssiHome.info("UtteranceShareService", "onDestroy()");
        super.onDestroy();
    }
}
