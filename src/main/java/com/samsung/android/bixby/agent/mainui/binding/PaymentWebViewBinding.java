/*
 * Holds typed references to the web view, arc view and progress background of a payment layout. A
 * mapping subclass passes them in, and the constructor forwards the binding component, root and
 * observed-field count to ViewDataBinding.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.mainui.view.payment.ArcView;

public abstract class PaymentWebViewBinding extends ViewDataBinding {
    public final WebView webView;
    public final ArcView arcView;
    public final FrameLayout progressBackground;

    protected PaymentWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, WebView webView, ArcView arcView, FrameLayout progressBackground) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
        this.arcView = arcView;
        this.progressBackground = progressBackground;
    }

}
