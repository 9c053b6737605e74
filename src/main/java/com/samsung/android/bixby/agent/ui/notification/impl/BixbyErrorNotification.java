/*
 * Error report that pairs a BixbyError with a message, an optional cause and a CES code and name.
 * getRawData returns only the throwable, so listeners that need the enum or the text read the
 * fields. The two shorter constructors delegate to the full one with empty CES strings, and the
 * three-argument form sets trackError to true.
 */
package com.samsung.android.bixby.agent.ui.notification.impl;

import com.samsung.android.bixby.agent.ui.notification.BixbyError;

public class BixbyErrorNotification extends BixbyUiNotification {

    public final String message;
    public final Throwable throwable;
    public final BixbyError bixbyErrorCode;
    public final String cesErrorCode;
    public final String cesErrorName;
    public final boolean trackError;


    public BixbyErrorNotification(String message, Throwable throwable, BixbyError bixbyErrorCode) {
        this(message, throwable, bixbyErrorCode, "", "", true);
    }

    public BixbyErrorNotification(String message, Throwable throwable, BixbyError bixbyErrorCode, boolean trackError) {
        this(message, throwable, bixbyErrorCode, "", "", trackError);
    }


    /**
     * Every field is final and set once here; when a shorter constructor is used, empty strings
     * rather than null mark an absent CES code or name.
     */
    public BixbyErrorNotification(String message, Throwable throwable, BixbyError bixbyErrorCode,
                                  String cesErrorCode, String cesErrorName, boolean trackError) {
        super(100);

        this.message = message;
        this.throwable = throwable;
        this.bixbyErrorCode = bixbyErrorCode;
        this.cesErrorCode = cesErrorCode;
        this.cesErrorName = cesErrorName;
        this.trackError = trackError;
    }


    public String getCesErrorCode() {
        return cesErrorCode;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public Object getRawData() {
        return throwable;
    }

    public String toString() {
        return super.toString();
    }
}
