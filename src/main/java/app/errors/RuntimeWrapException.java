/*
 * An unchecked exception that others may extend; its constructors hand message and cause unchanged
 * to RuntimeException.
 */
package app.errors;

public class RuntimeWrapException extends RuntimeException {
    public RuntimeWrapException(String message) {
        super(message);
    }

    public RuntimeWrapException(String message, Throwable cause) {
        super(message, cause);
    }

    public RuntimeWrapException(Throwable cause) {
        super(cause);
    }
}
