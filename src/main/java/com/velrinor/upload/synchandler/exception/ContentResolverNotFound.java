/*
 * Checked exception whose only constructor sets a fixed message saying the ContentResolver is
 * null.
 */
package com.velrinor.upload.synchandler.exception;

public class ContentResolverNotFound extends Exception {

    public ContentResolverNotFound() {
        super("ContentResolver is NULL");
    }   
}
