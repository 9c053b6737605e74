/*
 * Abstract base for a layout binding that exposes one UtteranceListView and holds a nullable
 * ThingsYouCanSayItem for subclasses to set and bind. The constructor forwards the binding
 * arguments to ViewDataBinding and keeps the list view reference.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.devicespecific.items.ThingsYouCanSayItem;
import com.samsung.android.bixby.assistanthome.widget.UtteranceListView;

public abstract class UtteranceListBindingBase extends ViewDataBinding  {

    @NonNull
    public final UtteranceListView utteranceList;

    // variables
    @Nullable
    protected ThingsYouCanSayItem utteranceItem;


    protected UtteranceListBindingBase(final Object bindingComponent, final View root, final int localFieldCount
        , final UtteranceListView utteranceList
        ) {
        super(bindingComponent, root, localFieldCount
    	);
        this.utteranceList = utteranceList;
	}

}
