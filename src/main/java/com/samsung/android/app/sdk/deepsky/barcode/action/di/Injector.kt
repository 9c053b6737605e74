package com.samsung.android.app.sdk.deepsky.barcode.action.di

import android.content.Intent

/**
 * Interface for providing dependencies like [Intent] to be used by certain Actions.
 */
interface Injector {
    /**
     * The [Intent] provided.
     */
    fun getIntent(): Intent
}
