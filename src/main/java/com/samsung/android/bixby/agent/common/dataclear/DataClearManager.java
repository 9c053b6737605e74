/*
 * Wipes the app's local state and can also shut the app down. clearAllData releases the account,
 * empties every shared-preferences file and deletes files under the app data directory, and on
 * headless builds it also asks a media command service to reset. clearAndCloseApp runs
 * clearAllData, finishes the app's tasks and then kills its own process. Each step reads the
 * context from ContextHolder and skips its work, mostly with a log line, when none is set.
 */
package com.samsung.android.bixby.agent.common.dataclear;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Process;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.common.samsungaccount.SaHelper;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.device.FeatureFlag;

import java.io.File;

public class DataClearManager {
    private static final String TAG = "DataClearManager";

    /**
     * INSTANCE is created the first time getInstance touches SingletonHolder, and class loading
     * makes that creation happen once even across threads.
     */
    private static class SingletonHolder {
        private static final DataClearManager INSTANCE = new DataClearManager();
    }

    public static DataClearManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Only plain files are deleted; directories are descended into but left in place, so the tree
     * survives empty. listFiles returns null for a plain file or on an I/O error, so a plain file
     * passed here directly returns untouched.
     */
    private void deleteRecursively(File fileOrDirectory) {
        if (fileOrDirectory == null) {
            return;
        }
        File[] files = fileOrDirectory.listFiles();
        if (files == null) {
            return;
        }
        int numberOfFiles = files.length;
        if (numberOfFiles == 0) {
            return;
        }
        for (int i = 0; i < numberOfFiles; i++) {
            if (files[i].isDirectory()) {
                deleteRecursively(files[i]);
            } else if (!files[i].delete()) {
                // For any other file just delete it
                LogModule.Common.error(TAG, "files[" + i + "].delete failed!!");
            }
        }
    }

    /**
     * Finishes and removes each task this app owns. Any exception from the system service is
     * logged and not rethrown, so clearAndCloseApp still reaches killApp.
     */
    private static void finishAllAppTasks() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            return;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        try {
            am.getAppTasks().forEach(ActivityManager.AppTask::finishAndRemoveTask);
        } catch (Exception e) {
            LogModule.Common.error(TAG, "Error: " + e.getMessage());
        }
    }

    public void clearAllData() {
        LogModule.Common.info(TAG, "clear");
        SaHelper.releaseAccount();
        // Preferences are cleared before files are deleted. clearSharedPreferences works through
        // the SharedPreferences API, and its pause gives those writes time to land before the
        // files beneath them are removed.
        clearSharedPreferences();
        deleteAllFiles();
        if (FeatureFlag.IS_HEADLESS_HC.isEnabled()) {
            sendResetToStreamingService();
        }
    }

    public void clearAndCloseApp() {
        LogModule.Common.info(TAG, "clearAndCloseApp");
        clearAllData();
        // killApp comes last because the process ends with it.
        finishAllAppTasks();
        killApp();
    }

    void clearSharedPreferences() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.Common.error(TAG, "clearSharedPreferences: Null context!!");
            return;
        }
        // Maps each file in dataDir/shared_prefs to its preference name, e.g. settings.xml becomes
        // settings. Each is then cleared through getSharedPreferences, so the in-memory instance
        // is emptied along with its file.
        String relativePath = "/shared_prefs/";
        String absolutePath = context.getApplicationInfo().dataDir + relativePath;
        String[] sharedPrefs = new File(absolutePath).list();
        if (sharedPrefs == null) {
            return;
        }

        int numberOfPrefs = sharedPrefs.length;
        if (numberOfPrefs == 0) {
            return;
        }

        for (int i = 0; i < numberOfPrefs; i++) {
            String prefName = sharedPrefs[i].replace(".xml", "");
            SharedPreferences preferences =
                    context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
            preferences.edit().clear().apply();
        }
        try {
            // apply() writes to disk asynchronously; this fixed one-second sleep blocks the
            // calling thread to let those writes finish. An interrupt ends the wait early and is
            // only logged.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            LogModule.Common.error(TAG, "Failed, " + e.getMessage());
        }
    }

    void deleteAllFiles() {
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.Common.error(TAG, "deleteAllFiles: Null context!!");
            return;
        }
        // Each top-level entry goes to deleteRecursively, which only acts on directories, so plain
        // files sitting directly in dataDir remain.
        File[] allFiles = new File(context.getApplicationInfo().dataDir + "/").listFiles();
        if (allFiles == null) {
            return;
        }

        if (allFiles.length == 0) {
            return;
        }
        int length = allFiles.length;
        for (int i = 0; i < length; i++) {
            deleteRecursively(allFiles[i]);
        }
    }

    void killApp() {
        // Ends this process by signalling its own pid.
        Process.killProcess(Process.myPid());
    }

    private void sendResetToStreamingService() {
        LogModule.Common.info(TAG, "sendResetToSteamingService");
        Context context = ContextHolder.getContext();
        if (context == null) {
            LogModule.Common.error(TAG, "Null context!!");
            return;
        }
        // Explicit intent to CommandService in this same package, carrying commandId "reset", sent
        // through LaunchUtils.startServiceSafely.
        Intent intent = new Intent("com.samsung.android.bixby.media.action.REQUEST_MEDIA_COMMAND");
        intent.setClassName(context.getPackageName(),
                "com.samsung.android.bixby.agent.mediaagent.smartthings.plugin.command.CommandService");
        intent.putExtra("commandId", "reset");
        LaunchUtils.startServiceSafely(context, intent);
    }
}
