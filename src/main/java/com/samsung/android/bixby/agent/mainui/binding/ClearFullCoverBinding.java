/*
 * Declares the views of the clear full cover layout as final fields, each set once by the
 * constructor, plus the cover handler variable that a generated subclass stores through
 * setCoverViewHandler. inflate creates the views from the layout, and bind wraps views that are
 * already inflated. Both pass the layout id to the data binding library, using the default
 * component unless a caller supplies one.
 */
package com.samsung.android.bixby.agent.mainui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.agent.commonui.conversationlogo.ConversationLogoView;
import com.samsung.android.bixby.agent.mainui.LayoutResourceIds;
import com.samsung.android.bixby.agent.mainui.handlers.CoverViewHandler;
import com.samsung.android.bixby.agent.mainui.view.widget.MultiLineStreamingTextView;

/**
 * Base type of the clear full cover layout: the views StreamingTextBinding maps from
 * clear_full_cover_layout, and its one variable, the CoverViewHandler of the cover icon.
 */
public abstract class ClearFullCoverBinding extends ViewDataBinding {
    @NonNull
    public final ImageView coverIcon;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final ConversationLogoView logoView;
    @NonNull
    public final RelativeLayout coverLayout;
    @NonNull
    public final MultiLineStreamingTextView streamingText;
    @NonNull
    public final LinearLayout resultLayout;

    /**
     * Null until a subclass's setCoverViewHandler stores a handler; getCoverViewHandler returns
     * whatever is stored.
     */
    @Nullable
    protected CoverViewHandler mCoverViewHandler;

    /**
     * The views are stored in exactly the order received, so a subclass must pass each mapped view
     * in this parameter order or it lands in the wrong field.
     */
    protected ClearFullCoverBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView coverIcon, TextView messageText, ConversationLogoView logoView, RelativeLayout coverLayout
        , MultiLineStreamingTextView streamingText, LinearLayout resultLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverIcon = coverIcon;
        this.messageText = messageText;
        this.logoView = logoView;
        this.coverLayout = coverLayout;
        this.streamingText = streamingText;
        this.resultLayout = resultLayout;
    }

    public abstract void setCoverViewHandler(@Nullable CoverViewHandler coverViewHandler);

    @Nullable
    public CoverViewHandler getCoverViewHandler() {
        return mCoverViewHandler;
    }

    /**
     * Delegates with the default binding component. attachToRoot decides whether the inflated root
     * is added to root.
     */
    public static ClearFullCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClearFullCoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ClearFullCoverBinding>inflateInternal(inflater, LayoutResourceIds.clear_full_cover_layout, root, attachToRoot, component);
    }

    public static ClearFullCoverBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ClearFullCoverBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from clear_full_cover_layout, whose binding is
        // this type.
        return (ClearFullCoverBinding) bind(component, view, LayoutResourceIds.clear_full_cover_layout);
    }
}
