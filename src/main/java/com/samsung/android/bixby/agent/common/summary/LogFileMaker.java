/*
 * Builds one text file that interleaves two log sources in timestamp order: the in-memory lines
 * from LogBuffer and the lines read from a content provider. createLogFile resolves the output
 * path and stores it in outputFile, then writeLogFile reads both sources and hands them to
 * mergeLogs, which writes one formatted line per entry. Each source line is expected in the form
 * "<epoch millis>::<text>"; the number decides the ordering and is printed as a local date-time in
 * the output. Because outputFile is shared state, createLogFile must run before writeLogFile.
 */
package com.samsung.android.bixby.agent.common.summary;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogBuffer;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.phoebus.utils.GlobalConstant;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * Each createLogFile call rewrites the same fixed file name, so a later call replaces the previous
 * output.
 */
class LogFileMaker {

    /**
     * Set by createLogFile and then read by writeLogFile; it stays null until the first
     * createLogFile call.
     */
    private File outputFile;

    /**
     * Returns the provider's non-blank lines in read order, an empty list below API 29, or
     * whatever lines were read before an IOException.
     */
    private List<String> readWakeUpLogs() {
        // ContentResolver.openFile(Uri, String, CancellationSignal) exists only from API 29, so
        // older devices get an immutable empty list.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            return Collections.emptyList();
        }

        List<String> logMessages = new ArrayList<>();
        try {
            Uri uri = new Uri.Builder().scheme(ContentResolver.SCHEME_CONTENT)
                    .authority("com.samsung.android.tormevan.summary.provider")
                    .build();
            Context context = GlobalConstant.getContext();
            ContentResolver resolver = context.getContentResolver();
            // A null descriptor leaves the list empty instead of failing.
            ParcelFileDescriptor pfd = resolver.openFile(uri, "r", null);
            if (pfd != null) {
                FileInputStream fis = new FileInputStream(pfd.getFileDescriptor());
                BufferedReader br = new BufferedReader(new InputStreamReader(fis,
                        StandardCharsets.UTF_8));
                String line;
                while ((line = br.readLine()) != null) {
                    // Blank lines are dropped because the merge uses an empty string to mark a
                    // slot that holds no line.
                    if (!TextUtils.isEmpty(line)) {
                        logMessages.add(line);
                    }
                }
            }
        } catch (IOException e) {
            LogModule.CoreSvc.info("LogFileMaker", "File not found: " + e.getMessage());
        }
        return logMessages;
    }

    /**
     * Reads the number before the first "::", so "1000::boot" gives 1000. If that prefix is not a
     * number, the caller's previous timestamp is returned, and the line sorts with the last good
     * time of its own list, or Long.MAX_VALUE if there was none.
     */
    private long parseTimeStamp(final String msg, long timeStamp) {
        try {
            timeStamp = Long.parseLong(msg.split("::")[0]);
        } catch (NumberFormatException e) {
            LogModule.CoreSvc.error("LogFileMaker", "Parsing error: " + e.getMessage());
        }
        return timeStamp;
    }

    /**
     * Rewrites "<millis>::<text>" as "yyyy-MM-dd HH:mm:ss.SSS <text>" in the default locale and
     * time zone. On any failure, such as a non-numeric prefix or a missing "::" that leaves
     * items[1] out of range, the line is returned unchanged.
     */
    private String formatLogLine(final String msg) {
        try {
            Calendar calendar = Calendar.getInstance();
            final String items[] = msg.split("::");
            final long timestamp = Long.parseLong(items[0]);
            calendar.setTimeInMillis(timestamp);

            final String logLine = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(
                    timestamp) + " " + items[1];
            return logLine;
        } catch (Exception e) {
        }
        return msg;
    }

    /**
     * Two-way merge in which each list keeps one pending line (an empty string means none); the
     * pending line with the smaller timestamp is written and cleared, and ties go to logStack1.
     * The output is in time order only if each input list already is. Trace with logStack1
     * ["5::a","9::b"] and logStack2 ["7::c"]: a is written (5 <= 7), then b is loaded and c wins
     * (9 > 7), then b is written once logStack2 is used up.
     */
    private void mergeLogs(FileOutputStream fos,
                           List<String> logStack1, List<String> logStack2) throws IOException {
        int size1 = logStack1.size();
        int size2 = logStack2.size();

        LogModule.CoreSvc.info("LogFileMaker", "client: " + size1 + " wakeup: " + size2);

        boolean resetMsgInStackFlag = true;
        String msgInStack1 = "";
        String msgInStack2 = "";

        // Both values start at Long.MAX_VALUE, so a list whose first line has no numeric prefix
        // sorts after any parsed time.
        long timestampInStack1 = Long.MAX_VALUE;
        long timestampInStack2 = Long.MAX_VALUE;

        Iterator<String> it1 = logStack1.iterator();
        Iterator<String> it2 = logStack2.iterator();

        // The loop runs until both iterators are exhausted and both pending slots have been
        // written.
        while (it1.hasNext() || it2.hasNext()
                || !TextUtils.isEmpty(msgInStack1) || !TextUtils.isEmpty(msgInStack2)) {
            // The first pass loads a head line from each list before any comparison.
            if (resetMsgInStackFlag) {
                if (it1.hasNext()) {
                    msgInStack1 = it1.next();
                    timestampInStack1 = parseTimeStamp(msgInStack1, timestampInStack1);
                }
                if (it2.hasNext()) {
                    msgInStack2 = it2.next();
                    timestampInStack2 = parseTimeStamp(msgInStack2, timestampInStack2);
                }
                resetMsgInStackFlag = false;
            }
            // A slot is refilled only after its line has been written, which keeps the other
            // list's pending line in place.
            if (it1.hasNext() && TextUtils.isEmpty(msgInStack1)) {
                msgInStack1 = it1.next();
                timestampInStack1 = parseTimeStamp(msgInStack1, timestampInStack1);
            }
            if (it2.hasNext() && TextUtils.isEmpty(msgInStack2)) {
                msgInStack2 = it2.next();
                timestampInStack2 = parseTimeStamp(msgInStack2, timestampInStack2);
            }
            // The logStack1 line is taken when the other slot is empty or its own time is not
            // later; otherwise the else branch writes the logStack2 line.
            if (!TextUtils.isEmpty(msgInStack1)
                    && (TextUtils.isEmpty(msgInStack2) || timestampInStack1 <= timestampInStack2)) {
                fos.write(formatLogLine(msgInStack1).getBytes(StandardCharsets.UTF_8));
                // Each entry is written as UTF-8 text followed by a single newline byte.
                fos.write('\n');
                msgInStack1 = "";
            } else {
                fos.write(formatLogLine(msgInStack2).getBytes(StandardCharsets.UTF_8));
                fos.write('\n');
                msgInStack2 = "";
            }
        }
    }

    /**
     * Opening FileOutputStream without append truncates any earlier file. try-with-resources
     * closes the stream even when mergeLogs throws, and an IOException is only logged, which
     * leaves whatever was written so far.
     */
    private void writeLogFile() {
        List<String> logStack1 = LogBuffer.INSTANCE.getLogMessages();
        // logStack1 is the in-memory buffer and logStack2 holds the provider lines, so on equal
        // timestamps the buffer line comes first.
        List<String> logStack2 = readWakeUpLogs();

        try (FileOutputStream fos = new FileOutputStream(outputFile)) {
            mergeLogs(fos, logStack1, logStack2);
        } catch (IOException e) {
            LogModule.CoreSvc.error("LogFileMaker", "IOException in writeLogFile() :" + e.getMessage());
        }
    }

    /**
     * Returns temp_log.log inside a "summary" folder under the app-specific external Downloads
     * directory, rewritten on every call, or returns null when ContextHolder has no context.
     */
    File createLogFile() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.CoreSvc.error("LogFileMaker", "Null context");
            return null;
        }
        File dir = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath()
                + "/summary");
        if (!dir.exists()) {
            // mkdir creates only the last path level and its result is only logged; a failure
            // shows up when writeLogFile opens the file, where the error is logged and the File is
            // still returned.
            boolean flag = dir.mkdir();
            LogModule.CoreSvc.debug("LogFileMaker", "makeLogFile() - summary directory created : " + flag);
        }

        // This must be assigned before writeLogFile runs, because that method reads the field.
        outputFile = new File(dir, "temp_log.log");

        writeLogFile();
        return outputFile;
    }
}
