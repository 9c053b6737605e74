package com.samsung.android.bixby.assistanthome.widget;

import androidx.databinding.ViewDataBinding;

import com.samsung.android.bixby.assistanthome.BR;

public class WidgetViewHolder<T extends WidgetItem> extends ItemViewHolder<T> {

    protected final ViewDataBinding binding;

    public WidgetViewHolder(ViewDataBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @Override
    public void bind(T item) {
        super.bind(item);
        // The item is set as BR.model before its binding callback runs, so the callback
        // sees the model already in place.
        binding.setVariable(BR.model, item);
        item.notifyBound(binding);
        binding.executePendingBindings();
    }
}
