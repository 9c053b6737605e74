package d.g.a.core.util.log;

import d.g.a.core.util.AppContext;

public class LogFacade {
    /**
     * Created when the class first loads. LoggerImpl reads only the build type, so a null context
     * from AppContext does no harm.
     */
    private static Logger impl = new LoggerImpl(AppContext.getContext());

    public static int debug(String tag, String msg) {
        return impl.debug(tag, msg);
    }

    public static int error(String tag, String msg) {
        return impl.error(tag, msg);
    }

    public static int warn(String tag, String msg) {
        return impl.warn(tag, msg);
    }
}
