/*
 * Wraps a data-binding layout: bind runs the base binding, then sets the item as the layout's
 * model variable.
 */
package com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.widget;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;
import com.samsung.android.bixby.assistanthome.marketplace.preferredcapsule.items.CapsuleItem;

public class CapsuleBindingViewHolder extends CapsuleItemViewHolder {
    private final ViewDataBinding binding;

    CapsuleBindingViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());

        this.binding = binding;
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    @Override
    public void bind(CapsuleItem item) {
        super.bind(item);

        binding.setVariable(BR.model, item);
        // Evaluates the bindings now, so the row's views are filled before RecyclerView measures
        // it rather than on the next frame.
        binding.executePendingBindings();
    }
}
