/*
 * A final class with no fields or methods, which cannot be subclassed.
 */
package tokens;

public final class Token {
}
