/*
 * Registers the SVG decoder as a Glide library module, appending it to the InputStream-to-Bitmap
 * chain so it is tried after decoders already registered for that pair.
 */
package com.samsung.android.bixby.agent.commonui.utils.svg;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.LibraryGlideModule;

import java.io.InputStream;

public class SvgGlideModule extends LibraryGlideModule {

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        registry.append(InputStream.class, Bitmap.class, new SvgDecoder());
    }
}
