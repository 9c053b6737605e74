/*
 * Dumps every table of the upload database except android_metadata to CSV files in a folder on
 * external storage. Because it runs as an AsyncTask, doInBackground does the export off the main
 * thread, and onPostExecute only logs whether it succeeded. Each table with rows gets its own
 * file: a header of column names, then one line per row, with every value read as a string.
 */
package com.velrinor.upload.util.file;

import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Environment;

import com.opencsv.CSVWriter;
import com.velrinor.upload.database.UploadDBManager;
import com.velrinor.upload.util.PlmLog;

import java.io.File;
import java.io.FileWriter;

public class CSVExporter extends AsyncTask<Void, Void, Boolean> {
    private static final String TAG = "CSVExporter";

    @Override
    public Boolean doInBackground(final Void... params) {
        return exportDB();
    }

    @Override
    public void onPostExecute(final Boolean result) {
        super.onPostExecute(result);
        PlmLog.debug(TAG, "Result : " + result);
    }

    /**
     * Returns false if the folder cannot be made, the table list comes back null, or anything
     * throws. Otherwise it returns true, even when no file was written.
     */
    private boolean exportDB() {
        PlmLog.debug(TAG, "exportDB : ");
        UploadDBManager uploadDBManager = UploadDBManager.getInstance();

        Cursor curTables = null;

        try {
            // The leading slash does not make this path absolute, because File with a parent
            // resolves it under the external storage root.
            String targetPath = "/Bixby_Service/PLM/CSV";
            File exportDir = new File(Environment.getExternalStorageDirectory(), targetPath);
            if (!exportDir.exists()) {
                if (!exportDir.mkdirs()) {
                    return false;
                }
            }

            uploadDBManager.getReadableDatabase();

            // Table names come back sorted, so the files are written in name order.
            curTables = uploadDBManager.rawQuery(
                    "SELECT name FROM sqlite_master WHERE type='table'AND name!='android_metadata' order by name",
                    null);

            if (curTables != null) {
                while (curTables.moveToNext()) {
                    String tableName = curTables.getString(curTables.getColumnIndex("name"));
                    PlmLog.debug(TAG, "exportDB tableName : " + tableName);

                    Cursor curCSV = uploadDBManager.rawQuery("SELECT * FROM " + tableName, null);

                    // Empty tables are skipped, so they produce no file, and any file left by an
                    // earlier export stays as it was.
                    if (curCSV.getCount() > 0) {
                        int columnCount = curCSV.getColumnCount();
                        PlmLog.debug(TAG, "exportDB columnCount : " + columnCount);

                        // For a table named upload, this gives PLMSyncData_upload.csv inside
                        // exportDir. FileWriter replaces any existing file of that name.
                        File file = new File(exportDir, "/PLMSyncData_" + tableName + ".csv");

                        CSVWriter csvWrite = new CSVWriter(new FileWriter(file));

                        String[] columnNames = curCSV.getColumnNames();
                        csvWrite.writeNext(columnNames);

                        // One array is reused for every row, and writeNext writes each row out
                        // before the next row overwrites it.
                        String[] columnVales = new String[columnCount];

                        while (curCSV.moveToNext()) {

                            for (int column = 0; column < columnCount; column++) {
                                String columnName = columnNames[column];
                                columnVales[column] = curCSV.getString(
                                        curCSV.getColumnIndexOrThrow(columnName));
                            }

                            csvWrite.writeNext(columnVales);
                        }

                        csvWrite.close();
                    }

                    curCSV.close();
                }
            } else {
                return false;
            }
        } catch (Exception sqlEx) {
            PlmLog.error(TAG, sqlEx.getMessage() + "::" + sqlEx);
            return false;
        } finally {
            // Closing the table-list cursor here runs on every exit path, including the early
            // returns and the catch.
            if (curTables != null) {
                curTables.close();
            }
        }

        return true;
    }
}
