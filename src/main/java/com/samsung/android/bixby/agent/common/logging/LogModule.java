/*
 * Routes log calls from named app modules to logcat and, for most levels, into LogBuffer. Each
 * constant supplies a tag suffix appended to a fixed prefix. The instance methods apply
 * String.format only when arguments are given, wrap the framework tag in parentheses, and print in
 * chunks of up to 2048 characters. Verbose, debug and logInfo output is dropped unless the build
 * type is eng or engineering mode has been detected; checkEngineeringMode starts a background
 * thread that reads that flag, stores it and notifies the registered listener.
 */
package com.samsung.android.bixby.agent.common.logging;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.samsung.android.bixby.agent.location.util.Vendor;

public enum LogModule {
    AssiHome("AssiHome"),
    CoreSvc("CoreSvc"),
    BriefingService("BriefingSvc"),
    Common("Common"),
    CommonUi("CommonUi"),
    Em("BixbyEm"),
    MainUi("MainUi"),
    MediaAgent("MediaAgent"),
    MusicRecog("MusicRecog"),
    OnBoarding("OnBoarding"),
    Repository("RepositoryM"),
    Settings("Settings"),
    OnDevice("OnDevice"),
    HintSuggestion("HintSuggestion"),
    Analyzer("Analyzer"),
    BixbyCompanion("Companion"),
    Authentication("Authentication"),
    Translation("Translation"),
    ThingsAgent("ThingsAgent"),
    SmartAssist("SmartAssist"),
    BixbyApp("BixbyApp"),
    EdgeAi("EdgeAi"),
    ExternalAppHandler("ExternalAppHandler"),
    OnboardingSdk("OnboardingSdk"),
    QuickCommandProvider("QuickCommandProvider"),
    Renderer("Renderer");

    private static final String VERIFICATION_TAG = "VerificationLog";
    private static final boolean TRACE_METHOD_NAME_ONLY = false;
    private static final String COMMON_MSG = "BCL@";
    /**
     * Read once at class load; on eng builds verbose and debug are always printed and
     * checkEngineeringMode returns at once.
     */
    private static final boolean ENG = "eng".equals(Build.TYPE);
    private static final int TEXT_LIMIT = 2048;

    private static EngineeringModeListener mOnEngineeringModeListener;
    private static EngineeringModeThread mEngineeringModeThread;
    /**
     * Written by EngineeringModeThread and false until it finishes, so early verbose and debug
     * calls on non-eng builds are dropped.
     */
    public static boolean mEngineeringMode = false;

    private String mTag;

    LogModule(String tag) {
        mTag = tag;
    }

    public static void logVerification(String message) {
        Log.i(VERIFICATION_TAG, message);
    }

    // True when verbose/debug output is suppressed (non-eng build without engineering mode).
    public static boolean isLoggable() {
        return ENG ? false : !mEngineeringMode;
    }

    /**
     * Example: a 5000-character message prints as three lines of 2048, 2048 and 904 characters,
     * while the buffer receives it whole as one entry.
     */
    private void printChunked(int level, String tag, String logMessage) {
        for (int i = 0; i < logMessage.length(); i += TEXT_LIMIT) {
            Log.println(level, tag, logMessage.substring(i, Math.min(logMessage.length(), i + TEXT_LIMIT)));
        }
        logToBuffer(tag, logMessage);
    }

    /**
     * Unlike the instance methods, writes only to logcat, unchunked and without a LogBuffer entry.
     */
    public static void logInfo(String tag, String prefix, String message) {
        if (isLoggable()) {
            return;
        }
        Log.i(tag, message);
    }

    public static synchronized void checkEngineeringMode(Context context) {
        if (context == null || ENG) {
            return;
        }

        // Only one check runs at a time; the thread clears this field when done, so a later call
        // starts a fresh check.
        if (mEngineeringModeThread == null) {
            mEngineeringModeThread = new EngineeringModeThread(context);
            mEngineeringModeThread.start();
        }
    }

    public static void setOnEngineeringModeListener(EngineeringModeListener listener) {
        mOnEngineeringModeListener = listener;
    }

    public void verbose(String frameworkTag, String message, Object... args) {
        if (isLoggable()) {
            return;
        }
        // With no arguments a message containing % is printed literally; with arguments, a bad
        // format makes String.format throw IllegalFormatException.
        message = (null != args && 0 < args.length) ? String.format(message, args) : message;
        printChunked(Log.VERBOSE, COMMON_MSG + mTag, "(" + frameworkTag + ") " + message);
    }

    /**
     * Logs with the stack trace but neither chunks nor adds to LogBuffer; errorWithThrowable
     * behaves the same at error level.
     */
    public void warnWithThrowable(final String tag, final String message, Throwable t) {
        Log.w(COMMON_MSG + mTag, "(" + tag + ") " + message, t);
    }

    public void warn(String frameworkTag, String message, Object... args) {
        message = (null != args && 0 < args.length) ? String.format(message, args) : message;
        printChunked(Log.WARN, COMMON_MSG + mTag, "(" + frameworkTag + ") " + message);
    }

    /**
     * Logs at Log.ASSERT; warn, wtf, error and info print regardless of isLoggable.
     */
    public void wtf(String frameworkTag, String message, Object... args) {
        message = (null != args && 0 < args.length) ? String.format(message, args) : message;
        printChunked(Log.ASSERT, COMMON_MSG + mTag, "(" + frameworkTag + ") " + message);
    }


    public void debug(String frameworkTag, String message, Object... args) {
        if (isLoggable()) {
            return;
        }
        message = (null != args && 0 < args.length) ? String.format(message, args) : message;
        printChunked(Log.DEBUG, COMMON_MSG + mTag, "(" + frameworkTag + ") " + message);
    }

    public void errorWithThrowable(final String tag, final String message, Throwable t) {
        Log.e(COMMON_MSG + mTag, "(" + tag + ") " + message, t);
    }

    public void error(String frameworkTag, final String message, Object... args) {
        String logMessage = (null != args && 0 < args.length) ? String.format(message, args) : message;
        printChunked(Log.ERROR, COMMON_MSG + mTag, "(" + frameworkTag + ") " + logMessage);
    }

    public void log(String frameworkTag, String message, Object... args) {
        info(frameworkTag, message, args);
    }

    /**
     * Short names some callers use: d, i and e log at debug, info and error level; exception and
     * logError log an error with its throwable.
     */
    public void d(String frameworkTag, String message, Object... args) {
        debug(frameworkTag, message, args);
    }

    public void i(String frameworkTag, String message, Object... args) {
        info(frameworkTag, message, args);
    }

    public void e(String frameworkTag, String message, Object... args) {
        error(frameworkTag, message, args);
    }

    public void exception(String tag, String message, Throwable t) {
        errorWithThrowable(tag, message, t);
    }

    public void logError(String tag, String message, Throwable t) {
        errorWithThrowable(tag, message, t);
    }

    public void info(String frameworkTag, String message, Object... args) {
        message = (null != args && 0 < args.length) ? String.format(message, args) : message;
        printChunked(Log.INFO, COMMON_MSG + mTag, "(" + frameworkTag + ") " + message);
    }

    public void logToBuffer(String frameworkTag, String message) {
        LogBuffer.INSTANCE.addLogEntry(frameworkTag, message);
    }

    /**
     * Each extra becomes its own info line and buffer entry; a null intent logs nothing.
     */
    public void logIntent(String tag, Intent intent) {
        if (intent == null) {
            return;
        }

        info(tag, "Got Intent Action : " + intent.getAction());

        Bundle bundleExtras = intent.getExtras();
        if (bundleExtras != null) {
            for (String key : bundleExtras.keySet()) {
                info(tag, "\t extra:" + key + "::" + bundleExtras.get(key));
            }
        }
    }

    /**
     * Begins and at once ends a section, so the trace shows only a zero-length marker with this
     * name.
     */
    public void trace(String sectionName) {
        android.os.Trace.beginSection(sectionName);
        android.os.Trace.endSection();
    }

    public interface EngineeringModeListener {
        public void onEngineeringModeReady();
    }

    private static class EngineeringModeThread extends Thread {
        private Context context;

        EngineeringModeThread(Context c) {
            super("EngineeringModeThread");
            context = c;
        }

        @Override
        public void run() {
            // The listener is called on this background thread, not on the caller's thread.
            mEngineeringMode = Vendor.getConfigurationControl().isEngineeringMode(context.getApplicationContext());
            if (mOnEngineeringModeListener != null) {
                mOnEngineeringModeListener.onEngineeringModeReady();
            }

            // Clearing the field lets a later checkEngineeringMode call start another check.
            mEngineeringModeThread = null;
        }
    }
}
