/*
 * Unchecked exception for a failed HTTP exchange that keeps the request text, status code and
 * response message.
 */
package com.samsung.android.bixby.agent.exception;

import java.util.Locale;

public class HttpErrorException extends RuntimeException {

    private final String request;
    private final int responseCode;
    private final String responseMessage;

    public HttpErrorException(String request, int responseCode, String responseMessage) {
        // Example: code 404 with message "Not Found" gives "Got 404 : Not Found for:", then the
        // platform line separator, then the request.
        super(String.format(Locale.getDefault(), "Got %d : %s for:%n%s", responseCode, responseMessage, request));
        this.request = request;
        this.responseCode = responseCode;
        this.responseMessage = responseMessage;
    }
}
