/*
 * Declares hooks to prepare with a Context, fetch a rating as an Rx Single of a string and float
 * pair, and report failures and errors.
 */
package com.samsung.android.bixby.companion.marketplace.capsule;

import android.content.Context;

import io.reactivex.Single;

import kotlin.Pair;

public interface CapsuleLoader {
    void onFailure(Throwable t);

    Single<Pair<String, Float>> fetchRating(Context context, Pair<String, Float> data);

    void prepare(Context context);

    void onError(Throwable t);
}
