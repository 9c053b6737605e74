/*
 * Abstract data-binding base for a layout whose one exposed view is a button, handed in by the
 * generated subclass and kept as a public field.
 */
package com.samsung.android.bixby.assistanthome.binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class ButtonBinding extends ViewDataBinding {
    public final Button button;
    protected ButtonBinding(Object dummy, View root, int localFieldCount, Button button) {
        super(dummy, root, localFieldCount);
        this.button = button;
    }
}
