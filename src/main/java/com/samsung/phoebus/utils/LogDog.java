/*
 * Routes every log call through one root consumer that hands each record to a main sink chosen for
 * the device, an optional asynchronous database sink, and an external string hook. Static helpers
 * wrap their arguments in an element that records level, tag, caller thread, time and, above debug
 * level, the stack trace. The root's static block picks the main sink once, at class
 * initialization: stdout when no device info exists, full Logcat with caller method and line plus
 * the database sink on "eng" builds, and Logcat with the thread name only otherwise. Supplier
 * arguments are evaluated at formatting time, by each sink that formats the record.
 */
package com.samsung.phoebus.utils;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import com.samsung.phoebus.utils.logdog.DBLogDog;

import java.text.DateFormat;
import java.util.Date;
import java.util.function.BiConsumer;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public interface LogDog{
	static void e(String tag, Object... objects){
		log(Log.ERROR, tag, objects);
	}

	static void i(String tag, Object... objects){
		log(Log.INFO, tag, objects);
	}

	/**
	 * The empty string becomes the first argument, so a message "hi" is formatted as "[, hi]", and
	 * getKey returns "".
	 */
	static void log(String tag, String msg) {
		log(Log.VERBOSE, tag, "", msg);
	}

	@Deprecated
	static void log(int level, String tag, Object... objects){
		// A stack trace is captured here only above DEBUG, so low-level calls avoid the cost.
		LogDogRoot.INSTANCE.accept(new LogDogElements(level, tag, objects));
	}

	class LogDogRoot implements Consumer<LogDogElements>{
		public static final LogDogRoot INSTANCE = new LogDogRoot();
		public final ExternalLog externalLog;

		public Consumer<LogDogElements> mainNode;
		public Consumer<LogDogElements> optNode;

		public LogDogRoot() {
			externalLog = new ExternalLog();
		}

		static {
			// A missing Build field raises NoSuchFieldError, which falls back to stdout so the
			// class still initializes.
			try {
				if (Build.DEVICE == null) {
					INSTANCE.mainNode = new SystemOutLog();
				} else if ("eng".equals(Build.TYPE)) {
					INSTANCE.mainNode = new FullLog();
					INSTANCE.optNode = new AsyncLogDog(DBLogDog::new);
				} else {
					INSTANCE.mainNode = new RestrictedLog();
				}
			} catch (NoSuchFieldError noSuchFieldError) {
				INSTANCE.mainNode = new SystemOutLog();
			}
		}

		@Override
		public void accept(LogDogElements elements){
			// Sinks run in a fixed order, and an exception in the main sink keeps the optional and
			// external sinks from seeing the record.
			mainNode.accept(elements);
			if (optNode != null) {
				optNode.accept(elements);
			}
			externalLog.accept(elements);
		}

		public static class SystemOutLog implements Consumer<LogDogElements>{
			private SystemOutLog() {}

			@Override
			public void accept(LogDogElements elements){
				System.out.printf("%10s: %s%n", elements.mTAG, elements.toString());
			}
		}

		/**
		 * Info이상만 처리하며 library로의 공급용
		 */
		public static class ExternalLog implements Consumer<LogDogElements>{
			/**
			 * Stays null until set from outside, and records are dropped until then.
			 */
			public Consumer<String> mExternalLogger;
			public final Pattern mCompile = Pattern.compile("::");

			private ExternalLog() {}

			public String getThreadFileLine(LogDogElements elements){
				try {
					// The sixth frame is taken as the call site, which holds only for the call
					// depth through e or i and log; an extra wrapper layer shifts it to the wrong
					// frame.
					return "[" + elements.mCallerThread.getName() + "] at ."
							+ Stream.of(elements.stackTrace)
							.skip(5)
							.findFirst()
							.map(element -> element.getMethodName() + "(" + element.getFileName() + ":" + element.getLineNumber() + ") ")
							.orElse("() ");
				} catch (Throwable throwable) {
					return "Unknown";
				}
			}

			@Override
			public void accept(LogDogElements elements) {
				// VERBOSE and DEBUG never reach the external hook; those levels also carry an
				// empty trace.
				if (elements.mLevel < Log.INFO) return;

				String fileLine = getThreadFileLine(elements);
				String rawMessage = elements.mTAG + " " + fileLine + elements.toString();

				if (mExternalLogger != null) {
					// Every "::" in the finished text is replaced, so "a::b" becomes "a#b".
					mExternalLogger.accept(mCompile.matcher(rawMessage).replaceAll("#"));
				}
			}
 		}

		public static class RestrictedLog implements Consumer<LogDogElements> {
			private RestrictedLog() {}

			public static String getThreadNameOnly(LogDogElements elements) {
				try {
					return "[" + elements.mCallerThread.getName() + "] ";
				} catch (Throwable t) {
					return "Unknown";
				}
			}

			@Override
			public void accept(LogDogElements elements) {
				String fileLine = getThreadNameOnly(elements);
				BiConsumer<String, String> logger = getLogger(elements.mLevel);

				// The result looks like "Ph_<arguments> [thread] ", with no method or line number.
				logger.accept(elements.mTAG, elements.toString(fileLine));
			}

			/**
			 * DEBUG, ASSERT and any unknown level all fall to the debug call.
			 */
			public final BiConsumer<String, String> getLogger(int logLevel) {
				switch(logLevel) {
					case Log.VERBOSE:
						return (tag, msg) -> android.util.Log.v(tag, msg);
					case Log.ERROR:
						return (tag, msg) -> android.util.Log.e(tag, msg);
					case Log.WARN:
						return (tag, msg) -> android.util.Log.w(tag, msg);
					case Log.INFO:
						return (tag, msg) -> android.util.Log.i(tag, msg);
					default:
						return (tag, msg) -> android.util.Log.d(tag, msg);
				}
			}
		}

		public static class FullLog implements Consumer<LogDogElements> {
			private FullLog() {}

			public String getThreadFileLine(LogDogElements elements) {
				return "[" + elements.mCallerThread.getName() + "]."
						+ stackToStr(elements.stackTrace, 5);
			}

			public final String stackToStr(final StackTraceElement[] stackTraceElements, final int idx) {
				try{
					// For VERBOSE or DEBUG the trace is empty, so the index is out of range and
					// the location part becomes "".
					StackTraceElement element = stackTraceElements[idx];
					return element.getMethodName() + "(:" + element.getLineNumber() + ")";
				}
				catch(ArrayIndexOutOfBoundsException e){
					return "";
				}
			}

			@Override
			public void accept(LogDogElements elements) {
				String fileLine = getThreadFileLine(elements);
				BiConsumer<String, String> logger = getLogger(elements.mLevel);

				logger.accept(elements.mTAG, elements.toString(fileLine));

				// Each Intent argument adds one more log line with the same tag and level; null
				// arguments fail isInstance and are skipped.
				Stream.of(elements.mObjects)
						.filter(Intent.class::isInstance)
						.map(Intent.class::cast)
						.map(this::printIntent)
						.forEach(s -> logger.accept(elements.mTAG, s));
			}

			public final String printIntent(final Intent intent) {
				if (intent == null) return "";

				StringBuilder intentPayload = new StringBuilder();
				intentPayload.append("Got Intent Action:")
						.append(intent.getAction());

				final Bundle bundle = intent.getExtras();
				if (bundle != null) {
					for (String key : bundle.keySet()) {
						intentPayload.append("\n extra:")
								.append(key)
								.append("::")
								.append(bundle.get(key));
					}
				} else {
					intentPayload.append(";no extras;");
				}
				return intentPayload.toString();
			}

			public final BiConsumer<String, String> getLogger(int logLevel) {
				switch (logLevel) {
					case Log.VERBOSE:
						return (tag, msg) -> android.util.Log.v(tag, msg);
					case Log.ERROR:
						return (tag, msg) -> android.util.Log.e(tag, msg);
					case Log.WARN:
						return (tag, msg) -> android.util.Log.w(tag, msg);
					case Log.INFO:
						return (tag, msg) -> android.util.Log.i(tag, msg);
					default:
						return (tag, msg) -> android.util.Log.d(tag, msg);
				}
			}
		}
	}

	class LogDogElements{
		public static final StackTraceElement[] EMPTY_TRACE = {};
		public final int mLevel;
		public final Object[] mObjects;
		public final String mTAG;
		public final Thread mCallerThread;
		public final StackTraceElement[] stackTrace;
		public final long mEventTime;

		public LogDogElements(int level, String TAG, Object[] objects) {
			mEventTime = System.currentTimeMillis();
			mLevel = level;
			mTAG = TAG;
			mCallerThread = Thread.currentThread();
			// INFO, WARN, ERROR and ASSERT capture a trace; VERBOSE and DEBUG share the empty
			// array.
			if (level > Log.DEBUG) {
				stackTrace = mCallerThread.getStackTrace();
			}
			else {
				stackTrace = EMPTY_TRACE;
			}

			mObjects = objects;
		}

		public String toString(String fileLine) {
			return "Ph_" + toString() + " " + fileLine;
		}

		@Override
		public String toString() {
			// Formats a null array as "null", an empty one as "[]", one argument without brackets,
			// and several as "[a, b]".
			if (mObjects == null) return "null";

			int iMax = mObjects.length - 1;
			if (iMax == -1) return "[]";

			if (iMax == 0) {
				return makeString(mObjects[0]);
			}

			StringBuilder b = new StringBuilder();
			b.append('[');
			for (int i = 0; ; i++) {
				b.append(makeString(mObjects[i]));
				if (i == iMax)
					return b.append(']').toString();
				b.append(", ");
			}
		}

		public final String makeString(Object obj) {
			// Suppliers are unwrapped so costly text is built only when a sink formats the record.
			if (obj != null && Supplier.class.isAssignableFrom(obj.getClass())) {
				return String.valueOf(((Supplier<?>) obj).get());
			}

			return String.valueOf(obj);
		}

		@Deprecated
		public String getEventTime() {
			// Formats only the calendar date in the default locale and drops the time of day.
			return DateFormat.getDateInstance().format(new Date(mEventTime));
		}

		public int getLevel() {
			return mLevel;
		}

		public String getKey(){
			// Returns the first argument when it is a String, otherwise "".
			if(mObjects.length > 0 && mObjects[0] instanceof String){
				return (String) mObjects[0];
			}

			return "";
		}

		public String getTag(){
			return mTAG;
		}
	}
}
