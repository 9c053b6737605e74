/*
 * A final class with no fields or methods, which cannot be subclassed.
 */
package app.io;

public final class EmptyHolder {
}
