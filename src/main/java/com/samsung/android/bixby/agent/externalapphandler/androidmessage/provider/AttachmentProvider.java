/*
 * FileProvider whose URIs carry another content URI in their last path segment, as URL-encoded
 * Base64 of its UTF-8 text; openFile and getType decode that target with decodeUri and pass the
 * request on to the content resolver.
 */
package com.samsung.android.bixby.agent.externalapphandler.androidmessage.provider;

import com.samsung.android.bixby.agent.common.logging.LogModule;

import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import java.io.FileNotFoundException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

public class AttachmentProvider extends FileProvider {

    private static final String TAG = "AttachmentProvider";

    /**
     * Matches Base64.DEFAULT, the standard decoding mode.
     */
    public static final int DEFAULT_FLAG = 0;

    public AttachmentProvider() {
        LogModule.ExternalAppHandler.log(TAG, "AttachmentProvider()");
    }

    @Override
    public final ParcelFileDescriptor openFile(@NonNull Uri uri, @NonNull String mode) throws FileNotFoundException {
        LogModule.ExternalAppHandler.log(TAG, "openFile()");
        Uri target = decodeUri(uri);
        // The requested mode is ignored; the target is always opened read-only.
        return getContext().getContentResolver().openFileDescriptor(target, "r");
    }

    @Nullable
    @Override
    public final String getType(@NonNull Uri uri) {
        LogModule.ExternalAppHandler.log(TAG, "getType()");
        Uri target = decodeUri(uri);
        return getContext().getContentResolver().getType(target);
    }

    public static Uri decodeUri(@NonNull Uri uri) {
        LogModule.ExternalAppHandler.log(TAG, "decode()");
        // Stays Uri.EMPTY when the segment has bad percent escapes or bad Base64, both reported as
        // IllegalArgumentException and logged.
        Uri target = Uri.EMPTY;
        String encodedUri = uri.getLastPathSegment();
        try {
            String media = URLDecoder.decode(encodedUri, StandardCharsets.UTF_8.name());
            target = Uri.parse(new String(Base64.decode(media, DEFAULT_FLAG), StandardCharsets.UTF_8));
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            LogModule.ExternalAppHandler.log(TAG, e.getMessage(), new Object[]{e});
        }
        return target;
    }
}
