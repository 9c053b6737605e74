/*
 * Captures outgoing requests and incoming responses as raw protobuf files for mock-server tests,
 * doing the disk work on one shared background thread. The two write...Data entry points take a
 * timestamp on the caller's thread, drop anything of the wrong message type, and post the actual
 * write to dataCaptureHandler. Because every write goes through the same looper, files are written
 * one at a time in posting order. Each write calls makePathFile to resolve the app's external
 * Downloads folder plus bixby_data_capture plus the caller's filePath as a directory. It then
 * writes one .dat file named from the timestamp, the sequence type and the message type.
 */
package com.samsung.android.bixby.agent.util.mockserver;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.samsung.android.bixby.agent.common.CommonContextHolder;
import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.util.mockserver.test.scenario.TestSequenceType;
import com.samsung.android.bixby.agent.util.mockserver.test.util.TestScenarioHelper;
import com.tellerix.protos.viv.VivRequest;
import com.tellerix.protos.viv.VivResponse;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VivServerDataCaptureHelper {
    private static final String TAG = "VivServerDataCaptureHelper";

    /**
     * A single background-priority thread is shared by all captures; it is started once in the
     * static initializer and is never stopped here.
     */
    public static HandlerThread dataCaptureHandlerThread = new HandlerThread("DataCaptureThread",
            Process.THREAD_PRIORITY_BACKGROUND);
    public static android.os.Handler dataCaptureHandler;

    static {
        // The thread must be started before getLooper, which returns null for a thread that is not
        // alive, so the order of these two lines matters.
        dataCaptureHandlerThread.start();
        dataCaptureHandler = new android.os.Handler(dataCaptureHandlerThread.getLooper());
        Log.CoreSvc.d(TAG, "DataCaptureThread is started");
    }

    // Hand the write over to dataCaptureThread
    public static void writeRequestData(final Object data, final String filePath) {
        // The time is read when the call is made, not when the queued write runs, so file names
        // keep capture order even if the thread falls behind; non-VivRequest data is ignored
        // without logging.
        final long msSinceEpoch = System.currentTimeMillis();
        if (data instanceof VivRequest) {
            final VivRequest requestData = (VivRequest) data;
            dataCaptureHandler.post(() -> writeVivRequestToFile(requestData, filePath, msSinceEpoch));
        }
    }

    // Hand the write over to dataCaptureThread
    public static void writeResponseData(final Object data, final String filePath) {
        final long msSinceEpoch = System.currentTimeMillis();
        if (data instanceof VivResponse) {
            final VivResponse responseData = (VivResponse) data;
            dataCaptureHandler.post(() -> writeVivResponseToFile(responseData,filePath, msSinceEpoch));
        }
    }

    /**
     * Returns null only when no application context is available yet; otherwise it returns the
     * directory even if mkdir failed, since the creation result is only logged.
     */
    public static File makePathFile(final String filePath) {
        // The context is looked up through CommonContextHolder for each request, as it may not be set yet.
        Context context = CommonContextHolder.getApplicationContext();
        File dir = null;

        if (context == null) {
            Log.CoreSvc.e(TAG, "Null context");
            return null;
        }

        dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),
                "bixby_data_capture");
        if (!dir.exists()) {
            boolean dirCreated = dir.mkdir();
            Log.CoreSvc.d(TAG, "makePathFile() - directory created : " + dirCreated);
        }

        // filePath names a subdirectory under bixby_data_capture, not a file, and each capture's
        // .dat file goes inside it.
        dir = new File(dir, filePath);
        if (!dir.exists()) {
            boolean isFileCreated = dir.mkdir();
            Log.CoreSvc.d(TAG, "makePathFile() - file created : " + isFileCreated);
        }

        return dir;
    }

    public static void writeVivRequestToFile(final VivRequest req, final String filePath, long msSinceEpoch) {
        File path = makePathFile(filePath);
        if (path == null) {
            Log.CoreSvc.e(TAG, "makePathFile failed");
            return;
        }

        // Example: msSinceEpoch 1234 with an ASR2AUDIODATA request whose end flag is set gives
        // "1234_REQUEST_ASR2AUDIODATA_END.dat"; two same-type messages in the same millisecond
        // share a name, so the later one overwrites the earlier.
        File fileContainer = new File(path.toString(), String.format("%s_%s_%s.dat",
                msSinceEpoch, TestSequenceType.REQUEST.name(), TestScenarioHelper.getRequestTypeName(req)));

        try {
            Log.CoreSvc.d(TAG, "[REQUEST]FileName : " + fileContainer.toString());
            // createNewFile returns false for an existing file, which is only logged; the
            // FileOutputStream below truncates and rewrites it anyway.
            boolean isFileCreated = fileContainer.createNewFile();
            Log.CoreSvc.d(TAG, "writeVivRequestToFile() - new file created : " + isFileCreated);
            // try-with-resources closes the stream even if writeTo throws; any IOException from
            // creating or writing is logged and swallowed.
            try (FileOutputStream fos = new FileOutputStream(fileContainer)) {
                req.writeTo(fos);
            }
        } catch (IOException ex) {
            Log.CoreSvc.e(TAG, ex.getMessage());
        }
    }

    public static void writeVivResponseToFile(final VivResponse resp, final String filePath, long msSinceEpoch) {
        File path = makePathFile(filePath);
        if (path == null) {
            Log.CoreSvc.e(TAG, "makePathFile failed");
            return;
        }

        // Responses are named by their top-level type case only, without the nested detail that
        // getRequestTypeName adds for requests.
        File fileContainer = new File(path.toString(), String.format("%s_%s_%s.dat",
                msSinceEpoch, TestSequenceType.RESPONSE.name(), resp.getTypeCase().name()));

        try {
            Log.CoreSvc.d(TAG, "[RESPONSE]FileName : " + fileContainer.toString());
            boolean flag = fileContainer.createNewFile();
            Log.CoreSvc.d(TAG, "writeVivResponseToFile() : " + flag);
            try (FileOutputStream fos = new FileOutputStream(fileContainer)) {
                resp.writeTo(fos);
            }
        } catch (IOException ex) {
            Log.CoreSvc.e(TAG, ex.getMessage());
        }

    }
}
