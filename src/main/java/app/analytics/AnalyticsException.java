/*
 * An unchecked exception that carries only a message, so throwers need not declare it.
 */
package app.analytics;

public class AnalyticsException extends RuntimeException {
    public AnalyticsException(String errorMessage) {
        super(errorMessage);
    }
}
