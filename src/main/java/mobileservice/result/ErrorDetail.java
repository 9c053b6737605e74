/*
 * An error code with an optional message and details; the one-argument constructor leaves both
 * text fields null.
 */
package mobileservice.result;

public class ErrorDetail {
    private String details;
    private String message;
    private int code;

    public ErrorDetail(int code) {
        this.code = code;
    }

    public ErrorDetail(int code, String message, String details) {
        this.code = code;
        this.message = message;
        this.details = details;
    }
}
