/*
 * An abstract binding that holds one bindable data item wrapping a string pair, plus the text view
 * that shows it.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.CapsuleItemList;

public abstract class CapsuleTextBinding extends ViewDataBinding {
    /**
     * Bindable input, null until a subclass setter assigns it.
     */
    @Bindable
    protected DataItem<CapsuleItemList.StringPair> capsuleItem;
    @NonNull
    public final TextView capsuleText;

    /**
     * Passes the binding component, root view and observed-field count to the base class, then
     * keeps the text view.
     */
    protected CapsuleTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView capsuleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.capsuleText = capsuleText;
    }

}
