/*
 * Forwards a server-type log event to a content provider as JSON, but only when the device is set
 * to the QA server. It copies the event's key, times and type into a single RequestData entry with
 * the response details attached. It pairs that entry with a logging environment holding the app's
 * own version name and the server region. The body is serialised with JsonUtil and handed to the
 * provider's "sendLog" method.
 */
package com.samsung.android.bixby.agent.common.util.serverlog;

import android.net.Uri;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.contract.RepositoryProviderContract;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.pkg.PackageUtils;
import com.samsung.android.bixby.agent.common.serverlog.ClientVersion;
import com.samsung.android.bixby.agent.common.serverlog.LogRequestBody;
import com.samsung.android.bixby.agent.common.serverlog.LoggingData;
import com.samsung.android.bixby.agent.common.serverlog.LoggingEnvironment;
import com.samsung.android.bixby.agent.common.serverlog.RequestData;
import com.samsung.android.bixby.agent.common.serverlog.ServerTypeLogInfo;
import com.samsung.android.bixby.agent.common.util.JsonUtil;
import com.samsung.android.bixby.agent.common.util.provision.ProvisionDataManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class ServerLogSender {

    public static void sendLog(ServerTypeLogInfo serverTypeLogInfo) {
        // Outside the QA server the call returns before anything is built, so the log is never
        // sent there.
        if (!ProvisionDataManager.isQaServer()) {
            return;
        }

        LoggingEnvironment loggingEnvironment = new LoggingEnvironment();

        // The request list always holds exactly one entry: the event passed in.
        List<RequestData> requestData = new ArrayList<>();
        RequestData requestSamsungAccountData = new RequestData();
        requestSamsungAccountData.setEventKey(serverTypeLogInfo.getEventKey());
        requestSamsungAccountData.setEventLocalTime(serverTypeLogInfo.getEventLocalTime());
        requestSamsungAccountData.setEventTime(serverTypeLogInfo.getEventTime());
        requestSamsungAccountData.setEventType(serverTypeLogInfo.getEventType());

        LoggingData loggingData = new LoggingData();
        loggingData.setResponseCode(serverTypeLogInfo.getResponseCode());
        loggingData.setResponseMessage(serverTypeLogInfo.getResponseMessage());
        loggingData.setUri(serverTypeLogInfo.getUri());

        requestSamsungAccountData.setLoggingData(loggingData);
        requestData.add(requestSamsungAccountData);

        ClientVersion clientVersion = new ClientVersion();
        clientVersion.setBixbyVoiceVersion(PackageUtils.getOwnVersionName());
        loggingEnvironment.setClientVersion(clientVersion);
        loggingEnvironment.setServerRegion(serverTypeLogInfo.getServerRegion());

        LogRequestBody logRequestBody = new LogRequestBody(loggingEnvironment, requestData);
        // The debug log prints the full request body, including the response message.
        String logRequestJson = JsonUtil.toJson(logRequestBody);
        LogModule.Common.debug("LogUtil", "LogRequestBody : " + logRequestJson);
        // When no content resolver is available, the log is dropped without any error. Otherwise
        // the JSON travels as the string argument of a provider call, with no extras bundle.
        Optional.ofNullable(ContextHolder.getContentResolver())
                .ifPresent(resolver -> resolver.call(
                        Uri.parse(RepositoryProviderContract.providerUri),
                        "sendLog",
                        logRequestJson,
                        null));
    }
}
