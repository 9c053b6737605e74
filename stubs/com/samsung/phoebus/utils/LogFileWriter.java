// Stand-in for the log file writer of the maker's speech platform (phoebus), which no registry
// serves: only what this app uses. Appends each record as a line to phoebus.log in the cache dir.
package com.samsung.phoebus.utils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.function.Consumer;

public final class LogFileWriter {
    private LogFileWriter() {
    }

    public static final class Writer implements Consumer<PhLogger.LogRecord> {
        @Override
        public void accept(PhLogger.LogRecord record) {
            File dir = PhoebusCacheDir.getDirectory();
            if (dir == null) {
                return;
            }
            try (java.io.Writer out = new FileWriter(new File(dir, "phoebus.log"), true)) {
                out.write(record.toString());
                out.write('\n');
            } catch (IOException ignored) {
                // Logging must not fail the caller.
            }
        }
    }
}
