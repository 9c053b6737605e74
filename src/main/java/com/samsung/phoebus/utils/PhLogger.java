/*
 * Routes log calls through one dispatcher to sinks chosen once from the build properties. Each
 * static method wraps its level, tag and arguments in a LogRecord, which captures the calling
 * thread, a stack trace for levels above DEBUG, and the arguments to be formatted later.
 * LogDispatcher hands every record to a primary sink, an optional secondary sink and a
 * StackTraceLogSink that forwards formatted text for INFO and higher levels to a listener set
 * through setLogListener.
 */
package com.samsung.phoebus.utils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import java.text.DateFormat;
import java.util.Date;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public interface PhLogger {

    /**
     * Replaces any earlier listener; passing null stops forwarding.
     */
    static void setLogListener(Consumer<String> listener) {
        LogDispatcher.INSTANCE.formatter.setListener(listener);
    }

    static void debug(String tag, Object... msg) {
        log(Log.DEBUG, tag, msg);
    }

    static void verbose(String tag, String msg) {
        // The empty string becomes the first argument, so the record prints as "[, msg]" and
        // getMessage returns the empty string.
        log(Log.VERBOSE, tag, "", msg);
    }

    static void error(String tag, Object... msg) {
        log(Log.ERROR, tag, msg);
    }

    @Deprecated
    static void log(int level, String tag, Object... msg) {
        LogDispatcher.INSTANCE.accept(new LogRecord(level, tag, msg));
    }

    static void info(String tag, Object... msg) {
        log(Log.INFO, tag, msg);
    }

    /**
     * Singleton holding the sinks; the static block below fills primary and secondary once when
     * the class loads.
     */
    class LogDispatcher implements Consumer<LogRecord> {
        static final LogDispatcher INSTANCE = new LogDispatcher();
        private final StackTraceLogSink formatter = new StackTraceLogSink();
        /**
         * Stays null except on "eng" builds.
         */
        private Consumer<LogRecord> primary;
        private Consumer<LogRecord> secondary;

        static {
            try {
                // A null Build.DEVICE, or a missing Build field, selects the console printer;
                // "eng" builds add a queued file writer as secondary sink, and other builds use
                // plain logcat output.
                if (Build.DEVICE == null) {
                    INSTANCE.primary = new ConsolePrinter();
                } else if ("eng".equals(Build.TYPE)) {
                    INSTANCE.primary = new IntentLogWriter();
                    INSTANCE.secondary = new QueuedConsumer(LogFileWriter.Writer::new);
                } else {
                    INSTANCE.primary = new LogcatWriter();
                }
            } catch (NoSuchFieldError e) {
                INSTANCE.primary = new ConsolePrinter();
            }
        }

        @Override
        public void accept(LogRecord record) {
            // Order per record: primary, then secondary when present, then the listener sink.
            primary.accept(record);
            if (secondary != null)
                secondary.accept(record);
            formatter.accept(record);
        }

        private static class IntentLogWriter implements Consumer<LogRecord> {

            String buildTag(LogRecord record) {
                // Index 5 is a fixed depth into the trace taken by LogRecord; DEBUG and VERBOSE
                // records carry an empty trace, so the method part is empty for them.
                return "[" + record.thread.getName() + "]." + methodNameAt(record.stackTrace, 5);
            }

            /**
             * Maps the record level to the matching Log.println priority; unknown levels fall to
             * DEBUG.
             */
            private BiConsumer<String, String> levelWriter(int level) {
                switch (level) {
                    case Log.ERROR:
                        return (tag, msg) -> Log.println(Log.ERROR, tag, msg);
                    case Log.WARN:
                        return (tag, msg) -> Log.println(Log.WARN, tag, msg);
                    case Log.INFO:
                        return (tag, msg) -> Log.println(Log.INFO, tag, msg);
                    case Log.VERBOSE:
                        return (tag, msg) -> Log.println(Log.VERBOSE, tag, msg);
                    default:
                        return (tag, msg) -> Log.println(Log.DEBUG, tag, msg);
                }
            }

            /**
             * Lists the action and each extra as key::value on its own line, or notes that there
             * are no extras.
             */
            private String describeIntent(Intent intent) {
                if (intent == null) {
                    return "";
                }
                StringBuilder builder = new StringBuilder();
                builder.append("Got Intent Action:").append(intent.getAction());
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet())
                        builder.append("\n extra:")
                                .append(key)
                                .append("::")
                                .append(extras.get(key));
                } else {
                    builder.append(";no extras;");
                }
                return builder.toString();
            }

            private String methodNameAt(StackTraceElement[] stackTrace, int index) {
                try {
                    StackTraceElement element = stackTrace[index];
                    return element.getMethodName() + "(:" + element.getLineNumber() + ")";
                } catch (ArrayIndexOutOfBoundsException ignored) {
                    return "";
                }
            }

            @Override
            public void accept(LogRecord record) {
                String tag = buildTag(record);
                BiConsumer<String, String> writer = levelWriter(record.level);
                writer.accept(record.tag, record.decorate(tag));
                // After the main line, each Intent among the arguments is written again as its own
                // description at the same level.
                Stream.of(record.args)
                        .filter(o -> o instanceof Intent)
                        .map(Intent.class::cast)
                        .map(this::describeIntent)
                        .forEach(msg -> writer.accept(record.tag, msg));
            }
        }

        private static class LogcatWriter implements Consumer<LogRecord> {

            static String buildTag(LogRecord record) {
                try {
                    return "[" + record.thread.getName() + "] ";
                } catch (Throwable e) {
                    return "Unknown";
                }
            }

            private BiConsumer<String, String> levelWriter(int level) {
                switch (level) {
                    case Log.ERROR:
                        return (tag, msg) -> Log.println(Log.ERROR, tag, msg);
                    case Log.WARN:
                        return (tag, msg) -> Log.println(Log.WARN, tag, msg);
                    case Log.INFO:
                        return (tag, msg) -> Log.println(Log.INFO, tag, msg);
                    case Log.VERBOSE:
                        return (tag, msg) -> Log.println(Log.VERBOSE, tag, msg);
                    default:
                        return (tag, msg) -> Log.println(Log.DEBUG, tag, msg);
                }
            }

            @Override
            public void accept(LogRecord record) {
                String callerTag = buildTag(record);
                BiConsumer<String, String> writer = levelWriter (record.level);
                // For a record with tag "T" and the single argument "hi" on thread main, logcat
                // receives tag T and message "Ph_hi [main] ".
                writer.accept(record.tag, record.decorate(callerTag));
            }
        }

        private static class StackTraceLogSink implements Consumer<LogRecord> {
            private final Pattern separatorPattern = Pattern.compile("::");
            private Consumer<String> listener;

            @Override
            public void accept(LogRecord record) {
                // VERBOSE and DEBUG are numerically below INFO, so only INFO and higher levels
                // reach the listener.
                if (record.level < Log.INFO)
                    return;
                String caller = buildCallerTag(record);
                String format = record.tag + " " + caller + record;
                if (listener != null) {
                    // Every "::" in the text becomes "#" before delivery, so "a::b" arrives as
                    // "a#b".
                    Matcher matcher = separatorPattern.matcher(format);
                    String replacedStr = matcher.replaceAll("#");

                    listener.accept(replacedStr);
                }
            }

            String buildCallerTag(LogRecord record) {
                try {
                    // Takes the sixth trace element; when the trace has five or fewer elements the
                    // method part reads "() ".
                    return "[" + record.thread.getName() + "] at ."
                            + Stream.of(record.stackTrace).skip(5).findFirst()
                            .map(t -> t.getMethodName() + "("
                                    + t.getFileName() + ":" + t.getLineNumber() + ") ")
                            .orElse("() ");
                } catch (Throwable e) {
                    return "Unknown";
                }
            }

            public void setListener(Consumer<String> listener) {
                this.listener = listener;
            }
        }

        private static class ConsolePrinter implements Consumer<LogRecord> {
            @Override
            public void accept(LogRecord record) {
                // Prints the tag right-aligned in ten columns, then the formatted arguments.
                System.out.printf("%10s: %s%n", record.tag, record.toString());
            }
        }
    }

    class LogRecord {
        public static final StackTraceElement[] EMPTY_TRACE = new StackTraceElement[0];
        /**
         * Set when the record is created, not when a sink formats it.
         */
        private final long timestamp = System.currentTimeMillis();
        private final int level;
        private final String tag;
        private final Thread thread;
        private final StackTraceElement[] stackTrace;
        private final Object[] args;

        LogRecord(int level, String tag, Object[] args) {
            this.level = level;
            this.tag = tag;
            this.thread = Thread.currentThread();
            // Stack traces are captured only above DEBUG, so VERBOSE and DEBUG calls skip that
            // cost and carry EMPTY_TRACE.
            if (level > Log.DEBUG) {
                this.stackTrace = this.thread.getStackTrace();
            } else {
                this.stackTrace = EMPTY_TRACE;
            }
            this.args = args;
        }

        private String stringify(Object o) {
            // A Supplier argument is evaluated when the record is formatted rather than when it is
            // logged, and again for each sink that formats it.
            if (o != null && Supplier.class.isAssignableFrom(o.getClass())) {
                return String.valueOf(((Supplier<?>) o).get());
            }
            return String.valueOf(o);
        }

        @Deprecated
        public String formatTimestamp(){
            return DateFormat.getDateInstance().format(new Date(timestamp));
        }

        public String getMessage() {
            // Only a String first argument counts as the message; other types or no arguments give
            // the empty string.
            if (args.length > 0 && args[0] instanceof String)
                return (String) args[0];
            else
                return "";
        }

        public int getLevel() {
            return level;
        }

        public String getTag() {
            return tag;
        }

        public String decorate(String tag) {
            // Example: arguments {"hi"} with tag "[main] " give "Ph_hi [main] ".
            return "Ph_" + toString() + " " + tag;
        }

        public String toString() {
            // Formats like Arrays.toString, except that a single argument prints without brackets:
            // {"a"} gives "a" while {"a", 2} gives "[a, 2]".
            if (args == null)
                return "null";

            int iMax = args.length - 1;
            if (iMax == -1)
                return "[]";
            if (iMax == 0)
                return stringify(args[0]);
            StringBuilder b = new StringBuilder();
            b.append('[');
            for (int i = 0; ; i++) {
                b.append(stringify(args[i]));
                if (i == iMax)
                    return b.append(']').toString();
                b.append(", ");
            }
        }
    }
}
