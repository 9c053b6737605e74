/*
 * Declares a MIME type getter and a string lookup by key for implementers.
 */
package com.samsung.phoebus.pipe;

public interface MimeTypeProvider {
    String getMimeType();

    String getString(String key);
}
