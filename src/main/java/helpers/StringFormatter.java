package helpers;

/**
 * Starts a log line as label, value, next label; the caller appends the rest.
 */
public class StringFormatter {

    public static StringBuilder formatWithLabels(long value, String label, String nextLabel) {
        return new StringBuilder(label).append(value).append(nextLabel);
    }
}
