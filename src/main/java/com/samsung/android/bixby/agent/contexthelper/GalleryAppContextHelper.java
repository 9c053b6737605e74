/*
 * Checks whether a gallery app context JSON string carries a URI. hasGalleryUri parses the JSON
 * into GalleryAppContext with one shared Gson and follows the first concept's first value to its
 * KEY_URI. It returns true only when that URI is non-null; any parse or lookup failure is logged
 * and yields false.
 */
package com.samsung.android.bixby.agent.contexthelper;

import com.google.gson.Gson;
import com.samsung.android.bixby.agent.common.logging.LogModule;
import com.samsung.android.bixby.agent.hintsuggestion.data.context.GalleryAppContext;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryAppContextHelper {
    private static final Gson gson = new Gson();
    public static final GalleryAppContextHelper INSTANCE = new GalleryAppContextHelper();

    private GalleryAppContextHelper() {
    }

    public final boolean hasGalleryUri(String json) {
        boolean result = false;
        // Null or empty input skips parsing and returns false.
        if (!(json == null || json.length() == 0)) {
            try {
                GalleryAppContext galleryAppContext = (GalleryAppContext) gson.fromJson(json, new GalleryContextTypeToken().getType());
                if (galleryAppContext == null) {
                    // Gson can return null, for example for the JSON literal null; substituting an
                    // empty object lets the null checks below decide the result.
                    galleryAppContext = new GalleryAppContext();
                }
                String keyUri = null;
                List<GalleryAppContext.Concept> concepts = galleryAppContext.getConcepts();
                if (concepts != null) {
                    // Only index 0 is read. An empty list throws IndexOutOfBoundsException, which
                    // the catch below turns into false.
                    GalleryAppContext.Concept concept = concepts.get(0);
                    if (concept != null) {
                        List<GalleryAppContext.Concept.Value> values = concept.getValues();
                        if (values != null) {
                            GalleryAppContext.Concept.Value value = values.get(0);
                            if (value != null) {
                                keyUri = value.getKEY_URI();
                            }
                        }
                    }
                }
                LogModule.HintSuggestion.debug("GalleryAppContextHelper", Intrinsics.stringPlus("uri : ", keyUri));
                if (keyUri != null) {
                    result = true;
                }
            } catch (Exception e) {
                LogModule.HintSuggestion.error("GalleryAppContextHelper", Intrinsics.stringPlus("isDetailScreen : ", e.getMessage()));
            }
        }
        return result;
    }
}
