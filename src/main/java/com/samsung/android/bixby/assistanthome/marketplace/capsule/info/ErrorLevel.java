package com.samsung.android.bixby.assistanthome.marketplace.capsule.info;

/**
 * How the capsule detail screen answers a failed action: FATAL shows a server error and closes the
 * screen, WARNING shows a generic error, SILENT is only logged. The last error is kept on the level
 * for the observer that reads it.
 */
public enum ErrorLevel {
    FATAL,
    WARNING,
    SILENT;

    private Throwable error;

    public Throwable getError() {
        return error;
    }

    public void setError(Throwable error) {
        this.error = error;
    }
}
