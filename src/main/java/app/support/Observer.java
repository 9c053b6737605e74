/*
 * Declares an empty abstract class, usable only through subclasses and never instantiated
 * directly.
 */
package app.support;

public abstract class Observer {
}
