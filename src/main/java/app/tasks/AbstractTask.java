package app.tasks;

/** Base class for tasks. */
public abstract class AbstractTask {

}
