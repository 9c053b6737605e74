/*
 * An abstract binding for a category utterance item, holding a bindable category item and a click
 * handler, with static inflate helpers. The short inflate overload uses the default binding
 * component; the long one inflates the fixed utterance item layout and casts the result to this
 * type.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CategoryItem;

public abstract class PreferredCapsuleCategoryUtteranceItemBinding extends ViewDataBinding {
    /**
     * Both bindable inputs start null; nothing in this class assigns them.
     */
    @Bindable
    protected CategoryItem categoryItem;
    @Bindable
    protected View.OnClickListener clickHandler;

    protected PreferredCapsuleCategoryUtteranceItemBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Delegates with DataBindingUtil's default component, so the result is the same as calling the
     * four-argument overload with that component.
     */
    @NonNull
    public static PreferredCapsuleCategoryUtteranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PreferredCapsuleCategoryUtteranceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast requires the layout resource to be bound to a subclass of this type;
        // inflateInternal inflates it under the given parent and attaches it only when
        // attachToRoot is true.
        return (PreferredCapsuleCategoryUtteranceItemBinding) ViewDataBinding.inflateInternal(inflater, com.samsung.android.bixby.assistanthome.R.layout.assistanthome_preferred_capsule_category_utterance_item, root, attachToRoot, component);
    }
}
