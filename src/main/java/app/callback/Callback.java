/*
 * Declares a single action with no arguments and no result, which implementers run on demand.
 */
package app.callback;

public interface Callback {
    void run();
}
