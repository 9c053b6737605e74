/*
 * Abstract binding for a web page screen. It exposes a progress bar, toolbar, web view and the
 * binding of an included no-network layout as public final fields, which the constructor assigns
 * once, and it declares no variables or binding logic of its own.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding extends ViewDataBinding {
    public final ProgressBar progressBar;
    public final Toolbar toolbar;
    public final NoNetworkConnectionBinding includedBinding;
    public final WebView webView;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progressBar
            , Toolbar toolbar
            , NoNetworkConnectionBinding includedBinding
            , WebView webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.includedBinding = includedBinding;
        this.webView = webView;
    }
}
