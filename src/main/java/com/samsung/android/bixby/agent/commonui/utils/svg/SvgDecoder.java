/*
 * Decodes an SVG stream into an ARGB_8888 bitmap for Glide. The stream is parsed with AndroidSVG,
 * rendered to a Picture, wrapped in a PictureDrawable and drawn onto a bitmap of the drawable's
 * intrinsic size. The requested width and height are ignored. The stream is closed on every exit
 * path, and a parse failure is logged and yields null.
 */
package com.samsung.android.bixby.agent.commonui.utils.svg;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;
import com.samsung.android.bixby.agent.common.logging.LogModule;

import java.io.IOException;
import java.io.InputStream;

public class SvgDecoder implements ResourceDecoder<InputStream, Bitmap> {

    /**
     * The bitmap takes the drawable's intrinsic width and height, which PictureDrawable reads from
     * the picture, so the SVG is rasterized at its own rendered size.
     */
    private static Bitmap toBitmap(PictureDrawable pictureDrawable) {
        Bitmap bmp = Bitmap.createBitmap(pictureDrawable.getIntrinsicWidth(), pictureDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawPicture(pictureDrawable.getPicture());
        return bmp;
    }

    @Override
    public Resource<Bitmap> decode(@NonNull InputStream source,
                                   int width,
                                   int height,
                                   @NonNull Options options)
            throws IOException {
        try {
            SVG svg = SVG.getFromInputStream(source);
            // A null parse result returns null at once, and the finally block still closes the
            // stream.
            if (svg == null) return null;

            Picture picture;

            picture = svg.renderToPicture();
            PictureDrawable pictureDrawable = new PictureDrawable(picture);
            return new SimpleResource<>(toBitmap(pictureDrawable));
        } catch (SVGParseException e) {
            LogModule.CommonUi.error("SvgDecoder", "Fail to decode svg image : " + e.getMessage());
        } finally {
            // The decoder owns the stream: it is closed after a success, a null parse and a logged
            // parse error alike.
            source.close();
        }

        return null;
    }

    @Override
    public boolean handles(@NonNull InputStream source,
                           @NonNull Options options) {
        // Every InputStream is accepted whatever its content, so non-SVG data reaches decode and
        // ends in the logged parse error.
        return true;
    }
}
