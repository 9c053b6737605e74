/*
 * Declares an empty abstract base class, usable only through concrete subclasses.
 */
package app.base;

public abstract class BaseRecord {
}
