/*
 * IOException subtype for a record read failure that keeps the line number and raw line text next
 * to the message.
 */
package csv.errors;

import java.io.IOException;

public class RecordReadException extends IOException {
    private long lineNumber;
    private String line;

    public RecordReadException(String message, long lineNumber, String line) {
        super(message);
        this.lineNumber = lineNumber;
        this.line = line;
    }
}
