/*
 * Declares an empty abstract base class for subclasses to extend.
 */
package app.base;

public abstract class BaseEvent {
}
