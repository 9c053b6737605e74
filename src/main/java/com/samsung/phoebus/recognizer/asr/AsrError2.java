package com.samsung.phoebus.recognizer.asr;

import f.a.j1;
import f.a.l1;
import f.a.s0;

public class AsrError2 {
    private s0 metadata;
    private j1 status;
    private String message;
    private Throwable cause;

    public AsrError2() {
        this("unknown error");
    }

    private String getMetadataValue(s0 trailers, String key) {
        if (trailers == null || key == null) {
            return null;
        }
        // An empty key is treated like a null key and returns null without a lookup.
        if (key.isEmpty()) {
            return null;
        }

        return trailers.f(s0.g_2.d(key, s0.b));
    }

    private void applyCause(Throwable cause) {
        this.cause = cause;
        // Only an l1 cause sets status and metadata. For any other Throwable, getMessage returns
        // the fixed default and getErrorName returns null.
        if (cause instanceof l1) {
            l1 exception = (l1) cause;
            this.status = exception.a();
            this.metadata = exception.b();
        }
    }

    public String getMessage() {
        if (status != null) {
            return status.o();
        }
        if (message != null) {
            return message;
        }
        return "unknown error";
    }

    public String getErrorName() {
        return getMetadataValue(metadata, "error-name");
    }

    public AsrError2(String message) {
        this.message = message;
    }

    public AsrError2(Throwable cause) {
        applyCause(cause);
    }
}
