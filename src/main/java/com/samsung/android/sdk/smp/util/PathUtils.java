/*
 * Builds storage paths under the app's internal files directory: a ppmt base folder, one subfolder
 * per appId, and img and txt/text.txt inside it. Each getter returns null for a null context, and
 * the appId-based ones also return null for an empty appId. No directories are created here.
 */
package com.samsung.android.sdk.smp.util;

import android.content.Context;
import android.text.TextUtils;

public class PathUtils {

    public static String getImageDir(Context context, String appId) {
        if(context == null || TextUtils.isEmpty(appId))
            return null;

        return getDataDir(context, appId) +"/img";
    }
    public static String getBaseDir(Context context) {
        if(context == null)
            return null;

        return context.getApplicationContext().getFilesDir().getPath() +"/ppmt";
    }

    public static String getDataDir(Context context, String appId) {
        if(context == null || TextUtils.isEmpty(appId))
            return null;

        return context.getApplicationContext().getFilesDir().getPath() +"/ppmt/" + appId;
    }

    public static String getTextFilePath(Context context, String appId) {
        if(context == null || TextUtils.isEmpty(appId))
            return null;

        return getDataDir(context, appId) + "/txt/text.txt";
    }
}
