/*
 * Abstract base for a selectable capsule row binding. It exposes the row's radio button and holds
 * the capsule and click handler that a concrete binding sets in its setters and reads when binding
 * and on clicks. Both inflate overloads load the preferred-capsule item layout through
 * inflateInternal and cast the result, so that layout must produce a CapsuleItemBase subclass.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.SelectableCapsuleItem;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget.CapsuleClickListener;

public abstract class CapsuleItemBase extends ViewDataBinding {

    @NonNull
    public final RadioButton radioButton;

    protected SelectableCapsuleItem capsule;

    protected CapsuleClickListener capsuleHandler;

    protected CapsuleItemBase(Object _bindingComponent, View _root, int _localFieldCount, RadioButton radioButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.radioButton = radioButton;
    }

    public static CapsuleItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the application-wide default DataBindingComponent, which is null when
        // none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    @SuppressWarnings("unchecked")
    public static CapsuleItemBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its generated binding. attachToRoot
        // decides whether the new view is added to root.
        return (CapsuleItemBase) inflateInternal(inflater, LayoutIds.assistanthome_preferred_capsule_capsule_item, root, attachToRoot, bindingComponent);
    }
}
