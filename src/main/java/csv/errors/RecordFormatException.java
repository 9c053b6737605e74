/*
 * IOException subtype for a badly formatted record that keeps the record's line number, raw line
 * text and a column index next to the message.
 */
package csv.errors;

import java.io.IOException;

public class RecordFormatException extends IOException {
    private long lineNumber;
    private String line;
    private int columnIndex;

    public RecordFormatException(String message, long lineNumber, String line, int columnIndex) {
        super(message);
        this.lineNumber = lineNumber;
        this.line = line;
        this.columnIndex = columnIndex;
    }
}
