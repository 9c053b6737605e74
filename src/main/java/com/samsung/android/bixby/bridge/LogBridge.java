/*
 * Forwards log calls, each with a class name and a message, to the one Logger held in a static
 * field. Each method rejects a null class name, message or argument array before it looks at the
 * logger, so a bad call fails even when no logger is installed. The Args variants hand the logger
 * a copy of the argument array rather than the caller's own array.
 */
package com.samsung.android.bixby.bridge;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Static logging front end. Every call does nothing until setLogger installs a Logger.
 */
public final class LogBridge {

    /**
     * Singleton handle only; every method is static.
     */
    public static final LogBridge INSTANCE = new LogBridge();

    private static Logger logger;

    private LogBridge() {
    }

    public static final void debug(final String className, final String message) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        // Copying the static field into a local means the null check and the call see the same
        // logger even if setLogger runs in between.
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.debug(className, message);
        }
    }

    public static final void debugArgs(final String className, final String message, final Object... args) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        Logger logger2 = logger;
        if (logger2 != null) {
            // Arrays.copyOf with the full length gives the logger a new array holding the same
            // elements, so the logger cannot change the caller's array.
            logger2.debugArgs(className, message, Arrays.copyOf(args, args.length));
        }
    }

    public static final void error(final String className, final String message) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.error(className, message);
        }
    }

    /**
     * cause is not checked and reaches the logger as given, null included.
     */
    public static final void exception(final String className,
                                       final String message,
                                       final Throwable cause) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger logger = LogBridge.logger;
        if (logger != null) {
            logger.exception(className, message, cause);
        }
    }

    public static final void info(final String className, final String message) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.info(className, message);
        }
    }

    public static final void infoArgs(final String className, final String message, final Object... args) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.infoArgs(className, message, Arrays.copyOf(args, args.length));
        }
    }

    /**
     * Replaces any earlier logger; since null is rejected, the logger cannot be cleared once set.
     */
    public static final void setLogger(final Logger loggable) {
        Intrinsics.checkNotNullParameter(loggable, "loggable");
        logger = loggable;
    }

    public static final void warnArgs(final String className, final String message, final Object... args) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(args, "args");
        Logger logger2 = logger;
        if (logger2 != null) {
            logger2.warnArgs(className, message, Arrays.copyOf(args, args.length));
        }
    }
}
