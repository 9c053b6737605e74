/*
 * Declares turning a Uri into a String, plus a release call.
 */
package com.samsung.android.bixby.agent.coreservice.conversation;

import android.net.Uri;

public interface UriResolver {
    String resolveUri(Uri uri);
    void release();
}
