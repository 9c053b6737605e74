/*
 * Reads lines either through BufferedReader.readLine or, when readCharByChar is set, one character
 * at a time up to a line feed.
 */
package io.lines;

import java.io.BufferedReader;
import java.io.IOException;

public class LineReader {
    private final BufferedReader reader;
    private final boolean readCharByChar;

    public LineReader(BufferedReader reader, boolean readCharByChar) {
        this.reader = reader;
        this.readCharByChar = readCharByChar;
    }

    private String readLineManually() throws IOException {
        StringBuilder recordStr = new StringBuilder(1024);
        while (true) {
            int readInt = reader.read();
            // Only a line feed (10) ends a line here, so a carriage return stays in the text; -1
            // marks end of stream.
            if (readInt > -1 && readInt != 10) {
                recordStr.append((char) readInt);
            } else {
                // An empty line returns null exactly as end of stream does; for example, input
                // "a\n\nb" yields "a" and then null.
                return recordStr.length() > 0 ? recordStr.toString() : null;
            }
        }
    }

    public String readLine() throws IOException {
        return readCharByChar ? readLineManually() : reader.readLine();
    }
}
