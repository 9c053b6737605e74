/*
 * Decodes the bitmap behind a content URI string by opening the URI read-only through the given
 * ContentResolver. If opening or reading fails with an IOException, the method logs the failure
 * and returns null.
 */
package com.samsung.android.bixby.agent.bixbyview.util;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.samsung.android.bixby.agent.common.log.Log;

import java.io.IOException;

public class ContentUriHelper {

    public static Bitmap openPhoto(ContentResolver contentResolver, String uriStr) {
        Uri local_uri = Uri.parse(uriStr);
        try (AssetFileDescriptor assetFileDescriptor = contentResolver.openAssetFileDescriptor(local_uri,
                "r")) {
            // decodeStream returns null when the bytes are not a decodable image, so callers can
            // get null here as well as from the IOException path.
            Bitmap bitmap = BitmapFactory.decodeStream(assetFileDescriptor.createInputStream());
            return bitmap;
        } catch (IOException e) {
            Log.MainUi.e("ContentUriHelper", "cannot decode local uri");
        }

        return null;
    }

}
