/*
 * Stores and finds language-model files ending in .arpa under a per-locale folder, pdss/<language
 * tag>, inside the app files directory. Static helpers list those files, pick the one whose name
 * starts with the largest timestamp, and read a version number from a .version.arpa name. An
 * instance saves a new file read from a content Uri, copying it through the cache directory into
 * the files directory and then removing the older files there. It keeps the result in pdssFile,
 * which getPdssFile also refreshes. Below Android O the lookups give null, or 0 for the version.
 */
package com.samsung.pds.cache;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.samsung.pds.PdsConstants;
import com.samsung.pds.func.PdssServiceManager;
import com.samsung.phoebus.utils.FileUtil;
import com.samsung.phoebus.utils.LogHelper;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;

/**
 * This is a class to manage PDSS File. 
 *
 */
public class PdssFileUtils {
    private static final String TAG = "PdssFileUtils";
    private Context context;
    /**
     * Last file found or saved, set by getPdssFile and savePdssFile; null when nothing was found
     * or a save failed.
     */
    private File pdssFile;
    private Locale locale;
    private final String relativePath;
    
    public PdssFileUtils(Context context, Locale locale) {
        this.context = context;
        this.locale = locale;
        // For Locale.US this gives "pdss/en-US" with Unix separators. The same relative path is
        // used under both the files and the cache directories.
        this.relativePath = "pdss" + File.separator + this.locale.toLanguageTag();
    }

    /**
     * Any name ending in .arpa matches, so .version.arpa files are included. Returns null below
     * Android O or when the folder cannot be listed.
     */
    public static File[] listArpaFiles(Path targetFolder) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return null;

        File parent = targetFolder.toFile();
        return parent.listFiles((dir, name) -> name.endsWith(".arpa"));
    }

    private static File findLatestPdssFile(Context ctx, String targetPath) {
        LogHelper.info(TAG, "getPdssFile");

        AtomicReference<File> file = new AtomicReference<>();
        int SDK_INT = Build.VERSION.SDK_INT;
        if (SDK_INT >= Build.VERSION_CODES.O) {
            // A missing folder makes Files.list throw NoSuchFileException, which is an
            // IOException, so the method falls through to returning null.
            try (Stream<Path> stream = Files.list(Paths.get(ctx.getFilesDir().toString(), targetPath))) {
                stream.filter(path -> path.toString().endsWith(".arpa"))
                        .max((path1, path2) -> {
                            Path versionPath1 = path1.getFileName();
                            Path versionPath2 = path2.getFileName();

                            // Files are ordered only by their first PdsConstants.TIMESTAMP_LENGTH
                            // characters read as a number. A shorter name or a non-digit prefix
                            // throws a runtime exception from the comparator, and the catch below
                            // does not handle it.
                            long v1 = Long.parseLong(versionPath1.toString().substring(0, PdsConstants.TIMESTAMP_LENGTH));
                            long v2 = Long.parseLong(versionPath2.toString().substring(0, PdsConstants.TIMESTAMP_LENGTH));

                            return Long.compare(v1, v2);
                        })
                        .ifPresent(path -> file.set(path.toFile()));
                LogHelper.info(TAG, "getPdssFile sort COMPLETE.");
            } catch (IOException e) {
                LogHelper.error(TAG, "IOException : " + e.getMessage() + " : " + e.getCause());
            }
        } else {
            LogHelper.error(TAG, "OS is not supported." + SDK_INT);
        }

        LogHelper.info(TAG, "getPdssFile : " + file);

        // The exists check keeps a file that was removed after listing from being returned.
        if ((file.get() != null) && file.get().exists()) {
            return file.get();
        }

        return null;
    }

    public static long parseVersion(Path targetPath) {
        File arpaFile = findVersionFile(targetPath);
        if (arpaFile != null) {
            String arpaName = arpaFile.getName();
            // Strips the suffix, so "1234.version.arpa" yields 1234. The result is 0 when no
            // version file exists or the device is below Android O.
            return Long.parseLong(arpaName.substring(0, arpaName.indexOf(".version.arpa")));
        }
        return 0;
    }

    public static File findVersionFile(Path targetPath) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O)
            return null;

        File parent = targetPath.toFile();
        File[] array = parent.listFiles(
                (dir, name) -> name.endsWith(".version.arpa")
        );
        // listFiles returns entries in no specified order, so with several matches any one of them
        // may be returned.
        if (array != null && array.length > 0) {
            return array[0];
        }
        return null;
    }

    /**
     * Deletes every entry in folder except fileName. A folder that cannot be listed leaves
     * folder.list() null, and then nothing is deleted.
     */
    private void deleteOtherFiles(File folder, String fileName) {
        Optional.ofNullable(folder.list())
            .ifPresent(list -> Arrays.stream(list)
                    .filter(name -> !fileName.equals(name))
                    .forEach(name -> new File(folder, name).delete()));
    }

    public File getPdssFile() {
        LogHelper.info(TAG, "getPdssFile");
        // Each call replaces the remembered file, and stores null when no matching file exists.
        pdssFile = findLatestPdssFile(context, relativePath);
        LogHelper.info(TAG, "getPdssFile : " + pdssFile);
        return pdssFile;
    }

    public File savePdssFile(Uri fileUri, long newVersion) {
        File folder = new File(context.getFilesDir(), relativePath);
        File cacheFolder = new File(context.getCacheDir(), relativePath);

        // Version 1234 becomes "1234.arpa". The version prefix is what findLatestPdssFile later
        // compares.
        String newFileName = newVersion + ".arpa";

        // The Uri content is first copied into the cache folder and then copied into the files
        // folder. Older files are deleted only after the second copy succeeds.
        File copyTarget = new File(cacheFolder, newFileName);
        try {
            if(!folder.exists()) {
                LogHelper.debug(TAG, "make path : " + folder.mkdirs());
            }

            if(!cacheFolder.exists()) {
                LogHelper.debug(TAG, "make cachePath : " + cacheFolder.mkdirs());
            }

            LogHelper.debug(TAG, "before openFileDescriptor from uri");
            // If the descriptor is null, the next line throws NullPointerException, which the
            // catch below turns into a null result.
            ParcelFileDescriptor fd = context.getContentResolver().openFileDescriptor(fileUri, "r");
            LogHelper.debug(TAG, "after openFileDescriptor");
            FileDescriptor fileDescriptor = fd.getFileDescriptor();
            FileUtil.copyStreams(new FileInputStream(fileDescriptor), new FileOutputStream(copyTarget));

            pdssFile = new File(folder, newFileName);
            if (FileUtil.copyFile(copyTarget, pdssFile)) {
                deleteOtherFiles(folder, newFileName);
                copyTarget.delete();
            } else {
                // When the copy fails, the files folder and the cache copy are left in place and
                // null is returned.
                pdssFile = null;
            }
        } catch (IOException | NullPointerException | SecurityException e) {
            LogHelper.error(TAG, "savePdssFile from Uri Got ERROR : " + e.getClass() + "::" + e.getMessage() + " : " + e.getCause());
            return null;
        }
        
        return pdssFile;
    }

    public File fetchArpaFile(String newVersion) {

        LogHelper.debug(TAG, "getArpaUri START : " + newVersion);
        PdssServiceManager pdssServiceManager = new PdssServiceManager(context, locale);
        Uri arpaUri = pdssServiceManager.getArpaUri(newVersion);
        // newVersion must parse as a decimal long. It is parsed only after the Uri has been
        // requested.
        long version = Long.parseLong(newVersion);
        File arpa = savePdssFile(arpaUri, version);
        LogHelper.debug(TAG, "getArpaUri END " + arpa);
        return arpa;
    }
}
