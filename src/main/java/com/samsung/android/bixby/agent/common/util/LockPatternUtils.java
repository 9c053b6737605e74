/*
 * Reads lock-screen credential and biometric state by building the platform class
 * com.android.internal.widget.LockPatternUtils through reflection and calling its int-argument
 * methods with the current user id from Vendor. Each call creates a fresh instance, and any
 * reflection failure is logged and replaced by the caller's default. getBiometricType queries
 * biometrics only when the strong-auth state is 0.
 */
package com.samsung.android.bixby.agent.common.util;

import android.content.Context;

import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.location.util.Vendor;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Optional;

/**
 * A utility class to access LockPatternUtils class from other packages
 */
public class LockPatternUtils {

    public static int getBiometricType(Context context) {
        LogModule.Common.info("LockPatternUtils", "getBiometricType()");
        int biometricType = 0;
        // The default 0 on failure lets the biometric lookup still run; any nonzero state skips it
        // and returns 0.
        final int strongAuth = invokeLockPatternUtils(context, "getStrongAuthForUser", 0);
        if (strongAuth == 0) {
            biometricType = invokeLockPatternUtils(context, "getBiometricType", 0);
        } else {
            LogModule.Common.info("LockPatternUtils", "biometric type is limited when strong auth is required");
        }
        return biometricType;
    }

    public static int getCredentialType(Context context) {
        LogModule.Common.info("LockPatternUtils", "getCredentialType()");
        // The method name comes from NewApiWrapper; the result, or -1 on failure, is passed to
        // getLockTypeFromFlags.
        int lockState = invokeLockPatternUtils(context, NewApiWrapper.getLockStateMethodName(), -1);
        return NewApiWrapper.getLockTypeFromFlags(lockState);
    }

    /**
     * Method to create instance of {@link com.android.internal.widget.LockPatternUtils}.
     */
    private static Object createLockPatternUtilsInstance(Context context) {
        String className = "com.android.internal.widget.LockPatternUtils";
        try {
            Class<?> classType = Class.forName(className);
            Constructor<?> constructor = classType.getConstructor(Context.class);
            return constructor.newInstance(context);
        } catch (Exception e) {
            LogModule.Common.errorWithThrowable("LockPatternUtils", e.getMessage(), e);
            // A null instance makes getClass() throw in invokeLockPatternUtils, which is caught
            // there and yields its default.
            return null;
        }
    }

    private static int invokeLockPatternUtils(Context context, String methodName,
                                               int defaultVal) {
        LogModule.Common.info("LockPatternUtils", "invokeLockPatternUtils() : " + methodName + ", " + defaultVal);
        try {
            Object lockPatternUtils = createLockPatternUtilsInstance(context);
            // getMethod finds only public methods, and the target must take exactly one int
            // parameter.
            Method method = lockPatternUtils.getClass().getMethod(methodName, int.class);
            // A null result maps to defaultVal; the cast unboxes an Integer, and any other return
            // type throws and is caught below.
            int value = Optional.ofNullable(method.invoke(lockPatternUtils, Vendor.getPropertyControl().getCurrentUserId()))
                    .map(ret -> (int) ret)
                    .orElse(defaultVal);
            LogModule.Common.info("LockPatternUtils", "return value : " + value);
            return value;
        } catch (Exception e) {
            LogModule.Common.errorWithThrowable("LockPatternUtils", e.getMessage(), e);
            return defaultVal;
        }
    }
}
