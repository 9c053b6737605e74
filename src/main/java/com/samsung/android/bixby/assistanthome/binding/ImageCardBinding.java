/*
 * Abstract base for card bindings that own an icon view. It also holds two protected variables for
 * subclasses to read while binding: a handler taking a Context and an utterance string, and a
 * DataItem wrapping a HintInfo.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.HintInfo;

import java.util.function.BiConsumer;

public abstract class ImageCardBinding extends ViewDataBinding {
    public final ImageView icon;
    protected BiConsumer<Context, String> utteranceHandler;
    protected DataItem<HintInfo> capsuleHolder;

    protected ImageCardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
    }
}
