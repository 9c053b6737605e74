package app.errors;

/**
 * A class for a exception that is thrown when content resolver is null
 */

public class ContentResolverException extends Exception {
    public ContentResolverException() {
       // Every instance carries this same fixed message; no cause is attached.
       super("ContentResolver is NULL");
    }
}
