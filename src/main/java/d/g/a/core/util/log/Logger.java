package d.g.a.core.util.log;

/**
 * Logging contract behind LogFacade; each call returns an int status.
 */
public interface Logger {
    int debug(String tag, String msg);

    int error(String tag, String msg);

    int warn(String tag, String msg);
}
