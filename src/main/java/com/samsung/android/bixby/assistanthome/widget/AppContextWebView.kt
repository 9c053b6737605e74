package com.samsung.android.bixby.assistanthome.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * A WebView that is always created with the application context.
 */
class AppContextWebView(context: Context, attributeSet: AttributeSet?)
    : WebView(context.applicationContext, attributeSet)
