/*
 * File helpers that gzip a string into bytes, delete a directory tree, find a file among candidate
 * extensions, read a text file, and extract a zip archive into a directory. Every method except
 * compressGzip is static synchronized on the class, so these file operations never overlap with
 * each other across threads. unzip walks the archive's entries and hands each name to
 * extractZipEntry, stopping at the first entry that fails.
 */
package com.samsung.android.sdk.smp.util;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils {
    private static final String TAG = "c";

    /**
     * Encodes with the platform default charset. finish and close flush the gzip trailer through
     * the buffer into the byte array before it is read, so the result is a complete gzip stream.
     */
    public static byte[] compressGzip(String input) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzipOutputStream = new GZIPOutputStream(new BufferedOutputStream(baos));
        gzipOutputStream.write(input.getBytes());
        gzipOutputStream.finish();
        gzipOutputStream.close();
        return baos.toByteArray();
    }

    /**
     * Deletes depth-first: nested directories are removed recursively before their parent. A
     * failure is recorded but does not stop the walk, so as much as possible is removed. A null
     * path gives false and a missing path counts as already deleted. The result is true only if
     * every child and the directory itself are gone. A plain file path also works, since listFiles
     * returns null for it.
     */
    public static synchronized boolean deleteDirectory(String path) {
        if (path == null) {
            return false;
        }

        File f = new File(path);
        boolean result = true;

        if (!f.exists()) {
            return true;
        }

        File[] fileList = f.listFiles();
        if (fileList != null) {
            for (final File file : fileList) {
                if (file.isDirectory()) {
                    if (!deleteDirectory(file.getAbsolutePath())) {
                        result = false;
                    }
                } else {
                    if (!file.delete()) {
                        result = false;
                    }
                }
            }
        }

        if (f.delete()) {
            return result;
        }

        return false;
    }

    /**
     * Tries the extensions in array order and returns the first existing path/template.extension.
     * For example, template "bg" with {"png","jpg"} returns the .png path when both files exist.
     * Null means none matched.
     */
    public static synchronized String findExistingFile(final String path, final String template, final String[] extensions) {
        File f = null;

        for (final String extension : extensions) {
            f = new File(path + "/" + template + "." + extension);

            if (f.exists()) {
                return path + "/" + template + "." + extension;
            }
        }

        return null;
    }

    /**
     * readLine drops line terminators and they are not re-added, so a file with lines "a" and "b"
     * reads back as "ab". Closing the underlying file stream in finally releases the file handle
     * even if reading throws.
     */
    private static synchronized String readFileToString(File file) throws IOException {
        FileInputStream is = new FileInputStream(file);
        StringBuilder sb = new StringBuilder();

        try{
            String line;
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(is));

            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }

            return sb.toString();
        } finally {
            is.close();
        }
    }

    public static synchronized String readFile(String path) throws IOException {
        File file = null;

        if (path != null) {
            file = new File(path);
        }

        return readFileToString(file);
    }

    /**
     * Writes one entry to outputPath/entryName after buffering the whole entry in memory. A name
     * not found in the archive is skipped and counts as success.
     */
    private static synchronized boolean extractZipEntry(ZipFile zip, String entryName, String outputPath) {
        InputStream eis = null;
        ByteArrayOutputStream bos = null;
        FileOutputStream fos = null;

        try {
            byte[] temp = new byte[1024];

            File outFile = new File(outputPath + "/" + entryName);
            String outDir = new File(outputPath).getCanonicalPath();
            String outCanonical = outFile.getCanonicalPath();
            // refuse entries that would be written outside the output directory
            if (!outCanonical.equals(outDir) && !outCanonical.startsWith(outDir + File.separator)) {
                SmpLog.error(TAG, "unzip fail. invalid entry:" + entryName);
                return false;
            }

            // Parent directories come from the part before the last '/', so "a/b/c.txt" creates
            // outputPath/a/b. An index of -1 means the entry sits directly in outputPath.
            int index = entryName.lastIndexOf('/');

            if (index != -1) {
                final String path = entryName.substring(0, index);
                File dir = new File(outputPath + "/" + path);

                if (!dir.exists() && dir.mkdirs() != true) {
                    SmpLog.warn(TAG, "unzip fail. cannot make directory:" + outputPath + "/" + path);
                    return false;
                }
            }

            // do not extract a directory entry
            if (index + 1 == entryName.length()) {
                return true;
            }

            ZipEntry zipEntry = zip.getEntry(entryName);
            if (zipEntry == null) {
                return true;
            }

            eis = zip.getInputStream(zipEntry);
            bos = new ByteArrayOutputStream();

            while (true) {
                // Copies in 1024-byte chunks until read returns -1 at the end of the entry.
                int len = eis.read(temp);
                if (len <= 0) break;
                bos.write(temp, 0, len);
            }

            byte[] output = bos.toByteArray();
            fos = new FileOutputStream(outFile);
            fos.write(output);
        } catch (Exception e) {
            SmpLog.error(TAG, "unzip fail. " + e.toString());
            return false;
        } finally {
            if (eis != null) {
                try { eis.close(); } catch (IOException e) {}
            }
            if (bos != null) {
                try { bos.close(); } catch (IOException e) {}
            }
            if (fos != null) {
                try { fos.close(); } catch (IOException e) {}
            }
        }

        return true;
    }

    /**
     * Opens path/filename and extracts entries in archive order into outputPath. Null or empty
     * arguments are rejected before any file is opened. The first failing entry stops the loop and
     * makes the whole call false, leaving already extracted files in place. The ZipFile is closed
     * in every case.
     */
    public static synchronized boolean unzip(String path, String filename, String outputPath) {
        if (TextUtils.isEmpty(path) || TextUtils.isEmpty(filename) || TextUtils.isEmpty(outputPath)) {
            SmpLog.error(TAG, "unzip fail. invalid params");
            return false;
        }

        ZipFile zip = null;
        boolean result = true;

        try {
            zip = new ZipFile(new File(path + "/" + filename));
            Enumeration<? extends ZipEntry> entries = zip.entries();

            while (entries.hasMoreElements()) {
                String entryFile = entries.nextElement().getName();
                result = extractZipEntry(zip, entryFile, outputPath);
                if (result == false) break;
            }
        } catch (Exception e) {
            SmpLog.error(TAG, "unzip fail. " + e.toString());
            return false;
        } finally {
            if (zip != null) {
                try { zip.close(); } catch (IOException e) {}
            }
        }

        if (result) {
            SmpLog.info(TAG, "unzip success (" + path + "/" + filename + ")");
            return true;
        } else {
            return false;
        }
    }
}
