/*
 * A checked exception with only the default constructor, so it carries no message.
 */
package app.result;

public final class ErrorException extends Exception {
}
