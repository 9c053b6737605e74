package app.listeners;

// Callback with no arguments.

public interface Handler2 {
  /**
   * No parameters or return value; any context must be held by the implementation.
   */
  void handle();
}
