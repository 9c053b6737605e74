package app.tasks;

// Executable unit of work.

public interface Task {
  /**
   * Takes no arguments and returns nothing, so results must come through side effects.
   */
  void run();
}
