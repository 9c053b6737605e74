/*
 * Subclassing TypeToken records GalleryAppContext as the generic type Gson reads; the constructor
 * is package-private.
 */
package com.samsung.android.bixby.agent.contexthelper;

import com.google.gson.reflect.TypeToken;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.GalleryAppContext;

public final class GalleryContextTypeToken extends TypeToken<GalleryAppContext> {
    GalleryContextTypeToken() {
    }
}
