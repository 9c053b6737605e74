/*
 * Writes a readable history of PDSS sync cycles to a rotating set of log files under external
 * storage in log/BixbyPDSS, and registers the main file with the platform's custom dump state.
 * setDumpState must run first, since it stores the Context that writeToFile uses to reach its
 * preferences. Each writeToFile call reads the sync-cycle counter and the rotated-file count from
 * the pdss_sync preferences, may rotate the main file on a sync start, opens the file for
 * appending, writes one entry and closes it. A rotated-file count of -1 marks a first run: legacy
 * log files are deleted, and the count becomes 0 when the main file has to be created.
 */
package com.velrinor.upload.logging;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.SemSystemProperties;

import com.samsung.android.sepunion.SemCustomDumpManager;
import com.velrinor.upload.DomainInfo;
import com.velrinor.upload.DomainsConfig;
import com.velrinor.upload.SyncData;
import com.velrinor.upload.database.PLMSharedPreference;
import com.velrinor.upload.util.PLMUtils;
import com.velrinor.upload.util.PlmLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.PosixFileAttributes;
import java.nio.file.attribute.PosixFilePermission;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

class PdssHistoryLogger {
    private static final String TAG = "PdssHistoryLogger";
    /**
     * Legacy log in the app's files directory, removed by deletingOldLogFiles during a first run.
     */
    private static final String File_Name = "/PLMSyncLogsData.log";
    private static final String BUILD_VERSION_SEM = "ro.build.version.sem";
    private static final String PDSS_PREF_NAME = "pdss_sync";
    private static final String SYNC_CYCLES = "sync_cycles";
    /**
     * Number of rotated files BixbyPDSS_1 to BixbyPDSS_N currently kept; when the key is absent it
     * reads as -1, the first-run marker.
     */
    private static final String CURRENT_LOG_FILE_COUNT = "current_bixby_pdss_log_file_count";
    private static final String LOG_FILE_DIR = "/log/BixbyPDSS";
    /**
     * Main file that receives new entries, relative to external storage; rotation renames it to
     * BixbyPDSS_<n>.log in the same directory.
     */
    private static final String LOG_FILE = LOG_FILE_DIR + "/BixbyPDSS.log";
    private static final String OLD_LOG_FILE = "/data/log/BixbyPDSS.log";
    private static final String LOG_FILE_PREFIX = "/BixbyPDSS";
    private static final String LOG_FILE_SUFFIX = ".log";
    private static final String LOG_LABEL = "BixbyPDSSDumpState";
    /**
     * Cap on rotated files; once it is reached, rotation drops BixbyPDSS_1.log and shifts the rest
     * down.
     */
    private static final int MAX_LOG_FILES = 4;
    private static final int MAX_SYNC_CYCLES = 101;
    private static final String Sync_Start = "SYNC_START";
    /**
     * Set only by setDumpState; writeToFile and deletingOldLogFiles dereference it.
     */
    static Context mContext;
    private static SharedPreferences pref;
    private static PdssHistoryLogger sInstance;
    private String localPath;

    public static PdssHistoryLogger getInstance() {
        if (sInstance == null) {
            sInstance = new PdssHistoryLogger();
        }
        return sInstance;
    }

    private PdssHistoryLogger() {
    }

    /**
     * Registers filePath under label with the system custom dump service; returns false when the
     * SEM classes are missing at runtime, which surfaces as NoClassDefFoundError.
     */
    private boolean setDumpState(Context context, String label, String filePath) {
        boolean result;

        try {
            SemCustomDumpManager smgr = (SemCustomDumpManager) context.getSystemService(
                    "semcustomdump");
            smgr.setDumpState(label, filePath);
            result = true;
        } catch (NoClassDefFoundError ex) {
            PlmLog.error(TAG, ex.getMessage());
            result = false;
        }
        return result;
    }

    public void setDumpState(Context context) {
        mContext = context;
        // pref is loaded here and reloaded on every writeToFile from the stored Context.
        pref = context.getSharedPreferences(PDSS_PREF_NAME, Context.MODE_PRIVATE);
        localPath = context.getFilesDir().getPath();
        PlmLog.verbose(TAG, "Set Dumpstate: Local_Path" + localPath);
        if (!isAvailable()) {
            return;
        }
        setDumpState(context, LOG_LABEL, LOG_FILE);
    }


    /**
     * This method is used for validating api version for creating dumpstate files
     *
     * @return true if the SEM API version is at least 2802, otherwise false
     */
    private boolean isAvailable() {
        // A missing property reads as 0, so devices without it count as too old and skip
        // registration.
        int version = SemSystemProperties.getInt(BUILD_VERSION_SEM, 0);

        if (version < 2802) {
            PlmLog.verbose(TAG, "SE API Version is low for SemCustomDumpManager ");
            return false;
        }
        return true;
    }

    /**
     * Fallback for openFile that uses java.io; it also creates missing parent directories and
     * returns null if the file cannot be created or opened.
     */
    private OutputStream getOutputStreamFromOldApi(String writeFileName, boolean append,
            int currentFileCount) {
        OutputStream os = null;

        try {
            File file = new File(writeFileName);
            file.setWritable(true);

            if (!file.exists()) { //If file doesn't exists, then crete a new file
                PlmLog.verbose(TAG,
                        writeFileName + " file does not exists, creating a new file");
                File parent = file.getParentFile();
                parent.mkdirs();
                boolean isFileCreated = file.createNewFile();
                // Same first-run marker handling as in openFile.
                if (currentFileCount == -1) {
                    pref.edit().putInt(CURRENT_LOG_FILE_COUNT, 0).apply();
                }
                PlmLog.debug(TAG, " Is file created: " + isFileCreated);
            }
            os = new FileOutputStream(file, append);
        } catch (FileNotFoundException ex) {
            PlmLog.error(TAG, "failed to open stream = " + writeFileName);
        } catch (IOException e) {
            PlmLog.error(TAG, "failed to create new file: " + writeFileName);
        }
        return os;
    }

    /**
     * Returns an appending stream to writeFileName, or null when opening fails; writeData and
     * closeFile accept null and do nothing.
     */
    private OutputStream openFile(String writeFileName, boolean append, int currentFileCount) {
        PlmLog.debug(TAG, "openFile: " + writeFileName);
        OutputStream os = null;
        Path logFile = Paths.get(writeFileName); //Check whether file exists or not.

        if (!Files.exists(logFile)) { //If file doesn't exists, then create a new file
            try {
                Files.createFile(logFile);
                // -1 is the first-run marker passed through from writeToFile; storing 0 ends the
                // legacy-file cleanup once the main file exists.
                if (currentFileCount == -1) {
                    pref.edit().putInt(CURRENT_LOG_FILE_COUNT, 0).apply();
                }
            } catch (IOException e) {
                e.printStackTrace();
                PlmLog.error(TAG, "failed to create file = " + writeFileName);
                // If NIO creation fails, the java.io route is tried, which also creates missing
                // parent directories.
                os = getOutputStreamFromOldApi(writeFileName, append, currentFileCount);
            }
        }

        try {
            PosixFileAttributes attrs = null;
            attrs = Files.readAttributes(logFile, PosixFileAttributes.class);

            // Permissions are only added, never removed, so the file ends up at least owner
            // read-write and group and others read; for example rw------- becomes rw-r--r--.
            Set<PosixFilePermission> permissions = attrs.permissions();
            permissions.add(PosixFilePermission.OWNER_WRITE);
            permissions.add(PosixFilePermission.OWNER_READ);
            permissions.add(PosixFilePermission.GROUP_READ);
            permissions.add(PosixFilePermission.OTHERS_READ);
            Files.setPosixFilePermissions(logFile, permissions);
            // CREATE covers the file vanishing since the existence check above; APPEND keeps
            // earlier entries.
            os = Files.newOutputStream(logFile, StandardOpenOption.CREATE,
                    StandardOpenOption.APPEND);
        } catch (IOException e) {
            e.printStackTrace();
            PlmLog.error(TAG, "failed to create file = " + writeFileName);
        }

        return os;
    }

    /**
     * Both names are resolved inside sdcard; a failure is only logged, and the callers ignore the
     * result, so rotation carries on past a missing file.
     */
    private boolean renameFile(File sdcard, String newFileName, String oldFileName) {
        PlmLog.verbose(TAG, "Renaming file from " + oldFileName + " to " + newFileName);
        File from = new File(sdcard, oldFileName);
        File to = new File(sdcard, newFileName);
        boolean isRenamed = from.renameTo(to);

        if (!isRenamed) {
            PlmLog.debug(TAG, (from.exists() ? "Couldn't rename file " : "File doesn't exists: ")
                    + oldFileName);
            return false;
        }
        return true;

    }

    /**
     * Rotates the main file when a sync start crosses a cycle boundary and returns the
     * rotated-file count for openFile; otherwise it returns currentLogFileCount unchanged, which
     * may still be -1.
     */
    private int splitLogFile(
            PLMUtils.LOG_TYPE logType, int maxSyncPerFile, File sdcard, int syncCount,
            int currentLogFileCount) {
        PlmLog.verbose(TAG, "current log file count " + currentLogFileCount);

        // syncCount is the number of starts already logged, so with maxSyncPerFile 25 rotation
        // fires at counts 26, 51, 76 and so on: the first file keeps 26 start entries (counts 0 to
        // 25) and each later file keeps 25.
        if (logType.equals(PLMUtils.LOG_TYPE.SYNC_START)
                && (syncCount > 10)
                && (syncCount % maxSyncPerFile) == 1) {
            PlmLog.debug(TAG, "Max sync cycle in a file exceeded");

            // With the set full, _1 is deleted, then _2 becomes _1, _3 becomes _2 and _4 becomes
            // _3; the count stays at 4.
            if (currentLogFileCount == MAX_LOG_FILES) {
                String fileName = LOG_FILE_PREFIX + "_1" + LOG_FILE_SUFFIX;
                File file = new File(sdcard, fileName); // delete oldest log file
                boolean isDeleted = file.delete();
                if (!isDeleted) {
                    PlmLog.debug(TAG,
                            (file.exists() ? "Couldn't delete file " : "File doesn't exists: ")
                                    + fileName);
                }
                // At i = 5 the source is the main file, so it becomes BixbyPDSS_4.log.
                for (int i = 2; i <= (MAX_LOG_FILES + 1); i++) {
                    String newFileName = LOG_FILE_PREFIX + "_" + (i - 1) + LOG_FILE_SUFFIX;
                    String oldFileName = LOG_FILE_PREFIX + "_" + i + LOG_FILE_SUFFIX;
                    if (i > MAX_LOG_FILES) {
                        oldFileName = LOG_FILE_PREFIX + LOG_FILE_SUFFIX;
                    }
                    renameFile(sdcard, newFileName, oldFileName);
                }
            } else {
                String newFileName = LOG_FILE_PREFIX;

                // Both the first-run -1 and 0 map to 1, so the first rotation produces
                // BixbyPDSS_1.log; a count of 2 gives _3.
                if (currentLogFileCount <= 0) {
                    currentLogFileCount = 1;
                } else {
                    currentLogFileCount = currentLogFileCount + 1;
                }
                newFileName = newFileName + "_" + currentLogFileCount + LOG_FILE_SUFFIX;
                String oldFileName = LOG_FILE_PREFIX + LOG_FILE_SUFFIX;
                renameFile(sdcard, newFileName, oldFileName);
                // Persisted so the next rotation continues the numbering; the full-set branch
                // needs no store because the count stays at 4.
                pref.edit().putInt(CURRENT_LOG_FILE_COUNT, currentLogFileCount).apply();
            }
        }

        return currentLogFileCount;
    }

    /**
     * Removes the legacy log in /data/log and the one in the app files directory; it runs on each
     * write while the rotated-file count is still -1.
     */
    private void deletingOldLogFiles() {
        PlmLog.verbose(TAG, "Cleaning up old log files");
        File oldFile = new File(OLD_LOG_FILE);
        if (oldFile.exists()) {
            boolean isDeleted = oldFile.delete(); //delete old log file
            if (isDeleted) {
                PlmLog.debug(TAG, "Deleted file " + OLD_LOG_FILE);
            } else {
                PlmLog.debug(TAG, "Failed to delete old log " + OLD_LOG_FILE);
            }
        }
        localPath = mContext.getFilesDir().getPath();
        File PLMFile = new File(localPath + File_Name);
        if (PLMFile.exists()) {
            boolean isDelete = PLMFile.delete();
            if (isDelete) {
                PlmLog.debug(TAG, "Deleted PLM log file");
            } else {
                PlmLog.debug(TAG, "Failed to delete old PLM log file");
            }
        }
    }

    /**
     * Closes file handler
     */
    private void closeFile(OutputStream os) {
        // Flush and close failures are logged and swallowed, so writeToFile's finally block never
        // throws from here.
        try {
            if (os != null) {
                os.flush();
                os.close();
            }
        } catch (Exception ex) {
            PlmLog.error(TAG, ex.getMessage());
        }
    }

    /**
     * Write data to file
     */
    public boolean writeData(String data, OutputStream os) {
        // Encodes with the platform default charset; a null stream writes nothing and still
        // returns true.
        byte[] mData = data.getBytes();
        boolean result = true;
        try {
            if (os != null) {
                os.write(mData);
            }
        } catch (Exception ex) {
            PlmLog.error(TAG, ex.getMessage());
            result = false;
        }

        return result;
    }

    /**
     * write sync data to external storage
     */
    public void writeToFile(SyncData syncData, String response, PLMUtils.LOG_TYPE logType) {
        PlmLog.verbose(TAG, "Write Data to externalStorage " + logType.name());

        OutputStream os = null;
        try {
            // The general app preferences supply the first_upload flag and plm_id used in summary
            // entries.
            SharedPreferences mSharedPreference =
                    PLMSharedPreference.getInstance().getSharedPreference();

            pref = mContext.getSharedPreferences(PDSS_PREF_NAME, Context.MODE_PRIVATE);

            // Log directory on external storage; if it is missing and cannot be created, nothing
            // is written.
            File sdcard = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + LOG_FILE_DIR);
            if (!sdcard.exists()) {  // Check whether dir exists or not
                boolean isDirCreated = sdcard.mkdirs();
                if (!isDirCreated) {    // Failed to create dir
                    PlmLog.error(TAG,
                            "Failed to create directory " + Environment.getExternalStorageDirectory()
                                    .getAbsolutePath() + LOG_FILE_DIR);
                    return;
                }
            }
            // Counter of sync starts already logged; it is read before this entry and incremented
            // only after a start marker is written.
            int syncCycles = pref.getInt(SYNC_CYCLES, 0);
            int currentLogFileCount = pref.getInt(CURRENT_LOG_FILE_COUNT, -1);

            // -1 means first run, so legacy log files are removed before the first entry.
            if (currentLogFileCount == -1) {
                deletingOldLogFiles();
            }
            // Rotation happens before the file is opened, so a start marker that triggers it lands
            // at the top of the new main file.
            int logCount = splitLogFile(logType, 25, sdcard,
                    syncCycles, currentLogFileCount); // Check whether file should be split or not.

            os = openFile(Environment.getExternalStorageDirectory().getAbsolutePath()
                    + LOG_FILE, true, logCount);

            // Three entry kinds: a bare start marker, a sync summary when no response is given,
            // and the raw response otherwise.
            if (logType.equals(PLMUtils.LOG_TYPE.SYNC_START)
                    && syncData == null
                    && response == null) {
                PlmLog.verbose(TAG, "Sync Cycles # " + syncCycles);
                writeData("\n" + Sync_Start + "\n", os);
                // Only start markers advance SYNC_CYCLES, which drives rotation in splitLogFile.
                pref.edit().putInt(SYNC_CYCLES, syncCycles + 1).apply();
            } else if (response == null) {
                boolean firstUpload = mSharedPreference.getBoolean("first_upload", false);
                String plmId = mSharedPreference.getString("plm_id", "");
                StringBuilder data = new StringBuilder();

                // The banner is written only when first_upload is false, so the value it prints is
                // always true.
                if (!firstUpload) {
                    data.append("\n+++++++++++++++++++++++++++++++++++++++++++  \n");
                    data.append("Force Sync Request  = " + !firstUpload);
                    data.append("\n+++++++++++++++++++++++++++++++++++++++++++\n");
                }
                data.append("\n==========================================\n");
                data.append("PLM id : " + plmId);
                data.append("\n==========================================\n");
                // Codes other than 0 and 1 add no type text.
                switch (syncData.syncType) {
                    case 0:
                        data.append("Sync Type : : FULL");
                        break;
                    case 1:
                        data.append("Sync Type : : DELTA");
                        break;
                }
                data.append("\nSync Date and Time in GMT:");
                // The timestamp is the write time, formatted as year-month-day
                // hours:minutes:seconds in GMT.
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                formatter.setTimeZone(TimeZone.getTimeZone("GMT"));
                data.append(formatter.format(System.currentTimeMillis()));
                data.append("\n");
                // The data type line is left out when DomainsConfig has no domain for
                // syncDataType.
                DomainInfo domain = DomainsConfig.getDomain(syncData.syncDataType);
                if (domain != null) {
                    data.append("Sync Data Type : ");
                    data.append(domain.getKey());
                }
                data.append("\n");
                data.append(
                        "Sync Summary : inserted : " + syncData.created + ", deleted : " + syncData.deleted
                                + ", modified : "
                                + syncData.modified);

                data.append("\n");
                data.append("==========================================\n");
                // Reports how many JSON bodies are in jsonList; the line is skipped when the list
                // is null.
                if (syncData.jsonList != null) {
                    data.append("\n");
                    data.append(
                            "JSON Body is sent successfully for: " + syncData.jsonList.size()
                                    + " times.");
                    data.append("\n");
                }
                writeData(data.toString(), os);
            } else {
                String mResponse;
                // A response entry carries the raw response text between a label and a separator
                // line.
                writeData("\nResponse is : ", os);
                mResponse = response;
                writeData(mResponse, os);
                writeData("\n" + "==========================================" + " \n", os);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            PlmLog.error(TAG, "Exception occurred while writing " + ex.getMessage());
        } finally {
            // Runs on every path, including the early return for a missing directory, where os is
            // still null.
            closeFile(os);
        }
    }
}
