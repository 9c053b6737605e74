/*
 * Holds three mutable static server address strings that are set from outside; each getter returns
 * its field unchanged, which is null until assigned.
 */
package com.sybebex.app.signin.sasdk.test;

public class TestProperty {
    public static String sTestApiServer;
    public static String sTestAuthServer;
    public static String sTestIdmServer;

    public static String getTestApiServer() {
        return sTestApiServer;
    }

    public static String getTestAuthServer() {
        return sTestAuthServer;
    }

    public static String getTestIdmServer() {
        return sTestIdmServer;
    }
}
