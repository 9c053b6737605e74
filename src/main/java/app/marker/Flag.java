/*
 * Declares an empty interface whose only effect is giving implementers a testable type.
 */
package app.marker;

public interface Flag {
}
