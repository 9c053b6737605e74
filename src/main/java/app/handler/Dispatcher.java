/*
 * Declares an empty interface; implementing it adds no methods to write.
 */
package app.handler;

public interface Dispatcher {
}
