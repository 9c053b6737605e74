/*
 * Resolves language pack versions. Target versions come from LangPackUtils, with a failed-version
 * object substituted when it yields null. The current version is read from the name of a version
 * file in a directory.
 */
package com.samsung.android.recognizer.ondevice.stt.func;

import app.resource.version.SemVersion;

import android.content.Context;

import com.samsung.android.recognizer.ondevice.stt.utils.LangPackCommonsUtils;
import com.samsung.android.recognizer.ondevice.stt.utils.LangPackUtils;

import java.io.File;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Optional;

public class LangpackManager {

    private static final String TAG = "LangpackManager";

    /**
     * Never returns null: a null from LangPackUtils becomes LangPackCommonsUtils' failed-version
     * object. The NL EPD method below follows the same rule.
     */
    public static SemVersion getTargetLangpackVersion(Context context, Locale locale) {
        return Optional.ofNullable(LangPackUtils.getTargetAsrModelVersion(context, locale))
                .orElseGet(LangPackCommonsUtils::createFailedVersionInfo);
    }

    public static SemVersion getTargetNLEpdLangpackVersion(Context context, Locale locale) {
        return Optional.ofNullable(LangPackUtils.getTargetNLEpdVersion(context, locale))
                .orElseGet(LangPackCommonsUtils::createFailedVersionInfo);
    }

    /**
     * The File argument is unused; it is there so the method matches the FilenameFilter shape used
     * by listFiles. Example: "1.2.3.version" matches, while "1.2.version" and "v1.2.3.version" do
     * not.
     */
    public static boolean isVersionFileName(File file, String name) {
        return name.matches("[0-9]+\\.[0-9]+\\.[0-9]+\\.version");
    }

    /**
     * listFiles returns null when the path is not a directory or cannot be read, and that leads to
     * the failed version. If several files match, the first in listFiles' unspecified order is
     * used.
     */
    public static SemVersion getCurrentVersion(Path versionFilePath) {
        File[] files = versionFilePath.toFile()
                .listFiles(LangpackManager::isVersionFileName);

        if (files != null && files.length > 0) {
            String fileName = files[0].getName();
            // Example: "10.0.2.version" becomes "10.0.2" before parsing.
            return LangPackUtils.parseVersionInfo(fileName.replaceAll("\\.version", ""));
        }

        return LangPackCommonsUtils.createFailedVersionInfo();
    }
}
