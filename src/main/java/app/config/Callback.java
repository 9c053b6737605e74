/*
 * Declares an empty interface; implementing it adds no methods to write.
 */
package app.config;

public interface Callback {
}
