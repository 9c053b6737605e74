package com.samsung.android.bixby.companion.marketplace.capsule;

import android.content.Context;

import f.d.x;

import h.l_2;

/**
 * Loading hooks; failures arrive through onFailure and onError as separate entry points.
 */
public interface CapsuleLoader {
    void onFailure(Throwable t);

    x<l_2<String, Float>> fetchRating(Context context, l_2<String, Float> data);

    void prepare(Context context);

    void onError(Throwable t);
}
