package app.tasks;

/** Shared singleton task instance. */
public final class DefaultTask extends AbstractTask {

  /**
   * Created once when the class initialises and shared through this static field.
   */
  public static final DefaultTask INSTANCE = new DefaultTask();

}
