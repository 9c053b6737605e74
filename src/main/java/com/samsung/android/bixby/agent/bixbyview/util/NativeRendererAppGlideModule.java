/*
 * Adds SVG support to Glide as two linked steps: SvgDecoder parses a raw InputStream into an SVG
 * sized to the requested height, and SvgDrawableTranscoder renders that SVG into a
 * PictureDrawable. Together they let a request typed as PictureDrawable be served from stream
 * data.
 */
package com.samsung.android.bixby.agent.bixbyview.util;

import android.content.Context;
import android.graphics.Picture;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;
import com.bumptech.glide.module.AppGlideModule;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

/**
 * Configure the AppGlideModule to support SVG
 */
@GlideModule
public final class NativeRendererAppGlideModule extends AppGlideModule {

    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
        // The decoder covers InputStream to SVG and the transcoder covers SVG to PictureDrawable,
        // so a PictureDrawable request runs through both in turn.
        registry.append(InputStream.class, SVG.class, new SvgDecoder())
                .register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
    }

    /**
     * Convert SVG into a renderable PictureDrawable
     */
    public static class SvgDrawableTranscoder implements ResourceTranscoder<SVG, PictureDrawable> {
        @Override
        public Resource<PictureDrawable> transcode(Resource<SVG> toTranscode, Options options) {
            SVG svg = toTranscode.get();
            // The picture is recorded at the document size set in decode, so its intrinsic size
            // follows the requested height.
            Picture picture = svg.renderToPicture();
            PictureDrawable drawable = new PictureDrawable(picture);
            return new SimpleResource<>(drawable);
        }
    }

    /**
     * Decode the SVG data into SVG
     */
    public static class SvgDecoder implements ResourceDecoder<InputStream, SVG> {
        @Override
        public boolean handles(InputStream source, Options options) {
            // Returning true accepts every stream, so data that is not SVG reaches decode and
            // fails there.
            return true;
        }

        @Override
        public Resource<SVG> decode(InputStream source, int width, int height, Options options)
                throws IOException {
            try {
                SVG svg = SVG.getFromInputStream(source);
                // scale to the requested height, keeping the document's aspect ratio
                float aspectRatio = svg.getDocumentWidth() / svg.getDocumentHeight();
                // For example, a 200 by 100 document requested at height 50 gives a ratio of 2.0
                // and a width of 100.
                svg.setDocumentWidth(aspectRatio * height);
                svg.setDocumentHeight(height);
                return new SimpleResource<SVG>(svg);
            } catch (SVGParseException ex) {
                // Rethrowing as IOException fits the decode signature and turns a parse error into
                // a failed load.
                throw new IOException("Cannot load SVG from stream", ex);
            }
        }
    }
}
