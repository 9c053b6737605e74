/*
 * Abstract binding for the mini wallet cover layout that exposes the layout's views as final
 * fields. bind resolves the concrete binding for mini_sview_wallet_cover_layout from an already
 * inflated view. setCoverHandler is abstract, so subclasses decide how the handler is stored, with
 * the protected handler field available to them.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler;
import com.samsung.android.bixby.agent.mainui.view.widget.SingleLineStreamingTextView;

public abstract class MiniWalletCoverBinding extends ViewDataBinding {
    public final ImageView coverImage;
    public final TextView titleText;
    public final SingleLineStreamingTextView streamingText;
    public final TextView subtitleText;
    public final ConversationLogoView logoView;
    public final RelativeLayout rootLayout;
    /**
     * Named handler here, whereas ClearSideCoverBinding names its equivalent field coverHandler.
     */
    protected CoverViewHandler handler;

    protected MiniWalletCoverBinding(Object bindingComponent, View _root, int _localFieldCount, ImageView coverImage, TextView titleText, SingleLineStreamingTextView streamingText, TextView subtitleText, ConversationLogoView logoView, RelativeLayout rootLayout) {
        super(bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.streamingText = streamingText;
        this.subtitleText = subtitleText;
        this.logoView = logoView;
        this.rootLayout = rootLayout;
    }

    public static MiniWalletCoverBinding bind(View view) {
        // Same as bind(view, component) using the process-wide default DataBindingComponent.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MiniWalletCoverBinding bind(View view, Object component) {
        // The cast expects a view inflated from mini_sview_wallet_cover_layout, because
        // ViewDataBinding.bind picks the binding class by that layout id.
        return (MiniWalletCoverBinding) ViewDataBinding.bind(component, view, LayoutResourceIds.mini_sview_wallet_cover_layout);
    }

    public abstract void setCoverHandler(CoverViewHandler coverViewHandler);
}
