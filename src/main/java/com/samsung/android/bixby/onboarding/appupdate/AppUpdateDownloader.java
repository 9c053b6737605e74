/*
 * Downloads an app update APK for one package and returns its update data. getDownloadInfo first
 * fetches metadata for the package, and startDownload stops there when that metadata has no
 * download URI. Otherwise startDownload streams the file over HTTP GET into a temp file in the
 * app's files directory, reports progress to a listener, and records the file path in the returned
 * data. One shared instance holds a stop flag that stopDownload sets and the read loop checks
 * between chunks, so stopDownload must come from another thread while startDownload is blocked in
 * its loop.
 */
package com.samsung.android.bixby.onboarding.appupdate;

import android.content.Context;

import com.samsung.android.bixby.agent.common.log.Log;
import com.samsung.android.bixby.agent.common.util.stub.AppUpdateData;
import com.samsung.android.bixby.agent.common.util.stub.AppUpdateUrlConnector;
import com.samsung.android.bixby.agent.common.util.stub.AppUpdateUrlLoader;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class AppUpdateDownloader {
    private static final String TAG = "AppUpdateDownloader";

    /**
     * Created lazily by getInstance with the application context, so every caller shares one stop
     * flag.
     */
    public static AppUpdateDownloader mInstance;
    public Context mContext;
    /**
     * Reset to false at the start of each download that has a URI, so a stopDownload that comes
     * before startDownload has no effect.
     */
    public boolean mIsStopped;

    public interface ProgressListener {
        void onProgress(int progress, long contentSize);
    }

    public AppUpdateDownloader(Context context) {
        mContext = context;
    }

    public static synchronized AppUpdateDownloader getInstance(Context context) {
        if (mInstance == null)
            mInstance = new AppUpdateDownloader(context.getApplicationContext());
        return mInstance;
    }

    public AppUpdateData startDownload(String deepLinkPackage, ProgressListener listener) {
        Log.OnBoarding.i(TAG, "startDownload, Package : " + deepLinkPackage);
        AppUpdateData appUpdateData = getDownloadInfo(deepLinkPackage);
        // Without a URI the metadata is returned as fetched, with no notification and no
        // connection opened.
        if (appUpdateData.getDownloadUri().isEmpty()) {
            return appUpdateData;
        }
        mIsStopped = false;

        AppUpdateNotificationManager.getInstance(mContext).setNotification(18, deepLinkPackage);
        HttpURLConnection urlConnection = null;

        try {
            URL url = new URL(appUpdateData.getDownloadUri());
            urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestProperty("Connection", "close");
            urlConnection.setInstanceFollowRedirects(true);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setReadTimeout(30000);
            urlConnection.setRequestMethod("GET");
            // A non-200 status jumps to the catch below, so the caller gets the data with no file
            // path set by this call.
            if (HttpURLConnection.HTTP_OK != urlConnection.getResponseCode()) {
                throw new IOException("status code " + urlConnection.getResponseCode() + " != " + HttpURLConnection.HTTP_OK);
            }

            // The name is the package, "_", a random part, then "_app_update.apk", placed in the
            // app's private files directory.
            File tempFile = File.createTempFile(deepLinkPackage + "_", "_app_update.apk", mContext.getFilesDir());
            tempFile.deleteOnExit();

            // Percentages are computed against this length, while the size handed to the listener
            // is parsed from the update data's content size.
            int totalLength = urlConnection.getContentLength();
            try (final InputStream inputStream = new BufferedInputStream(urlConnection.getInputStream());
                 final OutputStream outputStream = new FileOutputStream(tempFile)) {
                int downloadedLength = 0;
                int len;
                float progress = 0;
                float newProgress;
                byte[] buf = new byte[1024];

                while ((len = inputStream.read(buf)) != -1) {
                    // A stop is only seen after the next read returns, and the empty path makes
                    // AppUpdateInstaller.startInstall report failure rather than install.
                    if (mIsStopped) {
                        outputStream.flush();
                        appUpdateData.setDownloadedApkFilePath("");
                        return appUpdateData;
                    }
                    downloadedLength += len;
                    outputStream.write(buf, 0, len);
                    // For example, 4096 bytes read of a 100000-byte body gives 4.096 percent.
                    newProgress = ((float) downloadedLength / totalLength) * 100.0F;
                    // Report only the first chunk, completion, or steps of more than 3 percent
                    if (progress <= 0 || newProgress >= 100.0F || newProgress > progress + 3.0F) {
                        // A content size that is not a number throws here, and the outer catch
                        // then ends the download without a file path.
                        listener.onProgress((int) newProgress, Long.parseLong(appUpdateData.getContentSize()));
                        progress = newProgress;
                    }
                }
                outputStream.flush();
            }
            // Set only after the whole body is written and both streams are closed.
            appUpdateData.setDownloadedApkFilePath(tempFile.getAbsolutePath());
        } catch (Exception e) {
            Log.OnBoarding.e(TAG, "Failed to download, " + e.getMessage());
        } finally {
            // Runs on the stop path too, since that return still passes through this finally.
            if (urlConnection != null) {
                urlConnection.disconnect();
            }
        }
        return appUpdateData;
    }

    public void stopDownload() {
        mIsStopped = true;
    }

    /**
     * Builds the metadata URL for the package and parses the server's reply, and any failure
     * yields a fresh AppUpdateData that startDownload then checks for a download URI.
     */
    public final AppUpdateData getDownloadInfo(String deepLinkPackage) {
        try {
            URL url = new URL(AppUpdateUrlLoader.getStubDownloadUrl(mContext, deepLinkPackage));
            return AppUpdateUrlConnector.requestConnectionResult(url);
        } catch (Exception e) {
            Log.OnBoarding.i(TAG, "Failed to get info, " + e.getMessage());
            return new AppUpdateData();
        }
    }

}
