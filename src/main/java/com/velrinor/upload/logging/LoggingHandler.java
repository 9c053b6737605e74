/*
 * Moves PDSS history logging onto a dedicated background thread, so file writes happen off the
 * caller's thread. The singleton thread must be started before use. onLooperPrepared creates the
 * shared handler, and until then initializePdssLogger and postMessage silently drop their
 * messages. Messages are handled one at a time in send order and each is forwarded to
 * PdssHistoryLogger: the init message stores the Context it needs, and the sync start, data and
 * done messages append entries to the log file. close stops the looper and clears the singleton.
 */
package com.velrinor.upload.logging;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.velrinor.upload.SyncData;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

public class LoggingHandler extends HandlerThread {

    private static final String TAG = "LoggingHandler";

    /**
     * Message codes; 2 to 4 must match the SyncInfo constants, because postMessage copies
     * SyncInfo.what into the message unchanged.
     */
    private static final int MSG_INIT = 1;
    private static final int MSG_SYNC_START = 2;
    private static final int MSG_SYNC_DATA = 3;
    private static final int MSG_SYNC_DONE = 4;
    private static final String SYNC_DATA = "sync_data";
    private static final String RESPONSE_DATA = "response_data";
    private static LoggingHandler mInstance;
    /**
     * Static and set on the looper thread in onLooperPrepared; it is null until the thread has
     * started, which is why both send methods check it.
     */
    private static Handler mHandler;

    private LoggingHandler(String name) {
        super(name);
    }

    /**
     * returns instance for LoggingHandler
     */
    public static LoggingHandler getInstance() {
        // The new thread is not started here; the caller must call start(), or onLooperPrepared
        // never runs and messages are dropped.
        if (mInstance == null) {
            mInstance = new LoggingHandler(TAG);
        }
        return mInstance;
    }

    /**
     * closes instance of LoggingHandler
     */
    public void close() {
        PlmLog.verbose(TAG, "close logging handler");
        if (mHandler != null) {
            // quitSafely lets messages already due be handled before the looper stops, so log
            // writes queued with sendMessage still run.
            mHandler.getLooper().quitSafely();
        }
        // Clearing the singleton makes the next getInstance build a fresh thread, which again
        // needs start().
        mInstance = null;
    }

    public void initializePdssLogger(Context context) {
        PlmLog.verbose(TAG, "initializePdsLogger");
        // The init message must be handled before any sync message, because PdssHistoryLogger
        // needs the Context it stores; without it writeToFile hits a null context, logs the
        // exception and writes nothing.
        Message msg = new Message();
        msg.what = MSG_INIT;
        msg.obj = context;
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void onLooperPrepared() {
        mHandler = new Handler(getLooper()) {
            @Override
            public void handleMessage(final Message msg) {
                Context context = null;
                SyncData syncData = null;
                String responseData = null;

                switch (msg.what) {
                    case MSG_INIT:
                        context = (Context) msg.obj;
                        PdssHistoryLogger.getInstance().setDumpState(context);
                        break;

                    case MSG_SYNC_START:
                        PdssHistoryLogger.getInstance().writeToFile(null, null,
                                PLMUtils.LOG_TYPE.SYNC_START);
                        break;

                    case MSG_SYNC_DATA:
                        syncData = (SyncData) msg.obj;
                        // responseData stays null when postMessage attached no bundle, which makes
                        // writeToFile log a sync summary instead of a response.
                        if (msg.getData() != null) {
                            responseData = msg.getData().getString(RESPONSE_DATA);
                        }
                        PdssHistoryLogger.getInstance().writeToFile(syncData, responseData,
                                PLMUtils.LOG_TYPE.SYNC_DATA);
                        break;

                    case MSG_SYNC_DONE:
                        syncData = (SyncData) msg.obj;
                        if (msg.getData() != null) {
                            responseData = msg.getData().getString(RESPONSE_DATA);
                        }
                        PdssHistoryLogger.getInstance().writeToFile(syncData, responseData,
                                PLMUtils.LOG_TYPE.SYNC_DONE);
                        break;
                }
            }
        };
    }

    public void postMessage(SyncInfo syncInfo) {
        Message msg = new Message();
        msg.what = syncInfo.what;
        // syncData is null for a start request built with SyncInfo(int).
        msg.obj = syncInfo.syncData;

        // The bundle is attached only for a non-null response, so its absence tells the handler to
        // write a summary entry.
        if (syncInfo.responseData != null) {
            Bundle bundle = new Bundle();
            bundle.putString(RESPONSE_DATA, syncInfo.responseData);
            msg.setData(bundle);
        }
        if (mHandler != null) {
            mHandler.sendMessage(msg);
        }
    }
}
