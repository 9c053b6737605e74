/*
 * Abstract base for a view binding whose single model is a DataItem wrapping a PreferenceProposal.
 * PreferenceProposalBinding stores its bound model in the protected field and reads it both when
 * binding and on clicks.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.widget.DataItem;
import com.samsung.android.bixby.companion.marketplace.capsule.PreferenceProposal;

public abstract class CapsuleStateBinding extends ViewDataBinding {

    protected CapsuleStateBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);

    }

    protected DataItem<PreferenceProposal> capsuleState;
}
