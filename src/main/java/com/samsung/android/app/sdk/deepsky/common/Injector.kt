/*
 * Hands out the package's implementations behind their interfaces. Every function constructs a new
 * instance with the given context on each call, so nothing is cached or shared between callers.
 */
package com.samsung.android.app.sdk.deepsky.common

import android.content.Context

internal object Injector {
    internal fun provideAppSearch(context: Context): AppSearch {
        return AppSearchImpl(context)
    }

    internal fun provideServiceCaller(context: Context): ContentProviderCaller {
        return ContentProviderCallerImpl(context)
    }

    internal fun provideShortcutManagerWrapper(context: Context): ShortcutManagerWrapper {
        return ShortcutManagerWrapperImpl(context)
    }

    internal fun shareSystemDatasource(context: Context): SystemDataSource {
        return SystemRepository(context)
    }
}
