/*
 * Holds a content provider caller and a system data source, both given at construction and kept
 * private to the class.
 */
package com.samsung.android.app.sdk.deepsky.widgetrotation

import com.samsung.android.app.sdk.deepsky.common.ContentProviderCaller
import com.samsung.android.app.sdk.deepsky.common.SystemDataSource

class WidgetRotationImpl(
    private val contentProviderCaller: ContentProviderCaller,
    private val systemDataSource: SystemDataSource,
) {

    companion object

}
