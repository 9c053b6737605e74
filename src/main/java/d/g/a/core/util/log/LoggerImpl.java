/*
 * Writes to the Android log under "DeviceData" plus a fixed bracketed number. On builds whose
 * Build.TYPE is not "user", each message is prefixed with the given tag and a caller line number
 * read from the stack. Any exception while logging is written under the bare tag and returns -1.
 */
package d.g.a.core.util.log;

import android.content.Context;
import android.os.Build;
import android.util.Log;

public class LoggerImpl implements Logger {
    private String tag;
    private String message;
    private boolean debuggable;

    public LoggerImpl(Context context) {
        debuggable = !"user".equals(Build.TYPE);
    }

    private void updateLogPrefix(String tag) {
        // The tag argument never changes the log tag; it appears only in the message prefix.
        this.tag = "[" + 100001 + "]";
        if (debuggable) {
            StringBuilder sb = new StringBuilder();

            try {
                // This is a fixed stack index, so adding or removing a call layer between the
                // caller and this method changes which frame's line number is shown.
                StackTraceElement stackTrace = Thread.currentThread().getStackTrace()[5];
                sb.append("[");
                sb.append(tag);
                int lineNumber = stackTrace.getLineNumber();
                // getLineNumber is negative when the line is unknown, and then the ":line" part is
                // left out.
                if (lineNumber >= 0) {
                    sb.append(':');
                    sb.append(lineNumber);
                }

                sb.append("] ");
            } catch (ArrayIndexOutOfBoundsException | SecurityException e) {
                sb.append("(EXCEPTION)");
                e.printStackTrace();
            }

            message = sb.toString();
        }

    }

    @Override
    public int debug(String tag, String msg) {
        try {
            updateLogPrefix(tag);
            return Log.d("DeviceData" + this.tag, this.message + msg);
        } catch (Exception e) {
            Log.e("DeviceData", e.getMessage());
            return -1;
        }
    }

    @Override
    public int error(String tag, String msg) {
        try {
            updateLogPrefix(tag);
            return Log.e("DeviceData" + this.tag, this.message + msg);
        } catch (Exception e) {
            Log.e("DeviceData", e.getMessage());
            return -1;
        }
    }

    @Override
    public int warn(String tag, String msg) {
        try {
            updateLogPrefix(tag);
            return Log.w("DeviceData" + this.tag, this.message + msg);
        } catch (Exception e) {
            Log.e("DeviceData", e.getMessage());
            return -1;
        }
    }
}
