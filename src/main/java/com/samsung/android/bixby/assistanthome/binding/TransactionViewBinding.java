/*
 * Abstract binding for a transaction row with title, subtitle and amount text views and a
 * TransactionItem variable. The static inflate methods inflate the fixed transaction layout and
 * return its binding. The three-argument form supplies the default binding component from
 * DataBindingUtil.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.LayoutIds;
import com.samsung.android.bixby.assistanthome.marketplace.transaction.TransactionItem;

public abstract class TransactionViewBinding extends ViewDataBinding {
    public final TextView title;
    public final TextView subtitle;
    public final TextView amount;
    protected TransactionItem viewModel;

    protected TransactionViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextView title
            , TextView subtitle
            , TextView amount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.subtitle = subtitle;
        this.amount = amount;
    }
    public static TransactionViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static TransactionViewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The type argument sets the binding type returned. attachToRoot decides whether the
        // inflated view is added to root.
        return ViewDataBinding.<TransactionViewBinding>inflateInternal(inflater, LayoutIds.assistanthome_capsule_detail_transaction_view, root, attachToRoot, bindingComponent);
    }
}
