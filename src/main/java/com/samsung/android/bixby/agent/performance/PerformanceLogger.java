/*
 * Appends rows of four strings to a CSV file in a folder under the public Downloads directory,
 * writing off the calling thread. logPerformance returns without writing unless a context is held,
 * its package name lacks "test" and performance logging is enabled in preferences. It then creates
 * the folder if needed and starts a WriteLogTask. That task trims the file once it has grown past
 * the size limit and then appends one row, or it creates the file when it is absent.
 */
package com.samsung.android.bixby.agent.performance;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import com.samsung.android.bixby.agent.common.ContextHolder;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.preferences.BixbyConfigPreferences;

import com.opencsv.ICSVWriter;
import com.opencsv.CSVReader;
import com.opencsv.CSVWriter;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public class PerformanceLogger {

    private static void trimIfOversized(File file) {
        // once the file grows past 1 MiB, trim the oldest entries off.
        if (file.length() > 1048576) {
            trimCsvLog(file);
        }
    }

    private static void trimCsvLog(File file) {
        try {
            CSVReader csvReader = new CSVReader(new FileReader(file));
            List<String[]> csvArray = csvReader.readAll();
            // Drops rows from the top up to and including the first one whose first column is
            // "user_timing", so rows a, b, user_timing, c leave only c; with no such row, every
            // row is dropped and the file is rewritten empty.
            for (Iterator<String[]> iterator = csvArray.iterator(); iterator.hasNext(); ) {
                String[] item = iterator.next();
                iterator.remove();
                if (item[0].equals("user_timing")) {
                    break;
                }
            }

            // Opened without append, so the remaining rows replace the file's whole contents.
            FileWriter fileWriter = new FileWriter(file);
            ICSVWriter csvWriter = new CSVWriter(fileWriter);
            csvWriter.writeAll(csvArray);
            csvWriter.close();
        } catch (IOException | com.opencsv.exceptions.CsvException e) {
            // A read or write failure only prints a trace, and the append in WriteLogTask still
            // runs afterwards.
            e.printStackTrace();
        }
    }

    protected static class WriteLogTask extends AsyncTask<String, Void, Void> {
        private final File file;

        public WriteLogTask(File file) {
            this.file = file;

        }

        @Override
        protected Void doInBackground(String... params) {
            try {
                ICSVWriter csvWriter;
                if (file != null && file.exists() && !file.isDirectory()) {
                    trimIfOversized(file);

                    LogModule.CoreSvc.info("LogPerformance", file.getPath() + " file exists");
                    FileWriter fileWriter = new FileWriter(file, true);
                    csvWriter = new CSVWriter(fileWriter);
                } else {
                    LogModule.CoreSvc.info("LogPerformance", "file does not exist");
                    // A missing file is created here; a directory at that path makes FileWriter
                    // throw, which the catch below logs.
                    csvWriter = new CSVWriter(new FileWriter(file));
                }

                // Needs at least four params; logPerformance supplies exactly four: the name, two
                // values and the payload.
                csvWriter.writeNext(new String[] { params[0], params[1], params[2], params[3] });
                csvWriter.close();
            } catch (IOException e) {
                LogModule.CoreSvc.info("LogPerformance", e.getMessage());
                e.printStackTrace();
            }

            return null;
        }
    }


    public static void logPerformance(String name, String value1, String value2, String payload) {
        Context context = ContextHolder.getContext();
        if (context != null && !context.getPackageName().contains("test")) {
            BixbyConfigPreferences bixbyConfigPreferences = new BixbyConfigPreferences();
            boolean isLoggingEnabled = bixbyConfigPreferences.isPerformanceLoggingEnable();

            if (isLoggingEnabled) {
                File path = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                        + "/performance");
                if (!path.isDirectory()) {
                    // The mkdirs result is not checked; if the folder cannot be made, the write
                    // fails inside the task and is only logged.
                    path.mkdirs();
                }

                File file = new File(path.getAbsoluteFile() + File.separator
                        + "BixbyPerformanceAnalysis.csv");

                LogModule.CoreSvc.info("LogPerformance", "save performance analysis to " + file.getPath());
                // execute runs tasks on AsyncTask's default serial executor, so rows from
                // successive calls are written one at a time, in call order.
                new WriteLogTask(file).execute(new String[] { name, value1, value2, payload });
            }
        }
    }

}
