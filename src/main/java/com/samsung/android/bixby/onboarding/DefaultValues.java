/*
 * Defines ZERO, a shared int constant whose value is 0.
 */
package com.samsung.android.bixby.onboarding;

public class DefaultValues {

    public static final int ZERO = 0;
}
