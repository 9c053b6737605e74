/*
 * Unchecked exception with a message that also carries a URL, returned by getUrl.
 */
package com.samsung.android.bixby.agent.exception;

public class NetworkBlockedException extends RuntimeException {
    private String url;

    public NetworkBlockedException(String url, String message) {
        super(message);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
