/*
 * Declares an empty final class with no members, which cannot be subclassed.
 */
package app.storage;

public final class Placeholder {
}
