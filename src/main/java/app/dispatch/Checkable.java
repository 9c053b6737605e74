/*
 * Declares an interface with a single method, so a lambda can implement it.
 */
package app.dispatch;

public interface Checkable {
  boolean isEnabled();
}
