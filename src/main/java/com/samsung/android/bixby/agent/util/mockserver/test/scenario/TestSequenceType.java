/*
 * Step labels for a test sequence; REQUEST and RESPONSE appear in capture file names.
 */
package com.samsung.android.bixby.agent.util.mockserver.test.scenario;

public enum TestSequenceType {

    START,
    REQUEST,
    RESPONSE,
    ERROR,
    END;
}
