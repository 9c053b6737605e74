/*
 * Copies files through file channels, extracts zip archives under a destination folder, deletes
 * directory trees and creates cache folders, logging progress and failures through LogHelper.
 * copyFile opens both streams and hands them to copyStreams, which passes their channels to
 * transferChannel; each step reports failure as false rather than throwing. unzip relies on
 * resolveEntry to keep each entry under the destination and on ensureDirectory to create folders,
 * and turns any failure from either into a false result.
 */
package com.samsung.phoebus.utils;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.channels.FileChannel;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtil {

    private static final byte[] EMPTY_BUFFER = new byte[0];
    public static boolean copyFile(File src, File dest) {

        // An existing destination is deleted before writing; otherwise its parent folders are
        // created so the output stream can open.
        if (dest.exists()) {
            dest.delete();
        } else {
            File parent = dest.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
        }

        try (FileInputStream inputStream = new FileInputStream(src); FileOutputStream outputStream = new FileOutputStream(dest)) {
            return copyStreams(inputStream, outputStream);
        } catch (Exception e) {
            LogHelper.exception("FileUtil", e);
            e.printStackTrace();
            return false;
        }
    }

    public static boolean copyStreams(FileInputStream inputStream, FileOutputStream outputStream) {
        boolean result = false;
        try {
            LogHelper.debug("FileUtil", "copyFile : START!! in:" +
                    inputStream.available() + ", out:" + outputStream);
            // Data moves only when the input reports bytes available, so an empty source yields
            // false even though an empty destination file has been created.
            if(inputStream.available() > 0) {
                result = transferChannel(inputStream.getChannel(), outputStream.getChannel());
            }
            LogHelper.debug("FileUtil", "copyFile : DONE!! in:" +
                    inputStream.available() + ", out:" + outputStream);
            outputStream.close();
        } catch (IOException e) {
            LogHelper.error("FileUtil", e.getLocalizedMessage());
        }
        return result;
    }

    public static boolean transferChannel(FileChannel inputChannel, FileChannel outputChannel) {
        try {
            // Copies the whole input from position 0 in one transferTo call; true means only that
            // no IOException was raised.
            inputChannel.transferTo(0, inputChannel.size(), outputChannel);
        } catch (IOException e) {
            LogHelper.error("FileUtil", e.getLocalizedMessage());
            return false;
        }
        return true;
    }

    private static void ensureDirectory(Path p) {
        try {
            java.nio.file.Files.createDirectories(p);
        } catch (java.nio.file.FileAlreadyExistsException e) {
            // Ignore
        } catch (java.io.IOException e) {
            // Wrapped as unchecked so the method can run inside the stream lambdas in unzip, whose
            // outer catch turns it into false.
            throw new RuntimeException("Error processing zip entry '" + p + "': " + e, e);
        }
    }

    private static Path resolveEntry(Path base, String entryName) {
        // Normalizing removes ".." segments before the prefix check: with base /out, entry "../x"
        // resolves to /x, which does not start with /out, so it is rejected.
        Path target = base.resolve(entryName).normalize();
        if (!target.startsWith(base)) {
            throw new IllegalArgumentException("Zip entry '" + entryName + "' is outside of " + base);
        }
        return target;
    }

    public static void deleteRecursively(File file) {
        if (file.isDirectory()) {
            // Plain files go first, then each subfolder recursively, so the folder is empty when
            // its own delete runs last.
            Arrays.stream(file.listFiles()).filter(File::isFile).parallel().forEach(File::delete);
            Arrays.stream(file.listFiles()).filter(File::isDirectory).parallel().forEach(FileUtil::deleteRecursively);
        }
        LogHelper.debug("FileUtil", "delete file " + file + " => " + file.delete());
    }

    public static File getTemporaryCacheDir(Context context, String name) {
        // Created under the external cache folder; the folder is returned whether or not mkdirs
        // succeeded.
        File cache = new File(context.getExternalCacheDir(), name);
        if (! cache.exists()) {
            boolean result = cache.mkdirs();
            LogHelper.debug("FileUtil", "Make TemporaryCache/" + name + "/ result:" + result);
        }
        return cache;
    }

    public static boolean unzip(ZipFile zipFile, String destDirectory) {
        try {
            Path destDirectoryPath = Paths.get(destDirectory);
            Path basePath = destDirectoryPath.toAbsolutePath().normalize();
            LogHelper.debug("FileUtil", "unzip : START!! " + zipFile.getName() + " to " + destDirectory);
            // Entries are split by isDirectory: key true holds folder entries, key false holds
            // file entries.
            Map<Boolean,List<ZipEntry>> mapEntries = zipFile.stream()
                    .collect(Collectors.partitioningBy(ZipEntry::isDirectory));
            ensureDirectory(destDirectoryPath);
            // Folder entries are created one by one before any file is written, so the parallel
            // file writes find their folders in place.
            mapEntries.get(true).stream()
                    .map(ZipEntry::getName).map(name -> resolveEntry(basePath, name))
                    .forEach(FileUtil::ensureDirectory);
            // File entries are written concurrently and overwrite existing files. An entry whose
            // folder has no directory entry of its own gets its parent folders created first.
            mapEntries.get(false).parallelStream().forEach(e -> {
                try (InputStream in = zipFile.getInputStream(e)) {
                    Path targetPath = resolveEntry(basePath, e.getName());
                    ensureDirectory(targetPath.getParent());
                    Files.copy(in, targetPath, StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException ex) {
                    LogHelper.error("FileUtil", "unzipEntry got " + ex.getMessage());
                    throw new RuntimeException("Error processing zip entry '" + e + "': " + ex, ex);
                }
            });
            LogHelper.debug("FileUtil", "unzip : DONE!! " + zipFile + " to " + destDirectory);
            return true;
        } catch (Exception e) {
            LogHelper.error("FileUtil", "unzip got " + e.getMessage());
            e.printStackTrace();
        }
        return false;
    }
}
