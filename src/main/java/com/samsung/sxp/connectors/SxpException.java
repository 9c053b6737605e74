package com.samsung.sxp.connectors;

/**
 * This is a custom exception used to alert the SDK user to some
 * fault with the integration of SXP, such as null arguments or
 * an unassigned experiment.
 */
public class SxpException extends Exception {

    /**
     * Default constructor permits the setting of a message
     * @param message Error message details
     */
    public SxpException(String message) {
        // The message is one of the fixed SXPEXCEPTION_ codes used by SxpSdk and SxpConnector.
        super(message);
    }
}
