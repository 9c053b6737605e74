/*
 * Empty abstract base class; instances exist only as concrete subclasses.
 */
package app.support;

public abstract class BaseHelper {
}
