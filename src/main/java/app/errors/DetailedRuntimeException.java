/*
 * A final unchecked exception whose three constructors pass a message, a cause or both straight to
 * RuntimeWrapException, adding no state.
 */
package app.errors;

public final class DetailedRuntimeException extends RuntimeWrapException {

    public DetailedRuntimeException(String message) {
        super(message);
    }

    public DetailedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public DetailedRuntimeException(Throwable cause) {
        super(cause);
    }

}
