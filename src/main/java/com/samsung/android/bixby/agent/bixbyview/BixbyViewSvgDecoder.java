/*
 * Turns a base64 SVG data URI into a parsed AndroidSVG document, or null when the payload is not
 * base64, decodes to empty text, or fails to parse. Parsing uses a font resolver that logs each
 * request and returns the default typeface.
 */
package com.samsung.android.bixby.agent.bixbyview;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Base64;

import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGExternalFileResolver;
import com.caverock.androidsvg.SVGParseException;
import com.samsung.android.bixby.agent.common.log.Log;

public class BixbyViewSvgDecoder {
    public static SVG extract(Context context, String dataUri) {
        String data = dataUri.substring("data:image/svg+xml;".length());
        String svgUri = null;
        SVG svg = null;
        try {
            if (data.startsWith("base64")) {
                data = data.substring("base64,".length());
                // The bytes become text in the platform default charset. Without the base64
                // marker, svgUri stays null and the method returns null.
                svgUri = new String(Base64.decode(data, Base64.DEFAULT));
            }
            if (!TextUtils.isEmpty(svgUri)) {
                SVG.registerExternalFileResolver(new NativeSVGFileResolver(context));
                svg = SVG.getFromString(svgUri);
            }
        } catch (SVGParseException e) {
            // Parse errors are only printed, so svg stays null.
            e.printStackTrace();
        }
        return svg;
    }

    /**
     * This class provides the function for applying typeface of resource
     * to character included in SVG file.
     */
    public static class NativeSVGFileResolver extends SVGExternalFileResolver {

        public NativeSVGFileResolver(Context context) {
        }

        @Override
        public Typeface resolveFont(String fontFamily, int fontWeight, String fontStyle) {
            Log.MainUi.i("NativeSVGFileResolver", "resolveFont " + fontFamily + ", " + fontWeight + ", " + fontStyle);
            // Both branches return Typeface.DEFAULT, so every family, weight and style gets the
            // default typeface.
            if ("Roboto-Regular".equals(fontFamily)) {
                return Typeface.DEFAULT;
            }
            return Typeface.DEFAULT;
        }
    }
}
