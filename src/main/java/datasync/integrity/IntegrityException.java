/*
 * Checked exception with only a message, thrown when the upload state needed for integrity URLs is
 * null.
 */
package datasync.integrity;

public class IntegrityException extends Exception {
    public IntegrityException(String message) {
        super(message);
    }
}
