/*
 * Runs HistoryLogger on one background looper thread, so file writes happen one at a time in the
 * order they were sent. Callers send LogMessage codes that become Android Messages: 1 passes a
 * Context to init, 2 starts a cycle, 3 logs upload data and 4 logs completion. Other codes are
 * ignored. The thread must be started so that onLooperPrepared creates the handler; until then
 * initialize and send drop their messages.
 */
package pdss.logging;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import app.device.SyncLogger;
import app.device.SyncUtils;
import app.sync.UploadPayload;

// Singleton HandlerThread where Messages are handled for logging.
public class LoggingHandlerThread extends HandlerThread {

    /**
     * Static so that close can clear it; the next getInstance then builds a new thread that has
     * not been started.
     */
    private static LoggingHandlerThread instance;
    private static Handler handler;
    private static final String TAG = LoggingHandlerThread.class.getSimpleName();

    private LoggingHandlerThread(String name) {
        super(name);
    }

    public static LoggingHandlerThread getInstance() {
        if (instance == null) {
            instance = new LoggingHandlerThread("LoggingHandler");
        }
        return instance;
    }

    /**
     * quitSafely lets messages that are already due run before the looper stops; after that the
     * instance is dropped.
     */
    public void close() {
        SyncLogger.verbose(TAG, "close logging handler");
        if (handler != null)
            handler.getLooper().quitSafely();
        instance = null;
    }

    public void initialize(Context context) {
        SyncLogger.verbose(TAG, "initializePdsLogger");
        Message msg = new Message();
        msg.what = 1;
        msg.obj = context;

        // Handled as what == 1
        if (handler != null)
            handler.sendMessage(msg);
    }

    public void send(LogMessage message){
        Message msg = new Message();
        msg.what = message.what;
        msg.obj = message.obj;
        // The response travels in a Bundle under response_data, the key the handler reads back for
        // codes 3 and 4.
        if (message.responseData != null) {
            Bundle extras = new Bundle();
            extras.putString("response_data", message.responseData);
            msg.setData(extras);
        }

        if (handler != null)
            handler.sendMessage(msg);
    }

    @Override
    protected void onLooperPrepared() {
        // The Handler is built here, once the looper of this thread is prepared.
        handler = new Handler(getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1:
                        Context context = (Context) msg.obj;
                        HistoryLogger.getInstance().init(context);
                        break;

                    case 2:
                        // A start message carries no payload, so writeLog takes its start-marker
                        // branch.
                        HistoryLogger.getInstance().writeLog(null, null, SyncUtils.SyncPhase.SYNC_START);
                        break;
                        
                    case 3:
                        // obj must be an UploadPayload or null; any other type throws
                        // ClassCastException on this thread.
                        UploadPayload data1 = (UploadPayload) msg.obj;

                        String response_data1 = null;
                        if (msg.getData() != null)
                            response_data1 = msg.getData().getString("response_data");

                        // Without a response this writes the upload summary, and with one it
                        // writes the response block; neither case refreshes the dump file.
                        HistoryLogger.getInstance().writeLog(data1, response_data1, SyncUtils.SyncPhase.SYNC_DATA);

                        break;

                    case 4:
                        UploadPayload data2 = (UploadPayload) msg.obj;

                        String response_data2 = null;
                        if (msg.getData() != null)
                            response_data2 = msg.getData().getString("response_data");

                        // When a response is present, writeLog also refreshes the dump copy for
                        // this phase.
                        HistoryLogger.getInstance().writeLog(data2, response_data2, SyncUtils.SyncPhase.SYNC_DONE);
                }
            }
        };
    }
}
