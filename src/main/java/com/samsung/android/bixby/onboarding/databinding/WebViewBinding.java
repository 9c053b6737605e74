package com.samsung.android.bixby.onboarding.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

/**
 * Holds the single WebView of the layout. The subclass looks it up by id and passes it in.
 */
public abstract class WebViewBinding extends ViewDataBinding {
    public final WebView webView;

    /**
     * The int is the observed-field count handed to ViewDataBinding. WebViewBindingImpl passes
     * 0.
     */
    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.webView = webView;
    }
}
