/*
 * Static file utilities for deleting and checking paths, reading a stream as UTF-8 text, writing a
 * string or a stream to a file, creating one directory and deleting a directory tree. Delete,
 * exists and createDir log problems and report them as false or ignore them. The read and write
 * methods throw IOException to the caller, and all of them release their streams through close,
 * which swallows close errors.
 */
package com.samsung.android.bixby.agent.helpers;

import android.text.TextUtils;

import com.samsung.android.bixby.agent.common.log.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

public class FileHelper {


    static public boolean delete(String filePath) {
        // A null or empty path logs an error and returns false without touching the filesystem.
        if (!TextUtils.isEmpty(filePath)) {
            try {
                File f = new File(filePath);
                // File.delete returns false rather than throwing when the file is missing or is a
                // non-empty directory.
                return f.delete();
            } catch (Exception e) {
                Log.CoreSvc.e("BixbyFileHelper", "Failed", e);
            }
        } else {
            Log.CoreSvc.e("BixbyFileHelper", "Filename is null");
        }

        return false;
    }


    static public boolean exists(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            Log.CoreSvc.w("BixbyFileHelper", "Filename is empty");
            return false;
        }
        File f = null;

        try {
            f = new File(filePath);
        } catch (Exception e) {
            Log.CoreSvc.e("BixbyFileHelper", "Failed, " + filePath, e);
        }

        // If building the File failed, f is null, and the File overload treats that as not
        // existing.
        return exists(f);
    }


    static public boolean exists(File f) {
        if (null == f) return false;

        return f.exists();
    }

    static public String readTextStream(InputStream is) throws IOException {
        BufferedReader rd = new BufferedReader(new InputStreamReader(is , StandardCharsets.UTF_8));
        String line;
        StringBuilder result = new StringBuilder();
        boolean firstLine = true;
        try {
            // readLine strips "\n", "\r\n" or "\r", and lines are rejoined with "\n" only between
            // them, so "a\r\nb\n" gives "a\nb" and an empty stream gives "".
            while ((line = rd.readLine()) != null) {

                if (firstLine == true) {
                    firstLine = false;
                } else {
                    result.append("\n");
                }
                result.append(line);
            }
        } finally {
            // Closing the reader also closes the caller's stream.
            close(rd);
        }
        return result.toString();
    }

    // util method
    static public void close(Closeable c) {
        try {
            c.close();
        } catch (IOException e) {
            Log.CoreSvc.w("BixbyFileHelper", "Well...Not so important: " + e.getMessage());
            //ignore
        }
    }

    static public void writeToFile(File file, String content) throws IOException {
        // Creates the file or truncates an existing one; the parent directory must already exist.
        BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8));

        try {
            bw.write(content);
        } finally {
            close(bw);
        }
    }


    static public int writeStreamToFile(File file, InputStream is) throws IOException {
        FileOutputStream fos = null;
        int update_size = 0;
        try {
            fos = new FileOutputStream(file);
            byte[] data = new byte[1024];
            int n;
            // Copying stops when read returns 0 or -1, and the returned count is the number of
            // bytes written.
            while ((n = is.read(data)) > 0) {
                fos.write(data, 0, n);
                update_size += n;
            }

        } finally {
            // fos is null only when opening the file threw, so there is nothing to close.
            if (fos != null) {
                close(fos);
            }
        }
        return update_size;
    }

    static public File createDir(String path) {
        File dir = new File(path);

        if (!dir.exists()) {
            // mkdir creates only the last path component, so a missing parent makes it fail; the
            // failure is only logged and the File is still returned, so callers must check it.
            if (!dir.mkdir()) {
                Log.CoreSvc.e("BixbyFileHelper", "Make " + dir + " failed.");
            }
        }

        return dir;
    }

    // This recursively deletes not only files but directories
    static public void deleteDir(final String path) {
        File f = new File(path);
        if (!f.exists()) {
            return;
        }
        File[] files = f.listFiles();
        // listFiles gives null for a regular file or an unreadable directory, so such a path is
        // left in place, not deleted.
        if (files == null)
            return;

        boolean bFailedToDelete = false;
        for (File file : files) {
            if (file.isDirectory()) {
                // Failures inside subdirectories are logged by the recursive call and do not set
                // bFailedToDelete here.
                deleteDir(file.getAbsolutePath());
            } else {
                boolean isDeleted = file.delete();
                if(!isDeleted) {
                    bFailedToDelete = true;
                }
            }
        }
        Log.CoreSvc.d("BixbyFileHelper", "deleteDir() - failedToDeletion : " + bFailedToDelete);

        // This fails, and is only logged, if any child could not be removed.
        boolean isDeleted = f.delete();
        Log.CoreSvc.d("BixbyFileHelper", "deleteDir() : " + isDeleted);
    }
}
