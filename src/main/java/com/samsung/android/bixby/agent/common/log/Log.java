/*
 * Wraps Android logging with one enum constant per module, each writing under "BCL@" plus its tag.
 * Info, error and assert output always appears. Verbose, debug and warning output appears only on
 * "eng" builds or after a background check sets mEngineeringMode. setApplicationContext starts
 * that check, which notifies the registered listener when done. Verbose and debug messages also
 * carry the method name and line number, read from a fresh stack trace through Info.
 */
package com.samsung.android.bixby.agent.common.log;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Trace;

import com.samsung.android.bixby.agent.location.util.Vendor;

@SuppressWarnings("squid:S2143")
public enum Log {
    Wear("Wear"),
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
    OnDevice("OnDevice"),
    BixbyWatch("BixbyWatch"),
    ;

    public static final String COMMON_MSG = "BCL@";

    public static final int MODE_TEST_ENV = 1;
    public static final int MODE_ENABLE_BIXBY_LOG = 15;
    public static boolean mEngineeringMode = false;

    public static final int TEXT_LIMIT = 2048;

    public static final int DEFAULT_INDEX = 1;
    public static final int ENG_INDEX = 3;
    public static final int ADD_INDEX = 4;

    /**
     * True only when the platform build type is "eng"; such builds skip the engineering-mode check
     * because every level is already enabled.
     */
    public static final boolean ENG = "eng".equals(Build.TYPE);

    public static final String MY_NAME = Log.class.getName();

    public static EngineeringModeThread mEngineeringModeThread;

    public static OnEngineeringModeListener mOnEngineeringModeListener;
    public static final String VERIFICATION_TAG = "VerificationLog";

    public static void setOnEngineeringModeListener(OnEngineeringModeListener listener) {
        mOnEngineeringModeListener = listener;
    }

    public static class Info {
        public final StackTraceElement[] mStackTrace;
        public final int mLine;
        public final String mTag;
        public final String mClassName;
        public final String mMethodName;
        public static int mStackIndex = -1;

        private Info() {
            mStackTrace = new Throwable().getStackTrace();

            mStackIndex = getStackIndex(mStackTrace);
            mLine = mStackTrace[mStackIndex].getLineNumber();
            mClassName = mStackTrace[mStackIndex].getClassName();
            // Takes the text after the last dot, or the whole class name when there is none, since
            // lastIndexOf then returns -1.
            mTag = mClassName.substring(mClassName.lastIndexOf('.') + 1);
            mStackTrace[mStackIndex].getFileName();
            mMethodName = mStackTrace[mStackIndex].getMethodName();
        }

        public String getTag() {
            return mTag;
        }

        public String getMethodName() {
            return mMethodName;
        }

        public int getLine() {
            return mLine;
        }
    }

    public static class EngineeringModeThread extends Thread {
        public Context mContext;

        public EngineeringModeThread(Context context) {
            super("EngineeringModeThread");
            mContext = context;
        }

        @Override
        public void run() {
            // Runs the vendor engineering-mode query off the caller's thread and publishes the
            // result before notifying the listener.
            Log.mEngineeringMode = checkEngineeringMode();
            android.util.Log.d("engmode", Boolean.toString(mEngineeringMode));
            if (mOnEngineeringModeListener != null) {
                mOnEngineeringModeListener.onEngineeringModeCompleted();
            }
            // Clearing the reference lets a later setApplicationContext call start a new check.
            mEngineeringModeThread = null;
        }

        private boolean checkEngineeringMode() {
            return Vendor.getConfigurationControl().isEngineeringMode(mContext.getApplicationContext());
        }
    }

    public interface OnEngineeringModeListener {
        void onEngineeringModeCompleted();
    }

    public String mTag;

    Log(String tag) {
        mTag = tag;
    }

    /**
     * Writes msg in chunks of at most TEXT_LIMIT characters, one log line each, so a
     * 5000-character message becomes lines of 2048, 2048 and 904 characters. An empty message logs
     * nothing.
     */
    public final void print(int priority, String tag, String msg) {

        for (int i = 0; i < msg.length(); i += TEXT_LIMIT) {
            android.util.Log.println(priority, tag, msg.substring(i, Math.min(msg.length(), i + TEXT_LIMIT)));
        }
    }

    /**
     * Formats "(name method :line) msg" using the frame Info selects. A null name at level 3,
     * which is android.util.Log.DEBUG, is replaced by that frame's simple class name. As a result,
     * d fills the name in while v prints "null".
     */
    public final void println(String class3rdTag, int level, String name, String msg) {
        Info info = new Info();
        if (ENG_INDEX == level && name == null) {
            name = info.getTag();
        }

        print(level, COMMON_MSG + class3rdTag, "(" + name + " " + info.getMethodName() + " :" + info.getLine()
                + ") " + msg);
    }

    public void v(String name, String msg) {
        if (ENG || mEngineeringMode) {
            println(mTag, android.util.Log.VERBOSE, name, msg);
        }
    }

    public void d(String name, String msg) {
        if (ENG || mEngineeringMode) {
            println(mTag, android.util.Log.DEBUG, name, msg);
        }
    }

    public void i(String name, String msg) {
        print(android.util.Log.INFO, COMMON_MSG + mTag, "(" + name + ") " + msg);
    }

    public void w(String name, String msg) {
        if (ENG || mEngineeringMode) {
            print(android.util.Log.WARN, COMMON_MSG + mTag, "(" + name + ") " + msg);
        }
    }

    /**
     * Hands the throwable straight to the platform logger, so this overload is not split into
     * chunks.
     */
    public void w(String name, String msg, Throwable tr) {
        if (ENG || mEngineeringMode) {
            android.util.Log.w(COMMON_MSG + mTag, "(" + name + ") " + msg, tr);
        }
    }

    public void e(String name, String msg) {
        print(android.util.Log.ERROR, COMMON_MSG + mTag, "(" + name + ") " + msg);
    }

    public void e(String name, String msg, Throwable tr) {
        android.util.Log.e(COMMON_MSG + mTag, "(" + name + ") " + msg, tr);
    }

    public void wtf(String name, String msg) {
        print(android.util.Log.ASSERT, COMMON_MSG + mTag, "(" + name + ") " + msg);
    }

    /**
     * Logs the action, then one info line per extra as key::value, using mTag as the name; a null
     * intent logs nothing.
     */
    public void printIntent(String prefix, Intent intent) {
        if (intent == null) {
            return;
        }
        i(mTag, prefix + "Got Intent Action : " + intent.getAction());
        Bundle extras = intent.getExtras();
        String key;
        if (extras != null) {
            for (String aKeySet : extras.keySet()) {
                key = aKeySet;
                i(mTag, prefix + "\t extra:" + key + "::" + extras.get(key));
            }
        }
    }

    /**
     * Begins and immediately ends a named system trace section, leaving a zero-length marker.
     */
    public void section(String section) {
        Trace.beginSection(section);
        Trace.endSection();
    }

    /**
     * Synchronized so that concurrent calls start at most one check thread; null contexts and eng
     * builds are ignored.
     */
    synchronized public static void setApplicationContext(Context context) {
        if (context != null && (!ENG)) {
            if (mEngineeringModeThread == null) {
                mEngineeringModeThread = new EngineeringModeThread(context);
                mEngineeringModeThread.start();
            }
        }
    }

    /**
     * Logs msg alone under the given raw tag, without the "BCL@" prefix or the name, and only when
     * the gated levels are enabled.
     */
    public static void secure(String tag, String name, String msg) {
        if (ENG || mEngineeringMode) {
            android.util.Log.i(tag, msg);
        }
    }

    public static void verificationLog(String msg) {
        android.util.Log.i(VERIFICATION_TAG, msg);
    }

    /**
     * Scans from the top for the first frame whose class name contains this enum's name, then adds
     * ADD_INDEX. Info's constructor is the trace's first frame and its class Log$Info matches, so
     * from Info the result is index 4.
     */
    public static int getStackIndex(StackTraceElement[] stackTrace) {
        int index = 0;
        for (; index < stackTrace.length; index++) {
            android.util.Log.d("gont", stackTrace[index].getClassName());
            if (((stackTrace[index].getClassName() != null) && stackTrace[index].getClassName().contains(MY_NAME))) {
                break;
            }
        }
        index += ADD_INDEX;

        return index;
    }
}
