/*
 * An immutable pair of an int code and a message, both set once at construction.
 */
package app.result;

public final class ErrorInfo {

    public ErrorInfo(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public final int code;
    public final String message;

}
