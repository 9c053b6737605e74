/*
 * Appends a plain-text history of sync cycles to PLMSyncLogsData.log in the app's files directory
 * and mirrors it to /data/log/BixbyPDSS.log, which init registers as a custom dumpstate file when
 * the device's sem version is at least 2802. init must run first, because it stores the Context
 * from which writeLog loads its SharedPreferences and folder. writeLog picks one of three blocks
 * (cycle start, upload summary, response) from its arguments. After closing the file it copies it
 * to the dump path and, once the start counter in the pdss_sync preferences reaches 101, trims the
 * oldest cycle through deleteSyncCycle. I/O failures are logged and swallowed rather than thrown.
 */
package pdss.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SemSystemProperties;

import com.samsung.android.sepunion.SemCustomDumpManager;

import app.device.SyncLogger;
import app.device.SyncUtils;
import app.prefs2.PlmSharedPreference;
import app.sync.SyncDomain;
import app.sync.SyncDomainRegistry;
import app.sync.UploadPayload;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

class HistoryLogger {
    private static HistoryLogger instance;

    /**
     * Preferences file pdss_sync, which holds the sync_cycles counter; both init and writeLog
     * reload it.
     */
    private static SharedPreferences prefs;
    /**
     * The app's private files directory, where PLMSyncLogsData.log and its temporary copy
     * TempSyncLogsData.log are kept.
     */
    private String localPath;
    /**
     * Static so that writeLog can reach the Context that init stored; it stays null until init
     * runs.
     */
    static Context context;

    private HistoryLogger() {
    }

    /**
     * Creates the instance on the first call, without locking; LoggingHandlerThread calls it from
     * its handler.
     */
    public static HistoryLogger getInstance() {
        if (instance == null)
            instance = new HistoryLogger();

        return instance;
    }

    /**
     * Copies src over dst. FileOutputStream truncates dst first, so each copy replaces the
     * previous dump rather than appending to it. Both streams are closed in finally, with out
     * flushed before its close, and every failure is only logged.
     */
    private void copyFile(final File src, final File dst) {

        InputStream in = null;
        FileOutputStream out = null;

        try {
            dst.setReadable(true, false);
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);

            copyStream(in, out);

            SyncLogger.verbose("PdssHistoryLogger", dst.getAbsolutePath() + " is copied.");
        } catch (IOException | NullPointerException e) {
            SyncLogger.verbose("PdssHistoryLogger", e.getMessage());
        } finally {
            try {
                if (in != null)
                    in.close();
                if (out != null) {
                    out.flush();
                    out.close();
                }

            } catch (IOException | NullPointerException e) {
                SyncLogger.verbose("PdssHistoryLogger", e.getMessage());
            }
        }
    }

    /**
     * Moves data in 1024-byte chunks until read returns -1. An exception stops the loop and is
     * only logged, so dst can be left with a partial copy. Closing the streams is left to
     * copyFile.
     */
    private void copyStream(final InputStream in, FileOutputStream out) {
        byte[] buffer = new byte[1024];
        int read;

        try {
            while ((read = in.read(buffer)) != -1) {
                // Only the bytes actually read are written, since the last chunk usually fills
                // part of the buffer; a 2500-byte file goes out as 1024, 1024 and 452 bytes.
                out.write(buffer, 0, read);
            }

        } catch (Exception e) {
            SyncLogger.verbose("PdssHistoryLogger", e.getMessage());
        }
    }

    /**
     * Wraps the two paths in File objects for copyFile; writeLog calls it with the local log and
     * /data/log/BixbyPDSS.log.
     */
    private void copyLog(String pdssCurrentFile, String dumpstateFile) {

        SyncLogger.verbose("PdssHistoryLogger", "Copying from " + pdssCurrentFile
                + " to " + dumpstateFile);
        try {
            File source = new File(pdssCurrentFile);
            File dest = new File(dumpstateFile);

            copyFile(source, dest);
        } catch (Exception e) {
            SyncLogger.verbose("PdssHistoryLogger", e.getMessage());
        }
    }

    // Drops the oldest sync cycle: keeps the log from the second line containing the pattern on.
    private void deleteSyncCycle(String patternStr) {

        SyncLogger.verbose("PdssHistoryLogger", "deleteSyncCycle");

        BufferedReader reader = null;
        BufferedWriter writer = null;
        try {
            // Works in the same folder writeLog uses; if the folder cannot be created, the log is
            // left untouched.
            File outFolder = new File(localPath);
            if (!outFolder.exists()) {
                if (!outFolder.mkdirs())
                    return;
            }

            File src = new File(outFolder, "/PLMSyncLogsData.log");
            File dest = new File(outFolder, "/TempSyncLogsData.log");

            // Streams into TempSyncLogsData.log, which then replaces the original, so the whole
            // log is never held in memory.
            reader = new BufferedReader(new FileReader(src));
            writer = new BufferedWriter(new FileWriter(dest));
            String currentLine;
            boolean flagFirstWrite = false;
            boolean flagSecondWrite = false;

            // Skips every line up to and including the first line containing the pattern; these
            // lines are the cycle being dropped.
            while ((currentLine = reader.readLine()) != null && !flagFirstWrite) {
                if (currentLine.contains(patternStr)) {
                    SyncLogger.verbose("PdssHistoryLogger", currentLine + " found - beg of file");
                    flagFirstWrite = true;
                }
            }

            // Discards the rest of the oldest cycle; the second match starts the kept part and is
            // written out.
            while ((currentLine = reader.readLine()) != null && !flagSecondWrite) {
                if (currentLine.contains(patternStr)) {
                    SyncLogger.verbose("PdssHistoryLogger", currentLine + " found - second time");
                    writer.write(currentLine + System.getProperty("line.separator"));
                    flagSecondWrite = true;
                }
            }

            while ((currentLine = reader.readLine()) != null) {
                writer.write(currentLine + System.getProperty("line.separator"));
            }

            // If the pattern appeared fewer than two times, nothing has been written by this
            // point, so the log is replaced by an empty file below.
            writer.flush();
            if (!src.delete()) {
                SyncLogger.verbose("PdssHistoryLogger", "Couldn't delete file");
            }
            if (!dest.renameTo(src)) {
                SyncLogger.verbose("PdssHistoryLogger", "Couldn't rename file");
            }
        } catch (IOException | NullPointerException e) {
            // Also reached when PLMSyncLogsData.log does not exist, because FileReader then throws
            // FileNotFoundException.
            SyncLogger.verbose("PdssHistoryLogger", "File to delete, sync cycle not found");
            e.getMessage();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
                if (writer != null) {
                    writer.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * ro.build.version.sem is read with a default of 0, so a device without the property counts as
     * unsupported; 2802 is the lowest value accepted.
     */
    private boolean isDumpStateSupported() {
        if (SemSystemProperties.getInt("ro.build.version.sem", 0) < 2802) {
            SyncLogger.verbose("PdssHistoryLogger", "SE API Version is low for SemCustomDumpManager ");
            return false;
        }
        return true;
    }

    /**
     * Registers dumpFilePath under dumpStateName with the semcustomdump system service. It returns
     * false only when a class is missing at runtime (NoClassDefFoundError), and init ignores the
     * result.
     */
    private boolean setDumpState(Context context, String dumpStateName, String dumpFilePath) {
        boolean result = false;
        try {
            ((SemCustomDumpManager) context.getSystemService("semcustomdump")).setDumpState(dumpStateName, dumpFilePath);
            result = true;
        } catch (NoClassDefFoundError error) {
            SyncLogger.error("PdssHistoryLogger", error.getMessage());
        }
        return result;
    }

    /**
     * Must run before writeLog; the handler thread calls it for message code 1.
     */
    public void init(Context context) {
        HistoryLogger.context = context;
        prefs =  context.getSharedPreferences("pdss_sync", Context.MODE_PRIVATE);
        // writeLog recomputes this same path from the stored Context on every call.
        localPath = context.getFilesDir().getPath();
        SyncLogger.verbose("PdssHistoryLogger", "Set Dumpstate: " + "Local_Path" + localPath);
        if (!isDumpStateSupported()) {
            return;
        }
        // Registers the fixed dump path that writeLog later copies the local log to.
        setDumpState(context, "BixbyPDSSDumpState", "/data/log/BixbyPDSS.log");
    }


    /**
     * Appends one block to the local log, chosen by the arguments. SYNC_START with no data and no
     * response writes a start marker and bumps the counter; no response writes an upload summary
     * from data; a response writes only that response. phase must be non-null, because
     * phase.name() runs before the try.
     */
    public void writeLog(UploadPayload data, String response_data, SyncUtils.SyncPhase phase) {

        SyncLogger.verbose("PdssHistoryLogger", "Write Data: " + phase.name());
        BufferedWriter bufferedWriter = null;
        OutputStreamWriter writer = null;
        try {
            PlmSharedPreference plmSharedPreference = PlmSharedPreference.getInstance();
            SharedPreferences sharedPreferences = plmSharedPreference.getPreferences();
            // Reloaded on each call from the static context; without a prior init this throws a
            // NullPointerException that is caught below, and nothing is written.
            prefs =  context.getSharedPreferences("pdss_sync", Context.MODE_PRIVATE);
            localPath = context.getFilesDir().getPath();
            File outFolder = new File(localPath);
            if (!outFolder.exists()) {
                if (!outFolder.mkdirs())
                    return;
            }

            File outputFile = new File(outFolder, "/PLMSyncLogsData.log");

            // Opened in append mode with UTF-8 encoding, so each call adds to the log instead of
            // replacing it.
            writer = new OutputStreamWriter(new FileOutputStream(outputFile, true), StandardCharsets.UTF_8);

            bufferedWriter = new BufferedWriter(writer);

            if (phase.equals(SyncUtils.SyncPhase.SYNC_START) && (data == null && response_data == null)) {
                bufferedWriter.append("\n");
                // This exact marker is the pattern that deleteSyncCycle searches for when
                // trimming.
                bufferedWriter.append("SYNC_START");
                bufferedWriter.append("\n");
                // Example: a stored 41 becomes 42 and is saved; a stored 101 becomes 102 and is
                // not saved, so the value read back stays 101.
                int sync_cycles = prefs.getInt("sync_cycles", 0);
                SyncLogger.verbose("PdssHistoryLogger", "Sync Cycles # " + sync_cycles);
                sync_cycles++;
                // The counter stops at 101; from then on each start drops the oldest cycle.
                if (sync_cycles <= 101) {
                    prefs.edit().putInt("sync_cycles", sync_cycles).apply();
                }

            } else if (response_data == null) {
                // The PLM id and first_upload come from the PlmSharedPreference store, not from
                // pdss_sync; a missing id prints as an empty string.
                String plmId = sharedPreferences.getString("plm_id", "");
                boolean firstUpload = sharedPreferences.getBoolean("first_upload", false);
                boolean forceShowSystemLogsAppUninstallation = !firstUpload;
                // The banner only appears while first_upload is false or absent, so the flag
                // printed inside it is always true.
                if (!firstUpload) {
                    bufferedWriter.append("\n");
                    bufferedWriter.append("+++++++++++++++++++++++++++++++++++++++++++  ");
                    bufferedWriter.append("\n");
                    bufferedWriter.append("Force Sync Request  = " + forceShowSystemLogsAppUninstallation);
                    bufferedWriter.append("\n");
                    bufferedWriter.append("+++++++++++++++++++++++++++++++++++++++++++");
                    bufferedWriter.append("\n");

                }
                bufferedWriter.append("\n");
                bufferedWriter.append("==========================================");
                bufferedWriter.append("\n");
                bufferedWriter.append("PLM id : " + plmId);
                bufferedWriter.append("\n");
                bufferedWriter.append("==========================================");
                bufferedWriter.append("\n");
                // toId 0 prints FULL, 1 prints DELTA, and any other value leaves the line empty.
                // data must be non-null here; otherwise the exception is caught, and the lines
                // already buffered are still written when the writer is closed in finally.
                switch (data.toId){
                    case 0:
                        bufferedWriter.append("Sync Type : : FULL");
                        break;
                    case 1:
                        bufferedWriter.append("Sync Type : : DELTA");
                        break;
                    default:
                        break;
                }
                bufferedWriter.append("\n");
                // GMT and the US locale make the timestamp independent of the device's time zone
                // and language.
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                df.setTimeZone(TimeZone.getTimeZone("GMT"));
                String gmtTime = df.format(System.currentTimeMillis());
                bufferedWriter.append("Sync Date and Time in GMT:").append(gmtTime);
                bufferedWriter.append("\n");
                // fromId is looked up in the domain registry; an unknown id leaves the type line
                // empty.
                SyncDomain syncDomain = SyncDomainRegistry.findDomain(data.fromId);
                if (syncDomain != null){
                    bufferedWriter.append("Sync Data Type : ").append(syncDomain.getKey());
                }
                bufferedWriter.append("\n");
                // The three counts printed are rowCount, status and version, in that order.
                bufferedWriter.append("Sync Summary : inserted : " + data.rowCount + ", deleted : " + data.status
                        + ", modified : " + data.version);
                bufferedWriter.append("\n");
                bufferedWriter.append("==========================================");
                bufferedWriter.append("\n");
                // This line is written only when the payload carries an item list, and the number
                // shown is that list's size.
                if (data.items != null) {
                    bufferedWriter.append("\n");
                    bufferedWriter.append("JSON Body is sent successfully for: " + data.items.size() + " times.");
                    bufferedWriter.append("\n");
                }
            } else {
                // Any call that has a response writes only this block, whatever its phase.
                bufferedWriter.append("\n");
                bufferedWriter.append("Response is : ").append(response_data);
                bufferedWriter.append("\n");
                bufferedWriter.append("==========================================");
                bufferedWriter.append("\n");
            }

            bufferedWriter.flush();
        } catch (IOException | NullPointerException e) {
            SyncLogger.debug("PdssHistoryLogger", "File writing failed " + e.getMessage());
        } finally {

            // Closed before the copy and the trim below, so both of them see the fully flushed
            // file.
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close();
                    writer.close();
                } catch (IOException | NullPointerException e) {
                    e.getMessage();
                }
            }

            // The dump copy is refreshed at each cycle start and when SYNC_DONE arrives with a
            // response, not on intermediate data messages.
            if (phase.equals(SyncUtils.SyncPhase.SYNC_START) || (phase.equals(SyncUtils.SyncPhase.SYNC_DONE) && response_data != null)) {
                copyLog(localPath + "/PLMSyncLogsData.log", "/data/log/BixbyPDSS.log");
            }
            try {
                // This check follows the counter update, so the start that saves 101 already
                // trims, and every later start trims again while the value stays at 101. The copy
                // above runs first, so the dump keeps the untrimmed log.
                if (prefs.getInt("sync_cycles", 0) == 101 && phase.equals(SyncUtils.SyncPhase.SYNC_START)) {
                    deleteSyncCycle("SYNC_START");
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

}
