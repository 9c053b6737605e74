/*
 * Installs a downloaded update APK. startInstall checks the file path and the APK signature. For
 * UT users it then hands the file to an install activity; otherwise it runs a PackageInstaller
 * session: create, write the file, then commit with a broadcast PendingIntent. The result goes
 * through sendInstallResult, called directly when a step fails, or from the session callback's
 * onFinished for the matching session id. sendInstallResult notifies the listener once, deletes
 * the APK and unregisters the callback. All state lives in fields of one shared instance, so a new
 * startInstall replaces the data and listener of the one before.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.net.Uri;
import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.LaunchUtils;
import com.samsung.android.bixby.agent.common.util.stub.AppUpdateData;
import com.samsung.android.bixby.agent.common.util.stub.StubUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AppUpdateInstaller {
    private static final String TAG = "AppUpdateInstaller";

    public static AppUpdateInstaller mInstance;
    public Context mContext;
    /**
     * Replaced on each startInstall, and sendInstallResult reads its file path to delete the APK.
     */
    public AppUpdateData mAppUpdateData = new AppUpdateData();
    public PackageInstaller mPackageInstaller;
    public PackageInstallSessionCallBack mSessionCallback;
    public PackageInstallListener mListener;
    /**
     * Id of the last session created, or -1 after a failed create, and onFinished ignores events
     * for any other id.
     */
    public int mSessionId;

    public interface PackageInstallListener {
        void onPackageInstalled(boolean success);
    }

    public AppUpdateInstaller(Context context) {
        mContext = context;
    }

    public static synchronized AppUpdateInstaller getInstance(Context context) {
        if (mInstance == null)
            mInstance = new AppUpdateInstaller(context.getApplicationContext());
        return mInstance;
    }

    public void startInstall(AppUpdateData appUpdateData, PackageInstallListener listener) {
        // Stored before any check, so the early failure paths can reach the listener and delete
        // the file.
        mAppUpdateData = appUpdateData;
        mListener = listener;
        String filePath = mAppUpdateData.getDownloadedApkFilePath();

        if (TextUtils.isEmpty(filePath)) {
            Log.OnBoarding.i(TAG, "File is not valid");
            sendInstallResult(false);
            return;
        }

        // A failed check also deletes the downloaded file, because sendInstallResult removes it.
        if (!StubUtils.validateApkSignature(mContext, filePath, mAppUpdateData.getSignature())) {
            Log.OnBoarding.i(TAG, "Signature is not valid");
            sendInstallResult(false);
            return;
        }

        // This branch returns without calling sendInstallResult, so the listener is not notified
        // here and the file is kept for the activity.
        if (StubUtils.isUTUser()) {
            Intent intent = new Intent("com.samsung.android.bixby.onboarding.action.INSTALL_PACKAGE");
            intent.putExtra("file_path", filePath);
            LaunchUtils.startActivity(mContext, intent);
            return;
        }

        mSessionCallback = new PackageInstallSessionCallBack();

        mPackageInstaller = mContext.getPackageManager().getPackageInstaller();
        // Registered before the session is committed, so the later onFinished for this session
        // reaches the callback.
        mPackageInstaller.registerSessionCallback(mSessionCallback);

        PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(PackageInstaller.SessionParams.MODE_FULL_INSTALL);
        params.setInstallLocation(PackageInfo.INSTALL_LOCATION_INTERNAL_ONLY);
        params.setAppPackageName(mAppUpdateData.getAppId());

        // The new id is also kept in mSessionId, which the callback compares against.
        int sessionId = createSession(params);
        Log.OnBoarding.i(TAG, "Session id : " + sessionId);

        if (sessionId == -1) {
            sendInstallResult(false);
            return;
        }
        if (!writeSession(sessionId, filePath)) {
            sendInstallResult(false);
            return;
        }
        // Success here only means the system accepted the commit; the real outcome arrives later
        // in onFinished.
        if (!commitSession(sessionId)) {
            sendInstallResult(false);
        }
    }

    /** Asks the system installer for the APK at filePath and to report back a result. */
    public Intent createInstallIntent(String filePath) {
        Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
        intent.setDataAndType(Uri.fromFile(new File(filePath)), "application/vnd.android.package-archive");
        intent.putExtra(Intent.EXTRA_RETURN_RESULT, true);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public final int createSession(PackageInstaller.SessionParams params) {
        try {
            // Saved in the field, not just returned, so PackageInstallSessionCallBack can match
            // finished sessions.
            mSessionId = mPackageInstaller.createSession(params);
        } catch (IOException e) {
            Log.OnBoarding.e(TAG, "Failed to create session, " + e.getMessage());
            mSessionId = -1;
        }
        return mSessionId;
    }

    public final boolean writeSession(int sessionId, String path) {
        File file = new File(path);

        // A missing path or a directory fails before any session is opened.
        if (!file.isFile()) {
            Log.OnBoarding.i(TAG, "File is not existed");
            return false;
        }
        long length = file.length();

        try (PackageInstaller.Session session = mPackageInstaller.openSession(sessionId);
             OutputStream outS = session.openWrite("Name", 0, length)) {
            try (InputStream inS = new FileInputStream(path)) {
                byte[] buffer = new byte[65536];
                int read;
                while ((read = inS.read(buffer)) != -1) {
                    outS.write(buffer, 0, read);
                }
                // Makes sure the written bytes reach storage before the session is closed and
                // later reopened for commit.
                session.fsync(outS);
                return true;
            }
        } catch (IOException e) {
            Log.OnBoarding.e(TAG, "Failed to write session, " + e.getMessage());
            return false;
        }
    }

    public final boolean commitSession(int sessionId) {
        // The session is reopened by id, and try-with-resources closes this handle once commit has
        // been called.
        try (PackageInstaller.Session session = mPackageInstaller.openSession(sessionId)) {

            // Using the session id as the request code keeps PendingIntents for different sessions
            // distinct.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(mContext, sessionId,
                    new Intent("INSTALL_COMPLETE").setClass(mContext, PackageInstallerReceiver.class), 0);

            session.commit(pendingIntent.getIntentSender());
            return true;
        } catch (Exception e) {
            Log.OnBoarding.e(TAG, "Failed to commit session, " + e.getMessage());
            return false;
        }
    }

    public final void sendInstallResult(boolean state) {
        Log.OnBoarding.i(TAG, "sendInstallResult, Success : " + state);
        // The listener is cleared after its first call, so a later failure or onFinished cannot
        // report a second time.
        if (mListener != null) {
            mListener.onPackageInstalled(state);
            mListener = null;
        }

        String filePath = mAppUpdateData.getDownloadedApkFilePath();
        if (!TextUtils.isEmpty(filePath)) {
            File file = new File(filePath);
            try {
                // The APK is deleted whether the install succeeded or failed.
                file.delete();
            } catch (SecurityException e) {
                Log.OnBoarding.e(TAG, "Failed to delete file, " + e.getMessage());
            }
        }

        // mPackageInstaller is set in the same path that creates the callback, so checking the
        // callback also covers the installer.
        if (mSessionCallback != null) {
            mPackageInstaller.unregisterSessionCallback(mSessionCallback);
            mSessionCallback = null;
        }
    }

    public static class PackageInstallerReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.OnBoarding.d(TAG, "This should not be called. This receiver is not registered!!");
        }
    }

    /**
     * An inner class, not a static one, so it can read mSessionId and call sendInstallResult on
     * the shared instance.
     */
    public class PackageInstallSessionCallBack extends PackageInstaller.SessionCallback {
        private PackageInstallSessionCallBack() {
        }

        @Override
        public void onCreated(int i) {

        }

        @Override
        public void onBadgingChanged(int i) {

        }

        @Override
        public void onActiveChanged(int sessionId, boolean active) {
            Log.OnBoarding.i(TAG, "onActiveChanged, Session Id : " + sessionId + ", Active : " + active);
        }

        @Override
        public void onProgressChanged(int i, float v) {

        }

        @Override
        public void onFinished(int sessionId, boolean success) {
            Log.OnBoarding.i(TAG, "onFinished, Session Id : " + sessionId + " / " + (sessionId == mSessionId) + ", Success : " + success);
            // A registered callback also gets events for sessions this class did not create, and
            // those are skipped.
            if (sessionId != mSessionId) {
                return;
            }
            sendInstallResult(success);
        }
    }
}
