/*
 * Supplies Bundles through SystemDataSource; each newBundle call allocates a new, empty one.
 */
package com.samsung.android.app.sdk.deepsky.common

import android.content.Context
import android.os.Bundle

internal class SystemRepository(private val context: Context) : SystemDataSource {
    override fun newBundle() : Bundle = Bundle()
}
