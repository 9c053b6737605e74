/*
 * Queues push acknowledgements in the marketing database and later sends every queued one in a
 * single request. saveAck stores a row stamped with the current time. sendAck loads all rows,
 * posts them through AckRequest, and deletes them on success or a 4xx reply. Other failures raise
 * retry counts, purge rows at the limit of 5 and schedule a retry alarm thirty minutes out while
 * rows remain. Both methods close the database handle they obtained.
 */
package com.samsung.android.sdk.smp.push.ack;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.samsung.android.sdk.smp.constants.TimeIntervals;
import com.samsung.android.sdk.smp.database.MarketingDatabase;
import com.samsung.android.sdk.smp.model.AckRecord;
import com.samsung.android.sdk.smp.network.request.ApiResult;
import com.samsung.android.sdk.smp.network.request.RequestSender;
import com.samsung.android.sdk.smp.prefs.SmpSettings;
import com.samsung.android.sdk.smp.util.SmpLog;
import com.samsung.android.sdk.smp.task.Task;
import com.samsung.android.sdk.smp.task.TaskScheduler;

import java.util.ArrayList;

public class AckManager {
    private static final String TAG = "a";

    /**
     * db에 ack 메시지를 저장한다.
     */
    public static void saveAck(Context context, String requestID, String pushType, String errorCode, String errorMessage) {
        // Request id and push type are required; the error code and message may be empty or null.
        if (context == null || TextUtils.isEmpty(requestID) || TextUtils.isEmpty(pushType)) {
            SmpLog.error(TAG, "saveAck fail. invalid request. reqId:" + requestID + ", pushType:" + pushType);
            return;
        }
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler != null) {
            dbHandler.insertAck(requestID, System.currentTimeMillis(), pushType, errorCode, errorMessage);
            dbHandler.close();
        } else {
            SmpLog.error(TAG, "saveAck fail. dbHandler null");
        }
    }

    /**
     * db에 저장된 ack 메시지 전송한다.
     */
    public static void sendAck(Context context) {
        if (context == null) {
            SmpLog.error(TAG, "sendAck fail. context null");
            return;
        }
        MarketingDatabase dbHandler = MarketingDatabase.getInstance(context);
        if (dbHandler == null) {
            SmpLog.error(TAG, "sendAck fail. dbHandler null");
            return;
        }
        try {
            ArrayList<AckRecord> ackList = dbHandler.getAcks();
            // Nothing queued means no request and no retry alarm.
            if (ackList.size() == 0) {
                return;
            }

            String appId = SmpSettings.getInstance().getAccountId(context);
            // Without an account id no ack URL can be built, so queued acks are dropped rather
            // than kept for later.
            if (TextUtils.isEmpty(appId)) {
                SmpLog.error(TAG, "sendAck fail. appId is empty");
                dbHandler.deleteAcks(ackList);
                return;
            }
            AckRequest request = new AckRequest(context, appId, ackList);
            ApiResult result = RequestSender.sendRequest(context, request, 60);
            if (result.isSuccess()) {
                dbHandler.deleteAcks(ackList);
            } else if (result.getCode() >= 400 && result.getCode() < 500) {
                //  400번대 에러는 재시도하지 않고 삭제
                dbHandler.deleteAcks(ackList);
            } else {
                // Server errors or other non-4xx failures: every row's retry count rises and rows
                // at the limit of 5 are purged.
                dbHandler.incrementAckRetry();
                dbHandler.deleteAcksByMaxRetry(5);
                // Re-reads the table so an alarm is scheduled only if some rows survived the
                // purge; the task is marked as a retry.
                if (dbHandler.getAcks().size() > 0) {
                    Bundle data = new Bundle();
                    data.putBoolean("is_retry", true);
                    TaskScheduler.scheduleAlarm(context, new Task(Task.SystemTaskType.SEND_ACK, data), System.currentTimeMillis() + TimeIntervals.THIRTY_MINUTES_IN_MILLIS, 1);
                }
            }
        } finally {
            // Closes the handle on every path inside the try, including the early returns.
            dbHandler.close();
        }
    }
}
