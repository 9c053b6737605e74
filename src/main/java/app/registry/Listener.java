/*
 * An empty interface with no methods for implementers to provide.
 */
package app.registry;

public interface Listener {}
