/*
 * Reports diagnostic events through DiagMonSdk, and first writes the caller's payload to a fixed
 * log file inside the directory that the event names as its log path. The static enabled flag is
 * set by enable and cleared by disable and shutdown. It gates every instance call to sendLog, so
 * enable must succeed before sendLog writes or sends anything. sendLog builds a placeholder extra
 * object and then calls writeLog, which runs ensureDirectory, createLogFile and writeFile in that
 * order. Only after that does it build the event with createEvent and hand it to
 * DiagMonSdk.sendEvent. The three file helpers are static synchronized, so writes from any
 * instance take the class lock in turn.
 */
package com.samsung.android.bixby.agent.common.diagmon;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.sec.android.diagmonagent.log.provider.DiagMonConfig;
import com.sec.android.diagmonagent.log.provider.DiagMonEvent;
import com.sec.android.diagmonagent.log.provider.DiagMonSdk;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public class DiagMonLogger {
    /**
     * Shared by all instances and read only by sendLog, so events are dropped until enable has
     * run.
     */
    private static boolean enabled = false;

    public static void enable(Context context) {
        if (context == null) {
            LogModule.Common.error("DiagMon", "Context is null. return");
            return;
        }

        // The configuration is built from the application-wide context, whatever kind of context
        // the caller passed in.
        Context app_context = context.getApplicationContext();

        DiagMonSdk.setConfiguration(new DiagMonConfig(app_context)
            .setAgree("S")
            .setServiceId("DIAGMON_SERVICE_ID"));

        DiagMonSdk.updateState(app_context);

        // Reached only if both SDK calls return without throwing, so a failed configuration leaves
        // sendLog disabled.
        enabled = true;
    }

    public static void disable(Context context) {
        if (context == null) {
            LogModule.Common.error("DiagMon", "Context is null. return");
            return;
        }

        // Uses the same service id string as enable, and passes the caller's context as it was
        // given rather than its application context.
        DiagMonSdk.disableService(context, "DIAGMON_SERVICE_ID");
        DiagMonSdk.updateState(context);

        enabled = false;
    }

    /**
     * Returns the File even when mkdirs fails; createLogFile's isDirectory check then turns that
     * case into a null file.
     */
    private static synchronized File ensureDirectory(String dirPath) {
        File file = new File(dirPath);

        if (!file.exists()) {
            LogModule.Common.info("DiagMon", "!dir.exists");
            if (!file.mkdirs()) {
                LogModule.Common.error("DiagMon", "dir.mkdirs failed!!");
            }
        } else {
            LogModule.Common.info("DiagMon", "dir.exists");
        }

        return file;
    }

    /**
     * Returns null when dir is not a directory. An existing file is returned untouched. When
     * creation fails, the File is still returned, but it does not exist, so writeFile skips it.
     */
    private static synchronized File createLogFile(final File dir, final String filePath) {
        LogModule.Common.info("DiagMon","makeFile()");
        boolean success_make_a_file = false;

        File file = null;

        if (dir.isDirectory()) {
            file = new File(filePath);
            if (!file.exists()) {
                LogModule.Common.info("DiagMon", "!file.exists");
                try {
                    success_make_a_file = file.createNewFile();
                } catch (IOException e) {
                    LogModule.Common.error("DiagMon", e.toString());
                } finally {
                    LogModule.Common.info("DiagMon", "is success make a file : "+ success_make_a_file);
                }
            } else {
                LogModule.Common.info("DiagMon", "file.exists");
            }
        }

        return file;
    }

    /**
     * Clears enabled as disable does, but stops and releases the SDK instead of disabling the
     * service, and does not check context for null.
     */
    public  static void shutdown(Context context) {
        DiagMonSdk.stopService(context, "DIAGMON_SERVICE_ID");
        DiagMonSdk.release();

        enabled = false;
    }

    /**
     * Needs a non-null file that exists and non-null data, otherwise it logs and returns false.
     * Append is false, so each call replaces the previous payload instead of adding to it.
     */
    static synchronized boolean writeFile(File file, String data) {
        LogModule.Common.info("DiagMon","writeFile()");
        boolean is_success_write_log_to_file = false;

        if (file != null && file.exists() && data != null) {
            FileOutputStream out = null;

            try {
                out = new FileOutputStream(file, false);

                // The encoding name affects only the stream's character methods; the payload is
                // encoded to UTF-8 bytes below and written as raw bytes.
                PrintStream p = new PrintStream(out, false, StandardCharsets.UTF_8.name());

                byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
                p.write(bytes, 0, bytes.length);

                LogModule.Common.info("DiagMon","Wrote log to file.");
            } catch (FileNotFoundException| UnsupportedEncodingException e) {
                LogModule.Common.error("DiagMon",e.toString());
            } finally {
                // Runs whether or not the write threw, so the file handle is closed on every path
                // that opened it.
                if (out != null) {
                    try {
                        out.flush();
                        out.close();
                    } catch (IOException e) {
                        LogModule.Common.error("DiagMon",  e.getMessage());
                    }
                }
            }

            // reported once a write was attempted, even if it failed
            is_success_write_log_to_file = true;
        } else {
            LogModule.Common.info("DiagMon","Didn't write log to file.");
        }

        return is_success_write_log_to_file;
    }

    DiagMonEvent createEvent(
        Context context,
        String eventName,
        @Nullable String logTag,
        JSONObject jsonObject) {

        // The log path is the same directory that writeLog writes diagmon.log into.
        DiagMonEvent dataModel =
            new DiagMonEvent(context)
                .setEventName(eventName)
                .setLogPath("/data/data/com.samsung.android.bixby.agent/diagmon/")
                .setExtra(jsonObject);
        // A null or empty tag leaves the event's tag unset.
        if(!TextUtils.isEmpty(logTag)) {
            dataModel.setTag(logTag);
        }

        return dataModel;
    }

    /**
     * On the first call this creates the directory and the file, then writes; later calls find
     * both and overwrite the file. The boolean from writeFile is ignored.
     */
    void writeLog(String logData) {
        String dir_path = "/data/data/com.samsung.android.bixby.agent/diagmon/";
        String file_path = "/data/data/com.samsung.android.bixby.agent/diagmon/diagmon.log";

        File dir = ensureDirectory(dir_path);
        File log_file = createLogFile(dir, file_path);

        writeFile(log_file, logData);
    }


    public void sendLog(Context context,
                        String eventName,
                        @Nullable String logTag,
                        String jsonData) {
        // When disabled, nothing is written to the file and no event is sent.
        if (!enabled) {
            return;
        }

        // The extra is always {"extData": ""}; jsonData goes only to the file. If put throws, the
        // error is only logged and the object is still passed on.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("extData", "");
        } catch (JSONException e) {
            LogModule.Common.error("DiagMon", e.getMessage());
        }

        // Written before the event is built, so diagmon.log is already in the event's directory
        // when DiagMonSdk.sendEvent runs.
        writeLog(jsonData);

        DiagMonEvent event = createEvent(context, eventName, logTag, jsonObject);
        DiagMonSdk.sendEvent(context, event);
    }


}
