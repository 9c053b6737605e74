/*
 * Abstract base for a web page layout binding. It exposes an included NoNetworkConnectionBinding,
 * a toolbar, a content layout, a progress bar and a WebView as public final fields.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class WebPageBinding extends ViewDataBinding {

    public final NoNetworkConnectionBinding appBar;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.widget.RelativeLayout contentLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.webkit.WebView webView;

    /**
     * Each view is stored exactly as passed, with no lookups, and localFieldCount goes straight to
     * ViewDataBinding.
     */
    protected WebPageBinding(Object bindingComponent, View root, int localFieldCount
        , NoNetworkConnectionBinding appBar
        , androidx.appcompat.widget.Toolbar toolbar
        , android.widget.RelativeLayout contentLayout
        , android.widget.ProgressBar progressBar
        , android.webkit.WebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.toolbar = toolbar;
        this.contentLayout = contentLayout;
        this.progressBar = progressBar;
        this.webView = webView;
    }


}
