/*
 * Runs debug-settings work on the JobIntentService worker for two intent actions and ignores any
 * other. The endpoint-fetch action launches FetchEndpointsBlock in a coroutine on the dispatcher's
 * scope and stores the job on the use case, so a fetch still running there can be cancelled first.
 * The key-string action first checks, under the DebugSettingsManager class lock, that account
 * info, an app context and a base URL exist. It then sends the key string to DebugApi and handles
 * the reply through KeyCheckSuccess or the error adapter.
 */
package com.samsung.android.bixby.agent.common.debugsettings;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import scheduler.SchedulerProvider;

import com.samsung.android.bixby.agent.common.samsungaccount.data.SaInfo;
import com.samsung.android.bixby.agent.common.util.ServiceFactory;
import com.samsung.android.bixby.agent.mainui.common.bixbywindow.WindowLayoutHelper;
import com.samsung.android.bixby.assistanthome.promotion.promotionRepository.utils.PromotionUtils;

import com.samsung.phoebus.utils.AppLog;

import endpoint.DispatcherHolder;
import endpoint.EndpointSetsUseCase;
import endpoint.ErrorHandler;
import endpoint.FetchEndpointsBlock;

import account.SaInfoProvider;

import kotlinx.coroutines.q1_2;

import debug.DebugApi;
import debug.DebugSettingsManager;
import debug.KeyCheckSuccess;

import observer.CallbackObserver;

import request.RequestSingle;

import adapter.AdapterFunction;

import logging.LogChannel;

import coroutine.CoroutineScopes;

public class DebugMenuChangeService extends JobIntentService {
    @Override
    public final void onHandleWork(Intent intent) {
        if (intent == null) return;

        LogChannel log = LogChannel.Common;
        log.debug("DebugMenuChangeService", "onHandleIntent() - " + intent.getAction());
        if ("com.samsung.android.bixby.action.ACTION_FETCH_DEBUG_ENDPOINTS".equals(intent.getAction())) {
            EndpointSetsUseCase useCase = new EndpointSetsUseCase();
            androidx.room.b_2 resultCallback = new androidx.room.b_2(1);
            androidx.room.b_2 errorCallback = new androidx.room.b_2(1);
            AppLog.log("EndpointSetsUseCase", "start");
            // Cancel a fetch that is still running before starting a new one
            q1_2 job = useCase.job;
            if (job != null) {
                job.a(null);
            }
            // The ErrorHandler receives errorCallback and the block receives resultCallback, so
            // results and failures are delivered through separate callback objects.
            useCase.job = WindowLayoutHelper.launch(CoroutineScopes.scopeOf(DispatcherHolder.dispatcher),
                    new ErrorHandler(errorCallback, 2), null, new FetchEndpointsBlock(useCase, resultCallback, null), 2);
        } else if ("com.samsung.android.bixby.action.ACTION_CHECK_DEBUG_MODE_KEY_STRING".equals(intent.getAction())) {
            // keyString is null when the extra is absent and is passed on unchanged.
            String keyString = intent.getStringExtra("keyString");
            // Locking the DebugSettingsManager class serializes this check with any other code
            // that synchronizes on that class.
            synchronized (DebugSettingsManager.class) {
                log.info("DebugSettingsManager", "startDebugSettingsIfKeyStringIsValid()");
                SaInfo info = SaInfoProvider.getSaInfo();
                // Each missing prerequisite (account info, context, base URL) only logs and stops,
                // so no request is sent.
                if (info == null) {
                    log.warn("DebugSettingsManager", "SaInfo is null");
                } else {
                    Context context = PromotionUtils.getAppContext();
                    if (context == null) {
                        log.warn("DebugSettingsManager", "context is null");
                    } else {
                        String baseUrl = DebugSettingsManager.getBaseUrl();
                        if (baseUrl.isEmpty()) {
                            log.info("DebugSettingsManager", "baseUrl is empty");
                        } else {
                            // The request carries device request info, the account's user ID and
                            // the key string, and is set to subscribe on the io scheduler.
                            RequestSingle request = ((DebugApi) ServiceFactory.create(DebugApi.class, baseUrl))
                                    .checkKeyString(DebugSettingsManager.getRequestInfo(context), info.getUserId(), keyString)
                                    .subscribeOn(SchedulerProvider.io);
                            KeyCheckSuccess onSuccess = new KeyCheckSuccess(context, 0);
                            AdapterFunction onError = new AdapterFunction(context, 2);
                            request.subscribe(new CallbackObserver(onSuccess, onError));
                        }
                    }
                }
            }
        }
    }
}
