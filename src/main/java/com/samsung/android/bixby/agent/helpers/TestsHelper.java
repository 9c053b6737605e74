package com.samsung.android.bixby.agent.helpers;

/**
 * Tells whether the code runs under a JUnit test, by looking for JUnit on the class path once.
 */
public class TestsHelper {

    private static Boolean sJUnitTestsRunning;

    public static synchronized boolean isJUnitTestsRunning() {
        if (sJUnitTestsRunning == null) {
            boolean found;
            try {
                Class.forName("org.junit.Test");
                found = true;
            } catch (ClassNotFoundException e) {
                found = false;
            }
            sJUnitTestsRunning = found;
        }
        return sJUnitTestsRunning;
    }
}
