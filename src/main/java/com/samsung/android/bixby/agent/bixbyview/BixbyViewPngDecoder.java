/*
 * Decodes a base64 PNG data URI into a Bitmap, and returns null for any other encoding.
 */
package com.samsung.android.bixby.agent.bixbyview;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class BixbyViewPngDecoder {

    public static Bitmap decode(String dataUri) {
        // The input must begin with the PNG data URI prefix, or substring throws on a shorter
        // string.
        String data = dataUri.substring("data:image/png;".length());
        Bitmap bitmap = null;
        if (data.startsWith("base64")) {
            data = data.substring("base64,".length());
            byte[] bytes = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        }
        return bitmap;
    }
}
