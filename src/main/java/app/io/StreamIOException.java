/*
 * A checked IOException subtype with only the default constructor, so it carries no message or
 * cause.
 */
package app.io;

import java.io.IOException;

public final class StreamIOException extends IOException {
}
