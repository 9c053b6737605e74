/*
 * Packages one account-server response as a "server" type log event, stamped with the current
 * epoch time, and passes it to ServerLogSender.
 */
package com.samsung.android.bixby.agent.common.util.serverlog;

import com.samsung.android.bixby.agent.common.serverlog.ServerTypeLogInfo;

public class SamsungAccountLogger {

    public static void sendSamsungAccountLog(String path, String responseCode, String responseMessage) {
        ServerTypeLogInfo samsungAccountLog = new ServerTypeLogInfo();
        samsungAccountLog.setEventType("server");
        samsungAccountLog.setEventKey("samsungAccount");
        samsungAccountLog.setPath(path);
        samsungAccountLog.setEventTime(System.currentTimeMillis());
        samsungAccountLog.setResponseCode(responseCode);
        samsungAccountLog.setResponseMessage(responseMessage);
        ServerLogSender.sendLog(samsungAccountLog);
    }
}
