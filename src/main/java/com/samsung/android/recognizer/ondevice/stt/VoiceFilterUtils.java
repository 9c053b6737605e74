/*
 * Manages the on-disk voice filter model for each locale in the app's files directory under
 * voice_filter/<language tag>. A marker file named "<core>_<resource>.version" records the engine
 * core version and the ASR resource version the model was built with. isNeedToUpdate compares
 * those recorded versions with the current ones. isReadyForVoiceFilter checks that the locale
 * directory holds at least five entries. Deleting the version file or the whole directory resets
 * this state.
 */
package com.samsung.android.recognizer.ondevice.stt;

import android.content.Context;

import androidx.appcompat.widget.y1_2;

import com.samsung.android.bixby.agent.common.util.FileSystemUtils;
import com.samsung.android.recognizer.ondevice.stt.func.LangpackManager;
import com.samsung.android.recognizer.ondevice.stt.utils.OnDeviceSttUtils;
import com.samsung.phoebus.utils.GlobalConstant;
import com.samsung.sec.svoice.asr.ondeviceasr.VoiceFilterEnrollAPI;

import sttcommon.FileUtil;
import sttcommon.SttLogger;

import sttversion.VersionInfo;

import java.io.File;
import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.FileAttribute;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

public class VoiceFilterUtils {
    private static final String TAG = "VoiceFilterUtils";
    /**
     * Returned by getVersion when no marker file exists. It holds two "-1.-1.-1" entries, so
     * INDEX_CORE_VERSION and INDEX_RESOURCE_VERSION stay valid. The same list instance is returned
     * each time.
     */
    private static List<VersionInfo> FAILED_VERSIONS = new ArrayList<>();
    /**
     * These are positions in the list from getVersion and follow the file name's order: core
     * first, then resource.
     */
    public static final int INDEX_CORE_VERSION = 0;
    public static final int INDEX_RESOURCE_VERSION = 1;

    static {
        FAILED_VERSIONS.add(VersionInfo.parse("-1.-1.-1"));
        FAILED_VERSIONS.add(VersionInfo.parse("-1.-1.-1"));
    }

    /**
     * Returns true when the recorded core version, or else the recorded resource version, compares
     * lower than the current one.
     */
    public static boolean isNeedToUpdate(Context context, Locale locale) {
        List<VersionInfo> versionList =  VoiceFilterUtils.getVersion(context, locale);

        boolean ret = false;

        // check core version
        VoiceFilterEnrollAPI voiceFilterEnrollAPI = new VoiceFilterEnrollAPI();
        String coreVoiceFilterVersion = voiceFilterEnrollAPI.getVersion();
        voiceFilterEnrollAPI.deinit();
        SttLogger.debug(TAG, "INDEX_CORE_VERSION : " + versionList.get(INDEX_CORE_VERSION) + ", coreVoiceFilterVersion : " + coreVoiceFilterVersion);
        // If the core version is out of date, the method returns here and the resource version is
        // not checked.
        if(versionList.get(INDEX_CORE_VERSION).compareTo(VersionInfo.parse(coreVoiceFilterVersion)) < 0) {
            return true;
        }

        // check resource version
        VersionInfo asrResourceVersionInfo = LangpackManager.getCurrentVersion(OnDeviceSttResourceManager.getPdssPath(context, locale));
        SttLogger.debug(TAG, "INDEX_RESOURCE_VERSION : " + versionList.get(INDEX_RESOURCE_VERSION) + ", asrResourceVersionInfo : " + asrResourceVersionInfo);
        if(versionList.get(INDEX_RESOURCE_VERSION).compareTo(asrResourceVersionInfo) < 0) {
            return true;
        }

        // This is reached only when neither recorded version is lower, so ret is still false.
        return ret;
    }

    public static boolean isReadyForVoiceFilter(Locale locale) {
        return isReadyForVoiceFilter(GlobalConstant.getContext(), locale);
    }

    public static boolean isReadyForVoiceFilter(Context context, Locale locale) {
        File modelFile = getModelPath(context, locale).toFile();

        boolean ret = false;

        if (modelFile.exists()) {
            File[] files = modelFile.listFiles();
            // listFiles returns null if the path is not a readable directory. The .version marker
            // sits in the same directory and counts toward the five entries.
            if (files != null && files.length >= 5) {
                ret = true;
            }
        }

        y1_2.y("isReadyForVoiceFilter : ", ret, TAG);
        return ret;
    }

    /**
     * Creates the locale directory if it is missing and only logs whether mkdirs succeeded, so the
     * path is returned even if creation failed.
     */
    public static String getModelPath(Locale locale) {
        File modelPathFile = getModelPath(GlobalConstant.getContext(), locale).toFile();

        if (modelPathFile.exists() == false) {
            y1_2.y("mkdirs : ", modelPathFile.mkdirs(), TAG);
        }

        String path = modelPathFile.toString();
        SttLogger.verbose(TAG, "getOutputPath : " + path);
        return path;
    }

    public static List<VersionInfo> getVersion(Context context, Locale locale) {
        File[] listFiles = getVersionFile(context, locale);

        if(listFiles != null && listFiles.length > 0) {
            // Only the first matching file is used, and listFiles gives no order guarantee. For
            // example, "1.2.3_4.5.6.version" has ".version" removed to give "1.2.3_4.5.6", which
            // is split on "_" and parsed as [1.2.3, 4.5.6].
            return Arrays.stream(listFiles[0].getName().replaceAll("\\.version", "")
                            .split("_"))
                            .map(VersionInfo::parse)
                            .collect(Collectors.toList());
        }

        return FAILED_VERSIONS;
    }

    private static void deleteFile(File file) {
        SttLogger.debug(TAG, "versionFile delete : " + file.delete());
    }

    public static Path getModelPath(Context context, Locale locale) {
        // For example, a files directory of /data/x/files and locale en-US give
        // /data/x/files/voice_filter/en-US.
        String outputPath = context.getFilesDir().toString() + "/voice_filter/" + locale.toLanguageTag();
        return Paths.get(outputPath);
    }

    public static File[] getVersionFile(Context context, Locale locale) {
        // Returns null when the locale directory does not exist, which both callers check for.
        return getModelPath(context, locale).toFile().listFiles(VoiceFilterUtils::isVersionFileName);
    }

    private static boolean isVersionFileName(File file, String s) {
        // Accepts three dot-separated integers, each optionally preceded by minus signs, then "_",
        // another such triple, and ".version". "-1.-1.-1_-1.-1.-1.version" matches.
        return s.matches("-*[0-9]+\\.-*[0-9]+\\.-*[0-9]+_-*[0-9]+\\.-*[0-9]+\\.-*[0-9]+\\.version");
    }

    /**
     * Every marker file found is deleted. Each outcome is only logged, and the method returns
     * false in every case.
     */
    public static boolean deleteVersionFile(Context context, Locale locale) {
        SttLogger.debug(TAG, "deleteVersionFile");
        File[] listFiles = getVersionFile(context, locale);

        if(listFiles != null && listFiles.length > 0) {
            Arrays.stream(listFiles)
                .forEach(VoiceFilterUtils::deleteFile);
        }
        return false;
    }

    public static boolean saveVersionFile(Context context, Locale locale, String coreVoiceFilterVersion) {
        VersionInfo asrResourceVersionInfo = LangpackManager.getCurrentVersion(OnDeviceSttUtils.getModelPath(locale));

        // For example, core "1.0.2" and resource "3.4.5" give "1.0.2_3.4.5.version", which
        // isVersionFileName accepts and getVersion splits back into the two versions.
        String saveVersionFileName = coreVoiceFilterVersion + "_" + asrResourceVersionInfo.getVersionString() + ".version";
        SttLogger.debug(TAG, "saveVersionFileName : " + saveVersionFileName);

        Path modelPath = VoiceFilterUtils.getModelPath(context, locale);
        File saveVersionFile = new File(modelPath.toFile(), saveVersionFileName);

        boolean isCreate = false;
        try {
            // createNewFile throws IOException when the parent directory is missing, so the
            // directory is created first.
            if (!saveVersionFile.getParentFile().exists()) {
                FileSystemUtils.createDirectories(modelPath, new FileAttribute[0]);
            }
            // Returns false if a file with this name already exists. Marker files with other
            // versions are not removed here.
            isCreate = saveVersionFile.createNewFile();
            SttLogger.debug(TAG, "createNewFile : " + isCreate);
        } catch (IOException ex) {
            SttLogger.error(TAG, "saveVersionFile got error. " + ex);
        }

        y1_2.y("saveVersion: ", isCreate, TAG);
        return isCreate;
    }

    public static void deleteVoiceFilterModel(Context context, Locale locale) {
        SttLogger.debug(TAG, "deleteVoiceFilterModel+++");
        File modelFile = getModelPath(context, locale).toFile();

        // Removes the whole locale directory along with the marker file. Afterwards
        // isReadyForVoiceFilter is false and getVersion returns the fallback versions.
        FileUtil.deleteRecursively(modelFile);
        SttLogger.debug(TAG, "deleteVoiceFilterModel---");
    }
}
