/*
 * Carries a message code, an optional payload and optional response text, which
 * LoggingHandlerThread.send copies into an Android Message.
 */
package pdss.logging;

public class LogMessage {
    int what;
    Object obj;
    String responseData;

    public LogMessage(int what) {
        this.what = what;
        this.obj = null;
        this.responseData = null;
    }

    public LogMessage(Object obj, String responseData, int what) {
        this.what = what;
        this.obj = obj;
        this.responseData = responseData;
    }
}
