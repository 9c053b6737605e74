/*
 * Abstract binding for the no-network panel that exposes its refresh button and root
 * RelativeLayout and declares no model variable. ConversationHistoryBindingImpl holds one as the
 * binding of its included layout.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public abstract class NoNetworkConnectionBinding extends ViewDataBinding {

    public final Button refreshButton;

    public final RelativeLayout contentLayout;

    protected NoNetworkConnectionBinding(Object bindingComponent, View root, int localFieldCount, Button refreshButton, RelativeLayout contentLayout) {
        super(bindingComponent, root, localFieldCount);

        this.refreshButton = refreshButton;


        this.contentLayout = contentLayout;

    }

}
