/*
 * Static helpers for local files: making and recursively deleting directories, deleting and
 * checking files by path, reading a stream as UTF-8 text, copying a stream into a file, and
 * overwriting a file with text. Most failures are logged through LogModule.CoreSvc and end in a
 * false result or an early return instead of an exception, and the stream helpers close through
 * closeQuietly so a failing close only logs a warning.
 */
package com.samsung.android.bixby.agent.helpers;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class BixbyFileHelper {
    public static final String TAG = "BixbyFileHelper";

    /**
     * Only IOException is caught, so passing null throws NullPointerException.
     */
    private static void closeQuietly(final Closeable closeable) {
        try {
            closeable.close();
        } catch (final IOException ioe) {
            LogModule.CoreSvc.warn(TAG, "Well...Not so important: " + ioe.getMessage());
        }
    }

    /**
     * Uses mkdir, so missing parents are not created: for "a/b/c" with no "a/b" the call logs a
     * failure and still returns the File, leaving callers to check exists().
     */
    public static File makeDir(String dirName) {
        File locationDir = new File(dirName);
        if (!locationDir.exists()) {
            if (!locationDir.mkdir()) {
                LogModule.CoreSvc.error(TAG, "Make " + locationDir + " failed.");
            }
        }
        return locationDir;
    }

    /**
     * True only if File.delete removed the path; a missing file or a non-empty directory gives
     * false.
     */
    public static boolean deleteFile(String filename) {
        boolean deleted = false;

        if (!TextUtils.isEmpty(filename)) {
            try {
                File file = new File(filename);
                deleted = file.delete();
            } catch (Exception e) {
                LogModule.CoreSvc.errorWithThrowable(TAG, "Failed", e);
            }
        } else {
            LogModule.CoreSvc.error(TAG, "Filename is null");
        }
        return deleted;
    }

    /**
     * Deletes depth-first so each directory is empty when its own delete runs; a null listFiles,
     * as for a plain file, returns without deleting anything.
     */
    public static void deleteDir(String path) {
        File dir = new File(path);

        if (!dir.exists()) {
            return;
        }

        File[] files = dir.listFiles();
        if (null == files) {
            return;
        }

        boolean failedToDelete = false;

        // failedToDelete covers only plain files at this level; each nested directory logs its own
        // result.
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDir(file.getAbsolutePath());
            } else if (!file.delete()) {
                failedToDelete = true;
            }
        }
        LogModule.CoreSvc.debug(TAG, "deleteDir() - failedToDeletion : " + failedToDelete);
        // The delete runs inside the log argument, so this line both removes the directory and
        // reports the outcome.
        LogModule.CoreSvc.debug(TAG, "deleteDir() : " + dir.delete());
    }

    public static boolean isFileValid(File file) {
        return file != null && file.exists();
    }

    public static boolean isFilePresent(String filename) {
        if (TextUtils.isEmpty(filename)) {
            LogModule.CoreSvc.warn(TAG, "Filename is empty");
            return false;
        }

        File file = null;
        try {
            file = new File(filename);
        } catch (Exception e) {
            LogModule.CoreSvc.errorWithThrowable(TAG, "Failed, " + filename, e);
        }
        return isFileValid(file);
    }

    /**
     * Joins lines with \n and no trailing newline, turning \r\n and \r endings into \n: bytes
     * "a\r\nb\n" give "a\nb", and an empty stream gives "". Closing the reader closes the stream
     * even when reading throws.
     */
    public static String readAllText(final InputStream in) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
        StringBuilder sustained = new StringBuilder();

        boolean readFirstLine = true;
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                if (readFirstLine) {
                    readFirstLine = false;
                } else {
                    sustained.append("\n");
                }
                sustained.append(line);
            }
        } finally {
            closeQuietly(reader);
        }

        return sustained.toString();
    }

    /**
     * Copies the supplied stream into the destination file.
     *
     * @param destinationFile file to write to
     * @param sourceStream    stream to read from
     * @return number of bytes written
     */
    public static int copyStreamToFile(final File destinationFile, final InputStream sourceStream) throws FileNotFoundException {


        FileOutputStream printout = null;
        try {
            printout = new FileOutputStream(destinationFile);
            byte buf[] = new byte[1024];

            int size;
            int totalRead = 0;
            // A 2500-byte stream reads as 1024, 1024 and 452 bytes and returns 2500; -1 marks end
            // of stream.
            while ((size = sourceStream.read(buf)) > 0) {
                printout.write(buf, 0, size);
                totalRead += size;
            }

            return totalRead;
        } catch (IOException e) {
            // sneakyThrow always throws, so this throw statement only satisfies Java's rule that
            // the path must end.
            throw sneakyThrow(e);
        } finally {
            if (printout != null) {
                closeQuietly(printout);
            }
        }
    }

    /**
     * Overwrites the file with UTF-8 text; the writer is closed even when write fails, and close
     * errors are only logged when the write itself has already failed.
     */
    public static void writeText(File targetFile, String text) throws IOException {
        // Opening before the try truncates any existing file, and an open failure reaches the
        // caller directly.
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(targetFile), StandardCharsets.UTF_8));

        try {
            writer.write(text);
            // Closing inside the try lets a flush failure propagate as IOException; the close in
            // finally then has no effect on an already closed writer.
            writer.close();
        } finally {
            closeQuietly(writer);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception is thrown unchanged.
        throw (T) thrown;
    }
}
