package com.samsung.android.bixby.agent.bixbyview.util;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * Entry point returning {@link GlideRequests} instead of the plain
 * {@link com.bumptech.glide.RequestManager}.
 *
 * @see GlideRequests
 * @see GlideRequest
 * @see GlideOptions
 */

public final class GlideApp {

    /**
     * See {@link com.bumptech.glide.Glide#with(android.content.Context)}.
     */
    public static GlideRequests with(Context context) {
        // This cast throws ClassCastException unless Glide's request manager for this context is a
        // GlideRequests.
        return (GlideRequests) Glide.with(context);
    }
}
